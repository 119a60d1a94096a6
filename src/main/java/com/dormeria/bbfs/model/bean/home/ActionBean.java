/*
 * Holds the banner's id, title, picture address and link, with accessors only; nothing here checks
 * or opens the link.
 */
package com.dormeria.bbfs.model.bean.home;

/**
 * The current activity banner.
 */
public class ActionBean {
    private int id;
    private String title;
    private String imgurl;
    /**
     * Kept exactly as given; getLinkurl returns null if it was never set.
     */
    private String linkurl;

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

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }
}
