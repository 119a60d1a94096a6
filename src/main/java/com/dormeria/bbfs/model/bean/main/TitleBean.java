/*
 * Holds one section title; CategoryFragment gives rows of this type the full grid width.
 */
package com.dormeria.bbfs.model.bean.main;

/**
 * A section title row.
 */
public class TitleBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
