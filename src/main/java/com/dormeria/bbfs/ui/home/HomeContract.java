/*
 * Declares the contract between the home screen's view and presenter. The presenter loads further
 * pages through loadMore with a time stamp. The view receives list items with a type, a title, hot
 * keywords, action, meal and baby tip data, and notices of load, load-more and network failures.
 */
package com.dormeria.bbfs.ui.home;

import com.common.base.BasePresenter;
import com.common.base.BaseView;
import com.dormeria.bbfs.model.bean.babytip.BabyTip;
import com.dormeria.bbfs.model.bean.home.ActionBean;
import com.dormeria.bbfs.model.bean.home.OptimizerTodayMeal;

import java.util.List;

import me.drakeet.multitype.Items;

public interface HomeContract {

    interface View extends BaseView {

        void onDataUpdated(Items items, int type);

        void showLoadFailed();

        void showLoadMoreError();

        void onTitleUpdate(String title);

        void updateHotKeyWord(String keywords);

        void updateActionUI(ActionBean actionBean);

        void updateTodayMeal(List<OptimizerTodayMeal> listData);

        void updateBabyGuide(List<BabyTip> listData);

        void networkError();
    }

    interface Presenter extends BasePresenter {

        /**
         * The next page is requested by a time stamp given as a String, not by a page number.
         */
        void loadMore(String timeStamp);


    }
}
