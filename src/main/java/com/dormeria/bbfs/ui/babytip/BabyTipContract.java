/*
 * The view contract receives either a failure signal or a hot keyword string, and the presenter
 * contract adds nothing to BasePresenter.
 */
package com.dormeria.bbfs.ui.babytip;

import com.common.base.BasePresenter;
import com.common.base.BaseView;

public interface BabyTipContract {
    interface View extends BaseView {
        void showLoadFailed();
        void onDataUpdated(String HotKey);

    }

    interface Presenter extends BasePresenter {

    }

}
