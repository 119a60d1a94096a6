/*
 * Data holder for one food entry, with accessors only; EatResBean groups these into a page with a
 * total count.
 */
package com.dormeria.bbfs.model.bean.home;

/**
 * A food of a "can baby eat it" category.
 */
public class EatBean {
    /**
     * Defaults to 0 until set, so an unset id cannot be told apart from an id of 0.
     */
    private int id;
    private String title;
    private String imgurl;
    private String summary;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
