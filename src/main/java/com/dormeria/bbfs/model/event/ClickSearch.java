/*
 * Holds one mutable search string behind a plain getter and setter; the value is null until
 * setSearchString assigns it.
 */
package com.dormeria.bbfs.model.event;

public class ClickSearch {
    String searchString;

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }
}
