/*
 * Fetches one day's meals and turns them into the flat list a meal page shows. getCurrentMeals
 * subscribes the inherited mApiService request through addSubscription. onNext puts a numbered
 * title row before each non-empty meal group and passes the list to the view, while a failure
 * calls the view's onError instead.
 */
package com.dormeria.bbfs.ui.home.todaymeal.page;

import android.util.Log;

import com.dormeria.bbfs.model.bean.SeriesDataResponse;
import com.dormeria.bbfs.model.bean.home.TodayMealBean;
import com.dormeria.bbfs.model.bean.main.TitleBean;
import com.dormeria.bbfs.ui.babytip.lazyload.BasePresenter;

import java.util.List;

import me.drakeet.multitype.Items;

import rx.Subscriber;

public class TMPagePresenter extends BasePresenter<TMPageView> {


    public TMPagePresenter(TMPageView tmPageView) {
        super(tmPageView);
    }

    public void getCurrentMeals(int currentDays){
        Log.e("cyh999", "currentDyas = " + currentDays);
        // Only onNext and onError report back; onCompleted does nothing.
        addSubscription(mApiService.getTodayMeals(currentDays), new Subscriber<SeriesDataResponse<List<TodayMealBean>>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("cyh999", "currentDyas = " + e);
                mView.onError();
            }

            @Override
            public void onNext(SeriesDataResponse<List<TodayMealBean>> response) {
                Items items = new Items();
                // Counts only the groups that were kept, so skipped empty groups leave no gap,
                // e.g. the body [[a],[],[b,c]] yields title 一, a, title 二, b, c.
                int i = 0;
                // Up to ten meals can be labelled.
                String[] number = new String[]{"一","二","三","四","五","六","七","八","九","十"};
                for (List<TodayMealBean> todayMealBeans : response.getBody()){
                    // Null or empty groups add neither a title nor items.
                    if (todayMealBeans == null || todayMealBeans.size() <= 0){
                        continue;
                    }
                    TitleBean titleBean = new TitleBean();
                    String name = "第"+number[i]+"餐";
                    titleBean.setTitle(name);
                    items.add(titleBean);
                    items.addAll(todayMealBeans);
                    i++;
                }
                // The view always receives a new Items list, even an empty one when every group
                // was skipped.
                mView.onDataUpdated(items);
            }
        });
    }
}
