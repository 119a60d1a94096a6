/*
 * Pairs the baby edit presenter and view. Presenter adds nothing to BasePresenter, and View adds
 * callbacks for an uploaded head URL, a failure and a successful save.
 */
package com.dormeria.bbfs.ui.mine.babyedit;

import com.common.base.BasePresenter;
import com.common.base.BaseView;
import com.dormeria.bbfs.model.bean.login.BabyBean;

public interface BabyEditContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {
        void onDataUpdated(String userHeadUrl);

        void showLoadFailed();

        void onUiUpdateSuccess(BabyBean babyBean);
    }

}
