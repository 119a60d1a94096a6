/*
 * Holds a recipe's summary text as a single String, null until set.
 */
package com.dormeria.bbfs.model.bean.recipepage;

/**
 * Summary row of a recipe.
 */
public class DesBean {
    private String summary;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
