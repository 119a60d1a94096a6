package com.dormeria.bbfs.model.bean.home;

import java.util.List;

/**
 * Recommended recipes for the baby's age, with the name of the age group.
 */
public class RecommendRecipe {
    private String category_name;
    private List<RecipeBean> list;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<RecipeBean> getList() {
        return list;
    }

    public void setList(List<RecipeBean> list) {
        this.list = list;
    }
}
