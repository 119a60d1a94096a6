/*
 * Plain holder for one news entry's content and code strings.
 */
package com.dormeria.bbfs.ui.babytip.lazyload;

public class NewsData {

    public String content;
    public String code;
}
