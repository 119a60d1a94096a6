package com.dormeria.bbfs.model.bean.recipepage;

import java.util.List;

/**
 * 这个是网络解析用的，用来包含里边的component数据结构
 */
public class TagBean {
    /**
     * Despite its name, this list holds Lable items, not recipes.
     */
    private List<Lable> recipeBeans;

    public List<Lable> getRecipeBeans() {
        return recipeBeans;
    }

    public void setRecipeBeans(List<Lable> recipeBeans) {
        this.recipeBeans = recipeBeans;
    }
}
