/*
 * Ties the collect screen's view to its presenter: the view accepts an Items list to show or a
 * failure call, and the presenter adds nothing beyond BasePresenter.
 */
package com.dormeria.bbfs.ui.collect;

import com.common.base.BasePresenter;
import com.common.base.BaseView;

import me.drakeet.multitype.Items;

public interface CollectContract {

    interface View extends BaseView{

        /**
         * 加载
         * @param Items
         */
        void onDataUpdated(Items Items);

        /**
         * 加载失败
         */
        void showLoadFailed();

    }

    interface Presenter extends BasePresenter{

    }
}
