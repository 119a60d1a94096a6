/*
 * Holds one hot search word in the field keywords, null until set.
 */
package com.dormeria.bbfs.model.bean.search;

/**
 * A hot search word.
 */
public class HotWord {
    private String keywords;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
