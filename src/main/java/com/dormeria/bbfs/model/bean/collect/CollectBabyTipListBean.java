package com.dormeria.bbfs.model.bean.collect;

import com.dormeria.bbfs.model.bean.babytip.BabyTipBean;

/**
 * One page of collected baby tips; counts is the total number collected.
 */
public class CollectBabyTipListBean extends BabyTipBean {
}
