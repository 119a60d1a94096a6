package com.dormeria.bbfs.ui.search;

import com.common.base.BasePresenter;
import com.common.base.BaseView;

/**
 * Contract for the result screen. onDataUpdated takes three state flags, and showLoadFailed
 * reports a failed load.
 */
public interface SearchResultContract {
    
    interface View extends BaseView {
    
        /**
         * data updated event
         *
         * @param isLast
         * @param isLoadMore
         */
        void onDataUpdated(boolean isLast, boolean isLoadMore, boolean hasData);
    
        /**
         * show LoadFailed Event
         */
        void showLoadFailed();
    }
    
    interface Presenter extends BasePresenter {
    
    }
    
    
}
