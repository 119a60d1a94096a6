/*
 * Pairs the search activity's View and Presenter roles, adding nothing beyond their base
 * interfaces.
 */
package com.dormeria.bbfs.ui.search;

import com.common.base.BasePresenter;
import com.common.base.BaseView;

public interface SearchContract {
    
    interface View extends BaseView {
    }
    
    interface Presenter extends BasePresenter {
    
    }
    
}
