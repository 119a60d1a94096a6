package com.dormeria.bbfs.model.bean.main;

/**
 * 在mainactivity的viewpager中添加的分割"杂志“和”指南“的类
 */
public class Divider {
}
