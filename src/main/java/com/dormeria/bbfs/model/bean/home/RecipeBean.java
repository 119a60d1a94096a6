/*
 * Data holder for a recipe card, with accessors only. RecommendRecipe, RecipeListBean and the
 * recommends list of RecipNativeBean all hold lists of this type, and each card carries its labels
 * as Lable objects.
 */
package com.dormeria.bbfs.model.bean.home;

import com.dormeria.bbfs.model.bean.recipepage.Lable;

import java.util.List;

/**
 * A recipe card of the lists.
 */
public class RecipeBean {
    private int id;
    private String title;
    /**
     * hits and loves are plain ints that start at 0 and are never changed here, so any count shown
     * is only what was set.
     */
    private int hits;
    private String imgurl;
    /**
     * videourl stays null when never set, so a card without a video has no address here.
     */
    private String videourl;
    private int loves;
    /**
     * The getter hands back the stored list itself, not a copy.
     */
    private List<Lable> lables;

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

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public int getLoves() {
        return loves;
    }

    public void setLoves(int loves) {
        this.loves = loves;
    }

    public List<Lable> getLables() {
        return lables;
    }

    public void setLables(List<Lable> lables) {
        this.lables = lables;
    }
}
