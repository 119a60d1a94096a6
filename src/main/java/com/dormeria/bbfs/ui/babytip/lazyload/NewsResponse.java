/*
 * Public-field holder for a news list response: paging flags, counts, a message, a tip and the
 * list of NewsData entries. toString serializes the whole object to JSON with Gson, including the
 * nested tips and data.
 */
package com.dormeria.bbfs.ui.babytip.lazyload;

import com.google.gson.Gson;

import java.util.List;

public class NewsResponse{

    public int action_to_last_stick;
    public int show_et_status;
    public boolean has_more_to_refresh;
    public TipEntity tips;
    public int total_number;
    public String post_content_hint;
    public boolean has_more;
    public int login_status;
    public int feed_flag;
    public String message;
    public List<NewsData> data;

    @Override
    public String toString() {
        // A new Gson is created on each call; with Gson's default settings, null fields are left
        // out of the output.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
