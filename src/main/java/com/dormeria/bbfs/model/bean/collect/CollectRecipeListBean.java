package com.dormeria.bbfs.model.bean.collect;

import com.dormeria.bbfs.model.bean.home.RecipeBean;

import java.util.List;

/**
 * One page of collected recipes; counts is the total number collected.
 */
public class CollectRecipeListBean {
    private int counts;
    private List<RecipeBean> list;

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public List<RecipeBean> getList() {
        return list;
    }

    public void setList(List<RecipeBean> list) {
        this.list = list;
    }
}
