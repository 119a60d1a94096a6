package com.dormeria.bbfs.model.bean.collect;

/**
 * 为了展示在我的收藏中显示空图,占位使用的
 */
public class Empty {
}
