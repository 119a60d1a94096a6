package com.dormeria.bbfs.ui.splash;

import com.common.base.BasePresenter;
import com.common.base.BaseView;

/**
 * Contract of the start screens: the presenter makes sure the user has a uid, then tells the view.
 */
public interface SplashContract {
    interface View extends BaseView {
        /**
         * SP "UserUid" is set, or the server could not be reached: the screen may go on.
         */
        void onUidReady();
    }

    interface Presenter extends BasePresenter {
    }
}
