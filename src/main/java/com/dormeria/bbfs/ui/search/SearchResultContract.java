/*
 * Defines what the search result presenter can tell its view. It can report which of three result
 * kinds have entries: recipe, babyknow and eat-or-not. It can also report that loading failed. The
 * Presenter side adds nothing to BasePresenter.
 */
package com.dormeria.bbfs.ui.search;

import com.common.base.BasePresenter;
import com.common.base.BaseView;

public interface SearchResultContract {
    
    interface View extends BaseView {
    
        /**
         * data updated event
         *
         * @param hasRecipe
         * @param hasBabyknow
         */
        void onDataUpdated(boolean hasRecipe, boolean hasBabyknow, boolean hasEatOrNot);
    
        /**
         * show LoadFailed Event
         */
        void showLoadFailed();
    }
    
    interface Presenter extends BasePresenter {
    
    }
    
    
}
