package com.dormeria.bbfs.model.bean.babytip;

/**
 * An article of baby knowledge; loves is the read count shown on the card.
 */
public class BabyTip {
    private int id;
    private String title;
    private String imgurl;
    private int loves;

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

    public int getLoves() {
        return loves;
    }

    public void setLoves(int loves) {
        this.loves = loves;
    }
}
