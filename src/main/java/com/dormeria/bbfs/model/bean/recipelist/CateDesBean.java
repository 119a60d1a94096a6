/*
 * Data holder for the header of a category's recipe list, with accessors only.
 */
package com.dormeria.bbfs.model.bean.recipelist;

/**
 * Header row of a category's recipe list.
 */
public class CateDesBean {
    /**
     * sid defaults to 0 until set.
     */
    private int sid;
    private String title;
    private String summary;

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
