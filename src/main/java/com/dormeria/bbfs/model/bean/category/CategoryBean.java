/*
 * Plain data holder for one small recipe category, with a getter and setter per field and no
 * logic. CategoryFragment shows objects of this type as single grid cells, and CategorybgBean
 * inherits every field unchanged.
 */
package com.dormeria.bbfs.model.bean.category;

/**
 * A small recipe category; sid is the id of its big category.
 */
public class CategoryBean {
    private int id;
    private int sid;
    /**
     * Gson, which the Retrofit client in BasePresenter uses, matches JSON keys to field names, so
     * renaming a field such as category_name would leave it unset when filled that way.
     */
    private String category_name;
    private String imgurl;
    private int status;
    private String summary;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
