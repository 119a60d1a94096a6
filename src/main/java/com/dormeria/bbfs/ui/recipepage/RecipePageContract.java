/*
 * Declares the view callbacks and presenter type for the recipe page, where onDataUpdated takes
 * only the rows.
 */
package com.dormeria.bbfs.ui.recipepage;

import com.common.base.BasePresenter;
import com.common.base.BaseView;

import me.drakeet.multitype.Items;

public interface RecipePageContract {

    interface View extends BaseView {

        void onDataUpdated(Items items);

        void showLoadFailed();

        void loveResult(int loveResult);

        void updateIsLove(int status);
    }

    interface Presenter extends BasePresenter {

    }
}
