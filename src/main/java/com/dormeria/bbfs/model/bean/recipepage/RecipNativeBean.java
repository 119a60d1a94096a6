/*
 * Data holder for a recipe's detail: media addresses, summary, source, and lists of labels,
 * ingredients, steps and recommended recipes, with accessors only. Its single text parts match the
 * row beans DesBean and FromBean. Each entry of steps carries the content and picture to which a
 * RecStepOptimizer row adds a position.
 */
package com.dormeria.bbfs.model.bean.recipepage;

import com.dormeria.bbfs.model.bean.home.RecipeBean;

import java.util.List;

/**
 * A recipe's detail.
 */
public class RecipNativeBean {
    private String videourl;
    private String imgurl;
    private String summary;
    private List<Lable> lables;
    /**
     * makings holds ReciBodyBean ingredients. Like every list here, it is null until set and is
     * returned without copying.
     */
    private List<ReciBodyBean> makings;
    private List<ReciStepBodyBean> steps;
    private String source;
    /**
     * recommends reuses RecipeBean, so recommended items carry the same fields as list cards.
     */
    private List<RecipeBean> recommends;

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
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

    public List<Lable> getLables() {
        return lables;
    }

    public void setLables(List<Lable> lables) {
        this.lables = lables;
    }

    public List<ReciBodyBean> getMakings() {
        return makings;
    }

    public void setMakings(List<ReciBodyBean> makings) {
        this.makings = makings;
    }

    public List<ReciStepBodyBean> getSteps() {
        return steps;
    }

    public void setSteps(List<ReciStepBodyBean> steps) {
        this.steps = steps;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<RecipeBean> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<RecipeBean> recommends) {
        this.recommends = recommends;
    }
}
