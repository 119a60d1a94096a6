package com.dormeria.bbfs.ui.search.eatornot;

import me.drakeet.multitype.Items;

/**
 * Callbacks from EatOrNotPresenter; state is STATE_INITIAL for a fresh search or STATE_LOAD_MORE
 * for an appended page.
 */
public interface EatOrNotView {
    /**
     * Items数据更新
     *
     * @param items Items数据集
     * @param state 状态
     */
    void onDataUpdated(Items items, int state);

    /**
     * 发生错误
     */
    void onError();

    /**
     * 执行上拉加载时发生错误
     */
    void showLoadMoreError();

    /**
     * 加载搜索失败
     */
    void showLoadFailed();

    /**
     * 搜索数据回来，是否允许上拉加载
     */
    void onPermissionLoadMore(boolean isLoadMore);
}
