package com.dormeria.bbfs.ui.search.recipe;

import me.drakeet.multitype.Items;

/**
 * flag is RecipeResultFragment.HAS_RESULT or NO_RESULT; type in the error callbacks uses the same
 * values to pick the list.
 */
public interface RecipeResultView {
    /**
     * Items数据更新
     *
     * @param items Items数据集
     * @param flag 是显示食谱搜索结果还是推荐结果
     * @param state 状态
     */
    void onDataUpdated(Items items, int flag,int state);

    /**
     * 发生错误
     */
    void onError();

    /**
     * 执行上拉加载时发生错误
     */
    void showLoadMoreError(int type);

    /**
     * 加载搜索失败
     */
    void showLoadFailed(int type);

    /**
     * 搜索数据回来，是否允许上拉加载
     */
    void onPermissionLoadMore(boolean isLoadMore);
}
