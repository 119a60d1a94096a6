package com.dormeria.bbfs.model.bean.collect;

import com.dormeria.bbfs.model.bean.TTDataResponse;
import com.dormeria.bbfs.model.bean.home.RecommendRecipe;

/**
 * Response of gethomefoodrecommends for the RxJava 1 pages.
 */
public class ResRecommendBean extends TTDataResponse<RecommendRecipe> {
}
