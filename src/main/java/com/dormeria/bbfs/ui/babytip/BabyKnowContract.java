/*
 * Pairs a view contract, which receives either a failure signal or a ready Items list, with a
 * presenter contract that adds nothing to BasePresenter.
 */
package com.dormeria.bbfs.ui.babytip;

import com.common.base.BasePresenter;
import com.common.base.BaseView;

import me.drakeet.multitype.Items;

public interface BabyKnowContract {
    interface View extends BaseView {
        void showLoadFailed();

        void onDataUpdated(Items items);
    }

    interface Presenter extends BasePresenter {

    }
}
