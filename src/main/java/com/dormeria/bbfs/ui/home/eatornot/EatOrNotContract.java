/*
 * Ties the eat-or-not screen to its presenter: the view accepts a full Items list or a
 * load-failure signal.
 */
package com.dormeria.bbfs.ui.home.eatornot;

import com.common.base.BasePresenter;
import com.common.base.BaseView;

import me.drakeet.multitype.Items;

public interface EatOrNotContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {
        void onDataUpdated(Items items, int type);

        void showLoadFailed();
    }
}
