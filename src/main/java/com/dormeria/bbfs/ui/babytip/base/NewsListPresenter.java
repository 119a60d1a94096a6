/*
 * Feeds a BabyKnowContract view. loadData builds twelve CategoryBean rows locally and pushes them
 * to the view on the calling thread, then starts a recipe-list request for category 9. The request
 * runs on a new thread, maps the response body into an Items list of RecipeBean entries, and
 * delivers to an observer on the Android main thread. The subscription's Disposable is handed to
 * registerRx in the base presenter as soon as it starts.
 */
package com.dormeria.bbfs.ui.babytip.base;

import android.util.Log;

import com.common.base.AbsBasePresenter;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.model.bean.category.CategoryBean;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.model.bean.recipelist.RecipeListBean;
import com.dormeria.bbfs.ui.babytip.BabyKnowContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class NewsListPresenter extends AbsBasePresenter<BabyKnowContract.View> implements BabyKnowContract.Presenter{
    /**
     * API client supplied through the injected constructor; getRecipeList is its only user here.
     */
    private CommonApis mCommonApis;

    public static final String TAG = "cyh1111";

    @Inject
    public NewsListPresenter(CommonApis commonApis) {
        this.mCommonApis = commonApis;
    }

    @Override
    public void loadData() {
        // Rows are built locally with indices 0 to 11 in their names, so the view receives 12
        // entries from this step.
        Items items=new Items();
        for (int i = 0; i < 12; i++) {
            CategoryBean smallCatBean = new CategoryBean();
            smallCatBean.setCategory_name("测试" + i + "  sadfasdfasdfasdfasdf");
            items.add(smallCatBean);
        }
        if (items != null && items.size() > 0) {
            mView.onDataUpdated(items);
        } else {
            mView.showLoadFailed();
        }

        getRecipeList(9,1);

    }

    /**
     * subscribeOn(newThread) runs the API call and the map step on a fresh thread;
     * observeOn(mainThread) moves onNext and onError onto the UI thread.
     */
    public void getRecipeList(int cat_id ,int page){
        mCommonApis.getRecipeList(cat_id).subscribeOn(Schedulers.newThread())
                .map(recipeListBeanTTDataResponse -> {
                    Log.e(TAG, "apply------------------" + recipeListBeanTTDataResponse.getStatus());
                    return matchShow2Items(recipeListBeanTTDataResponse.getBody());
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the Disposable to the base presenter the moment the subscription
                        // starts.
                        registerRx(d);
                    }

                    @Override
                    public void onNext(Items items) {
                        Log.e(TAG, "onNext------------------");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request or from the map step arrive here on the main
                        // thread and are logged; the view is not told.
                        Log.e(TAG, "onError------------------ = " + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Copies each RecipeBean into a fresh Items list. Any exception while reading, such as a null
     * body or a null list, is printed and swallowed, so the caller gets whatever was copied before
     * it, possibly an empty list.
     */
    private Items matchShow2Items(RecipeListBean recipeListBean) {
        Items items = new Items();
        try {
            for (RecipeBean recipeBean : recipeListBean.getList()) {
                 items.add(recipeBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }


    @Override
    public void releaseData() {

    }
}
