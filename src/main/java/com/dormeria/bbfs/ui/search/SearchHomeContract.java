/*
 * Defines what the search home presenter can call on its view: report a failed load or hand over a
 * new Items list. The Presenter side adds nothing to BasePresenter.
 */
package com.dormeria.bbfs.ui.search;

import com.common.base.BasePresenter;
import com.common.base.BaseView;

import me.drakeet.multitype.Items;

public interface SearchHomeContract {
    
    interface View extends BaseView {
        /**
         * show LoadFailed Event
         */
        void showLoadFailed();
        
        /**
         * data updated event
         *
         * @param items
         */
        void onDataUpdated(Items items);
    }
    
    interface Presenter extends BasePresenter {
    }
    
    
}
