/*
 * Declares the calls between the quick-recipe screen and its presenter: the presenter pushes pages
 * and failure states to the View, and the View asks for more through loadMore.
 */
package com.dormeria.bbfs.ui.home.fashdish;

import com.common.base.BasePresenter;
import com.common.base.BaseView;

import me.drakeet.multitype.Items;

public interface FashDishContract {
    interface View extends BaseView {
        void onDataUpdated(Items items, int state);

        void showLoadMoreError();
        void showLoadFailed();
    }

    interface Presenter extends BasePresenter {
        void loadMore();
    }
}
