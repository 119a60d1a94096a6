package com.dormeria.bbfs.model.bean.recipepage;

/**
 * 占位，用来控件标题可控
 */
public class TitleRecBean {
}
