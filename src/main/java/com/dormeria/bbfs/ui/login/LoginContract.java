/*
 * Pairs the login view's callbacks for login success, server failure and post-uid authorization
 * with a presenter that adds nothing to its base.
 */
package com.dormeria.bbfs.ui.login;

import com.common.base.BasePresenter;
import com.common.base.BaseView;
import com.umeng.socialize.bean.SHARE_MEDIA;

public interface LoginContract {

    interface View extends BaseView {

        void onDataUpdated(boolean isSetBaby);

        void showLoadFailed();

        void updateUserUid(SHARE_MEDIA platform, String share_type);

    }


    interface Presenter extends BasePresenter {

    }

}
