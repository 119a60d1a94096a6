/*
 * Pairs the category screen's view and presenter: the view receives an Items list to show or a
 * load-failure call, and the presenter adds nothing beyond BasePresenter.
 */
package com.dormeria.bbfs.ui.category;

import com.common.base.BasePresenter;
import com.common.base.BaseView;

import me.drakeet.multitype.Items;

public interface CategoryContract {

    interface View extends BaseView{

        /**
         * 加载数据
         * @param items
         */
        void onDataUpdated(Items items);

        /**
         * 加载失败
         */
        void showLoadFailed();
    }

    interface Presenter extends BasePresenter {

    }
}
