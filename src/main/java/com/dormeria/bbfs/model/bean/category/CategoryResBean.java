/*
 * Data holder for one big recipe category and the small categories nested under it, with accessors
 * and no logic.
 */
package com.dormeria.bbfs.model.bean.category;

import java.util.List;

/**
 * A big recipe category with its small categories.
 */
public class CategoryResBean {
    private int id;
    private String category_name;
    private int status;
    /**
     * Null until set; the getter returns the stored list itself rather than a copy, so a caller
     * that edits it changes this bean.
     */
    private List<CategoryBean> small_category;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<CategoryBean> getSmall_category() {
        return small_category;
    }

    public void setSmall_category(List<CategoryBean> small_category) {
        this.small_category = small_category;
    }
}
