package com.dormeria.bbfs.model.bean.category;

/**
 * Copy of a CategoryBean shown with its picture, for big categories with status 1.
 */
public class CategorybgBean extends CategoryBean {
}
