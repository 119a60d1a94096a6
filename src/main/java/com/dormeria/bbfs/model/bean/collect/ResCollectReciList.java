package com.dormeria.bbfs.model.bean.collect;

import com.dormeria.bbfs.model.bean.TTDataResponse;

/**
 * Response of getloveslist for recipes (type 1).
 */
public class ResCollectReciList extends TTDataResponse<CollectRecipeListBean> {
}
