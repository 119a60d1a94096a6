/*
 * Pairs the Mine screen's presenter with its view, which accepts an updated Items list or a
 * load-failure callback.
 */
package com.dormeria.bbfs.ui.mine;

import com.common.base.BasePresenter;
import com.common.base.BaseView;

import me.drakeet.multitype.Items;

public interface MineContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {

        void onDataUpdated(Items items);

        void showLoadFailed();
    }
}
