/*
 * Declares both sides of the recipe list screen: the paging and refresh calls the presenter
 * accepts, and the callbacks the view uses to show data and errors.
 */
package com.dormeria.bbfs.ui.recipelist;

import com.common.base.BasePresenter;
import com.common.base.BaseView;
import com.dormeria.bbfs.model.bean.recipelist.CateDesBean;

import me.drakeet.multitype.Items;

public interface RecipeListContract {
    interface Presenter extends BasePresenter {

        void loadMore(int id);

        /**
         * The activity passes null for cateDesBean in tag mode.
         */
        void pullToRefresh(int id, CateDesBean cateDesBean);

    }

    interface View extends BaseView {

        /**
         * RecipeListActivity handles STATE_INITIAL, STATE_REFRESHING and STATE_LOAD_MORE and
         * ignores any other state.
         */
        void onDataUpdated(Items data, int state);

        void onRefreshingStateChanged(boolean isRefreshing);

        void showLoadFailed();

        void showLoadMoreError();
    }
}
