/*
 * Holds one mutable search word behind a plain getter and setter; the value is null until
 * setSearchword assigns it.
 */
package com.dormeria.bbfs.model.event;

public class VisibleClickSearch {
    String searchword;

    public String getSearchword() {
        return searchword;
    }

    public void setSearchword(String searchword) {
        this.searchword = searchword;
    }
}
