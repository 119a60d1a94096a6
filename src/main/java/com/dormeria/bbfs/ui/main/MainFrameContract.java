/*
 * Pairs the main screen's view and presenter interfaces; neither adds members.
 */
package com.dormeria.bbfs.ui.main;

import com.common.base.BasePresenter;
import com.common.base.BaseView;

public interface MainFrameContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}
