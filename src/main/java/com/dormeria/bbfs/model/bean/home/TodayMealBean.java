/*
 * Data holder for one dish of a meal. OptimizerTodayMeal extends it with the meal's order and dish
 * count, so every field here is also part of that home strip row.
 */
package com.dormeria.bbfs.model.bean.home;

import com.dormeria.bbfs.model.bean.recipepage.Lable;

import java.util.List;

/**
 * A dish of one meal of the day.
 */
public class TodayMealBean {
    private int id;
    private String title;
    private String imgurl;
    private String videourl;
    /**
     * The labels sit in lable_list here but in lables on RecipeBean, so the two beans cannot be
     * swapped without mapping this field.
     */
    private List<Lable> lable_list;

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

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public List<Lable> getLable_list() {
        return lable_list;
    }

    public void setLable_list(List<Lable> lable_list) {
        this.lable_list = lable_list;
    }
}
