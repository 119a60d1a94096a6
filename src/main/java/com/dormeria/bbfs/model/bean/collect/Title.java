package com.dormeria.bbfs.model.bean.collect;

/**
 * 为了在我的收藏中显示标题用的占位
 */
public class Title {
}
