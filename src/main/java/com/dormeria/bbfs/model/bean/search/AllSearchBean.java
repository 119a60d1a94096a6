/*
 * Groups search results into three RecipeBean lists: food, iseat and ablum. Each list has its own
 * getter and setter, and any list that is never set stays null.
 */
package com.dormeria.bbfs.model.bean.search;

import com.dormeria.bbfs.model.bean.home.RecipeBean;

import java.util.List;

public class AllSearchBean {
    List<RecipeBean> foodList;
    List<RecipeBean> iseatList;

    public List<RecipeBean> getIseatList() {
        return iseatList;
    }

    public void setIseatList(List<RecipeBean> iseatList) {
        this.iseatList = iseatList;
    }

    /**
     * Package-private like the other two lists, so code in the same package can assign it without
     * the setter.
     */
    List<RecipeBean> ablumList;

    public List<RecipeBean> getFoodList() {
        return foodList;
    }

    public void setFoodList(List<RecipeBean> foodList) {
        this.foodList = foodList;
    }

    public List<RecipeBean> getAblumList() {
        return ablumList;
    }

    public void setAblumList(List<RecipeBean> ablumList) {
        this.ablumList = ablumList;
    }
}
