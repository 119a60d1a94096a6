package com.dormeria.bbfs.model.bean.home;

/**
 * A "can baby eat it" category row, built locally: image is a mipmap id, title a string-resource id.
 */
public class EatOrNotBean {
    private int id;
    private int image;
    private int title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
