/*
 * Callbacks the BabyKnow presenter uses to report loaded pages, failures and whether paging is
 * allowed.
 */
package com.dormeria.bbfs.ui.search.babyknow;

import me.drakeet.multitype.Items;

public interface BabyKnowResultView {
    void onDataUpdated(Items items, int state);
    void onError();
    void showLoadMoreError();
    void showLoadFailed();
    void onPermissionLoadMore(boolean isEnable);
}
