package com.dormeria.bbfs.model.bean.recipepage;

/**
 * 作为食谱标题的类
 */
public class ReciTitleBean {
}
