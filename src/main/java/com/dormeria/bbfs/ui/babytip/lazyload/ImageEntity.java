/*
 * Plain data holder for an image: its size, url, uri and a list of alternative URLs; fields are
 * public and unvalidated.
 */
package com.dormeria.bbfs.ui.babytip.lazyload;

import java.util.List;

public class ImageEntity {

    public int width;
    public String url;
    public String uri;
    public int height;
    public List<UrlListBeanX> url_list;


    public static class UrlListBeanX {

        public String url;

    }
}
