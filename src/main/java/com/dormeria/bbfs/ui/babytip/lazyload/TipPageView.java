/*
 * Callbacks that TipPagePresenter uses to report results; onDataUpdated carries a state code that
 * says whether the items replace or extend the list.
 */
package com.dormeria.bbfs.ui.babytip.lazyload;

import me.drakeet.multitype.Items;

/**
 * 简述：Tippage页面的view
 */
public interface TipPageView {


    void onError();

    void onDataUpdated(Items items, int state);

    void showLoadMoreError();//加载更多失败

    void showLoadFailed();


}
