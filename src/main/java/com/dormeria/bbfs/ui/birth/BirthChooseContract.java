/*
 * The presenter calls yesNetwork after the baby post succeeds and noNetwork when it fails;
 * Presenter adds nothing beyond BasePresenter.
 */
package com.dormeria.bbfs.ui.birth;

import com.common.base.BasePresenter;
import com.common.base.BaseView;

import me.drakeet.multitype.Items;

public interface BirthChooseContract {
    interface View extends BaseView {
        void onDataUpdated(Items items);

        void showLoadFailed();

        void noNetwork();

        void yesNetwork();


    }

    interface Presenter extends BasePresenter {
    }
}
