/*
 * Callbacks the presenter uses to send lists, deletions, failures and the load-more permission to
 * the collected-recipe page.
 */
package com.dormeria.bbfs.ui.collect.page;

import me.drakeet.multitype.Items;

/**
 * 收藏食谱单页面view
 */

public interface CollectPageView {

    void onDataUpdated(Items items, int flag, int state);

    void deleteItem(int position);

    void showLoadMoreError(final int type);

    void showLoadFailed(final int type);

    void onError();

    void onPermissionLoadMore(boolean allow);
}
