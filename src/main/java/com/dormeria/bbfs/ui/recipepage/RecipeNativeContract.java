/*
 * Pairs the recipe page's view callbacks with its presenter. View receives the detail list, video,
 * load failure and favorite state, while Presenter adds nothing to BasePresenter.
 */
package com.dormeria.bbfs.ui.recipepage;

import com.common.base.BasePresenter;
import com.common.base.BaseView;

import me.drakeet.multitype.Items;

public interface RecipeNativeContract {

    interface View extends BaseView {

        /**
         * The two strings are the cover image URL and the description. The activity keeps both for
         * sharing.
         */
        void onDataUpdated(Items items,String url,String description );

        void showLoadFailed();

        void showPlay(String url,String title);
        void loveResult(int state);
        void updateIsLove(int status);
    }

    interface Presenter extends BasePresenter {
    }
}
