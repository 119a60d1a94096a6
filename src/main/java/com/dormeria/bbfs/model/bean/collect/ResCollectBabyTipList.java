package com.dormeria.bbfs.model.bean.collect;

import com.dormeria.bbfs.model.bean.TTDataResponse;

/**
 * Response of getloveslist for baby tips (type 3).
 */
public class ResCollectBabyTipList extends TTDataResponse<CollectBabyTipListBean> {
}
