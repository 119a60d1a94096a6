package com.dormeria.bbfs.model.bean.search;

/**
 * "No result" row of a search, with the word searched.
 */
public class EmptySearch {
    private String searchword;

    public String getSearchword() {
        return searchword;
    }

    public void setSearchword(String searchword) {
        this.searchword = searchword;
    }
}
