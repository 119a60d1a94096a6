package com.dormeria.bbfs.model.bean.collect;

import com.dormeria.bbfs.model.bean.recipelist.RecipeListBean;

/**
 * One page of collected recipes; counts is the total number collected.
 */
public class CollectRecipeListBean extends RecipeListBean {
}
