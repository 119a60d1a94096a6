/*
 * Holds one recipe step's text and picture address; RecipNativeBean keeps these in its steps list.
 */
package com.dormeria.bbfs.model.bean.recipepage;

/**
 * A step of a recipe.
 */
public class ReciStepBodyBean {
    private String content;
    private String imgurl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
