/*
 * Network-parsed wrapper around a list of Lable entries; getLables returns null until the list is
 * set.
 */
package com.dormeria.bbfs.model.bean.recipepage;

import java.util.List;

/**
 * 这个是网络解析用的，用来包含里边的component数据结构
 */
public class TagBean {
    private List<Lable> lables;

    public List<Lable> getLables() {
        return lables;
    }

    public void setLables(List<Lable> lables) {
        this.lables = lables;
    }
}
