/*
 * Callbacks a meal page receives from TMPagePresenter: a built list or a failed load.
 */
package com.dormeria.bbfs.ui.home.todaymeal.page;

import me.drakeet.multitype.Items;

/**
 * 今日餐单页面的view接口
 */

public interface TMPageView {
    //更新数据
    void onDataUpdated(Items items);

    void onError();

}
