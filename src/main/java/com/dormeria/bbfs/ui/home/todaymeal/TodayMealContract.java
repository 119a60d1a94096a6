/*
 * Pairs the screen's view callbacks, a failed load and a new item list, with a presenter that adds
 * nothing to BasePresenter.
 */
package com.dormeria.bbfs.ui.home.todaymeal;

import com.common.base.BasePresenter;
import com.common.base.BaseView;

import me.drakeet.multitype.Items;

public interface TodayMealContract {
    interface View extends BaseView {
        void showLoadFailed();
        void onDataUpdated(Items items);
    }
    interface Presenter extends BasePresenter{
    }
}
