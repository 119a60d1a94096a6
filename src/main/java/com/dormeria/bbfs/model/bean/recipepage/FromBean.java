/*
 * Holds a recipe's source text as a single String, null until set.
 */
package com.dormeria.bbfs.model.bean.recipepage;

/**
 * Source row of a recipe.
 */
public class FromBean {
    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
