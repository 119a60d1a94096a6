/*
 * Pairs the list screen's View callbacks, which receive item pages or failure signals, with a
 * Presenter that adds loadMore(int) to BasePresenter.
 */
package com.dormeria.bbfs.ui.home.eatornot.eatornotlist;

import com.common.base.BasePresenter;
import com.common.base.BaseView;

import me.drakeet.multitype.Items;

public interface EatOrNotListContract {
    interface View extends BaseView{

        void onDataUpdated(Items items, int what);

        void showLoadMoreError();

        void showLoadFailed();
    }
    interface Presenter extends BasePresenter{

        void loadMore(int what);
    }
}
