package com.dormeria.bbfs.model.bean.home;

/**
 * 宝宝信息更新时，添加到上一个fragment上,使这两个fragment的data都更新
 */

public class BabyRefresh {
}
