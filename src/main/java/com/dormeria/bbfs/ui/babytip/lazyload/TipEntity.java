/*
 * Public-field holder for a tip that comes with a response: how long and how to display it,
 * several target URLs, and the app details it refers to.
 */
package com.dormeria.bbfs.ui.babytip.lazyload;

public class TipEntity {

    public int display_duration;
    public String display_template;
    public String display_info;
    public String open_url;
    public String web_url;
    public String download_url;
    public String package_name;
    public String type;
    public String app_name;
}
