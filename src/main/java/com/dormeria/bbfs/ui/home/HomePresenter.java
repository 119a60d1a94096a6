/*
 * Fetches the home screen's data through CommonApis and hands it to the view. Each request runs on
 * a new thread via subscribeOn(Schedulers.newThread()) and reshapes the response body in map on
 * that thread. It then switches to the main thread with observeOn before calling mView, and each
 * subscription's Disposable is passed to registerRx. getRecipeList and loadMore share the page
 * counter: getRecipeList resets it to 1 and loadMore moves it forward, so the first page should be
 * loaded before paging. CategoryName is written by the worker-thread mapping and read in the
 * main-thread callback that follows.
 */
package com.dormeria.bbfs.ui.home;

import android.util.Log;

import com.common.base.AbsBasePresenter;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.model.bean.SeriesDataResponse;
import com.dormeria.bbfs.model.bean.TTDataResponse;
import com.dormeria.bbfs.model.bean.babytip.BabyTip;
import com.dormeria.bbfs.model.bean.home.ActionBean;
import com.dormeria.bbfs.model.bean.home.OptimizerTodayMeal;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.model.bean.home.RecommendRecipe;
import com.dormeria.bbfs.model.bean.home.TodayMealBean;
import com.dormeria.bbfs.model.bean.search.HotWord;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class HomePresenter extends AbsBasePresenter<HomeContract.View> implements HomeContract.Presenter{

    /**
     * State values handed to onDataUpdated. loadMore always passes STATE_LOAD_MORE, while
     * getRecipeList passes its caller's state through unchanged.
     */
    public static final int STATE_INITIAL = 1;
    public static final int STATE_LOAD_MORE = 3;
    private CommonApis mCommonApis;
    private static final String TAG = "cyh" + HomePresenter.class.getSimpleName();
    /**
     * Page last requested for recommended recipes. It starts at 1 and getRecipeList resets it to
     * 1.
     */
    private int page = 1;
    /**
     * Category of the last first-page response, sent to onTitleUpdate. It stays null until such a
     * response has been mapped.
     */
    private String CategoryName = null;

    @Inject
    public HomePresenter(CommonApis commonApis) {
        mCommonApis = commonApis;
    }


    @Override
    public void releaseData() {

    }


    /**
     * Starts two independent requests, action info and hot words, at the same time, so their
     * callbacks may arrive in either order.
     */
    @Override
    public void loadData() {
        mCommonApis.getActionInfo().subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<ActionBean>, ActionBean>() {
                    @Override
                    public ActionBean apply(TTDataResponse<ActionBean> actionBeanSeriesDataResponse) throws Exception {
                        return actionBeanSeriesDataResponse.getBody();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ActionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(ActionBean actionBean) {

                        Log.e("cyh555","actionBean = "+actionBean.getImgurl());
                        mView.updateActionUI(actionBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed action request still updates the UI, with a newly constructed
                        // ActionBean rather than null. Unlike the hot-word request, this failure
                        // does not call networkError.
                        ActionBean actionBean = new ActionBean();
                        mView.updateActionUI(actionBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        mCommonApis.getHotWords(0).subscribeOn(Schedulers.newThread())
                .map(new Function<SeriesDataResponse<HotWord>, List<HotWord>>() {
                    @Override
                    public List<HotWord> apply(SeriesDataResponse<HotWord> hotWordSeriesDataResponse) throws Exception {
                        Log.e("cyh333", "hotWords = 11");
                        return hotWordSeriesDataResponse.getBody();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HotWord>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(List<HotWord> hotWords) {
                        Log.e("cyh333", "hotWords = ");
                        App.getInstance().setHotWords(hotWords);
                        // All hot words are stored on App, but only the first entry's keywords are
                        // shown; an empty list leaves the box's hint.
                        mView.updateHotKeyWord(hotWords.isEmpty() ? "" : hotWords.get(0).getKeywords());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Of the two requests in loadData, only this failure calls networkError.
                        mView.networkError();
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads tips for the given birthday and type. On failure the error is only printed and
     * updateBabyGuide is not called.
     */
    public void getBabyGuide(String birthday, String type) {
        mCommonApis.getBabyGuides(birthday, type).subscribeOn(Schedulers.newThread())
                .map(new Function<SeriesDataResponse<BabyTip>, List<BabyTip>>() {
                    @Override
                    public List<BabyTip> apply(SeriesDataResponse<BabyTip> babyTipSeriesDataResponse) throws Exception {
                        return babyTipSeriesDataResponse.getBody();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BabyTip>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(List<BabyTip> babyTips) {
                        mView.updateBabyGuide(babyTips);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the first page for timestamp. Resetting page to 1 means a later loadMore asks for page
     * 2, and state goes to onDataUpdated unchanged.
     */
    public void getRecipeList(String timestamp, int state) {
        page = 1;
        Log.e("cyh333","timestamp = " + timestamp);
        mCommonApis.getRecommendRecipes(timestamp, page)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<RecommendRecipe>, Items>() {
                    @Override
                    public Items apply(TTDataResponse<RecommendRecipe> recommendRecipeTTDataResponse) throws Exception {
                        // matchShow2Items runs here on the worker thread and also stores
                        // CategoryName. onNext then reads that value on the main thread for this
                        // same response.
                        return matchShow2Items(recommendRecipeTTDataResponse.getBody());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(Items items) {
                        mView.onTitleUpdate(CategoryName);
                        // At least one recipe is required; an empty list calls showLoadFailed. The
                        // title is updated first in either case.
                        if (items != null && items.size() > 0) {
                            mView.onDataUpdated(items, state);
                        } else {
                            mView.showLoadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed request and an empty result both end in showLoadFailed, but
                        // only the empty result updates the title first.
                        mView.showLoadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Copies the recipe list into Items. If iteration fails, for example on a null list, the items
     * added so far are returned, and onNext then treats an empty list as a failed load.
     * getCategory_name is called outside the try, so a null body goes to onError.
     */
    private Items matchShow2Items(RecommendRecipe recommendRecipe) {
        CategoryName = recommendRecipe.getCategory_name();
        Items items = new Items();
        try {
            for (RecipeBean guide : recommendRecipe.getList()) {
                items.add(guide);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return items;
    }




    /**
     * Trace: after getRecipeList, page is 1 and loadMore requests page 2. If that request fails,
     * page goes back to 1 and the next loadMore asks for 2 again; if it succeeds, the next call
     * asks for 3.
     */
    @Override
    public void loadMore(String timeStamp) {
        // page is incremented before the request; onError steps it back.
        page++;
        mCommonApis.getRecommendRecipes(timeStamp, page).subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<RecommendRecipe>, Items>() {
                    @Override
                    public Items apply(TTDataResponse<RecommendRecipe> recommendRecipeTTDataResponse) throws Exception {
                        // Unlike matchShow2Items there is no try here, so a null body or list
                        // throws, reaches onError and steps page back. CategoryName is not
                        // touched, so the title keeps its first-page value.
                        Items items = new Items();
                        for(RecipeBean guide : recommendRecipeTTDataResponse.getBody().getList()){
                            items.add(guide);
                        }
                        return items;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(Items items) {
                        if(items != null){
                            // The page goes to the view with STATE_LOAD_MORE even when it is
                            // empty.
                            mView.onDataUpdated(items , STATE_LOAD_MORE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // the failed page is requested again on retry
                        page --;
                        mView.showLoadMoreError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the meals for days and collapses each group into one entry. The view gets the list
     * on success and null on any failure, including a null body that makes transferCorrectData
     * throw.
     */
    public void getTodayMeal(int days) {
       Log.e("cyh999","todaymeals = " + days);
        mCommonApis.getTodayMeals(days).subscribeOn(Schedulers.newThread())
                .map(new Function<SeriesDataResponse<List<TodayMealBean>>, List<OptimizerTodayMeal>>() {
                    @Override
                    public List<OptimizerTodayMeal> apply(SeriesDataResponse<List<TodayMealBean>> listSeriesDataResponse) throws Exception {
                        return transferCorrectData(listSeriesDataResponse.getBody());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<OptimizerTodayMeal>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(List<OptimizerTodayMeal> todayMealBeans) {
                        Log.e("cyh999","todaymeals = onnext");
                        mView.updateTodayMeal(todayMealBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updateTodayMeal(null);
                        Log.e("cyh999","todaymeals = onerror" + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Makes one OptimizerTodayMeal per non-empty group, copying id, image, title and video from
     * the group's first bean. number is set to the group's size and order to a 1-based count of
     * the groups kept.
     */
    private List<OptimizerTodayMeal> transferCorrectData(List<List<TodayMealBean>> body) {
        List<OptimizerTodayMeal> optimizerTodayMeals =  new ArrayList<>();
        int i = 0;
        for(List<TodayMealBean> todayMealBeans:body){
            // Skipped groups do not advance i, so order has no gaps. Example: body [[a, b], [],
            // [c]] gives a with number 2 and order 1, then c with number 1 and order 2.
            if(todayMealBeans == null || todayMealBeans.size() <=0){
                continue;
            }
            i++;
            OptimizerTodayMeal optimizerTodayMeal = new OptimizerTodayMeal();
            optimizerTodayMeal.setId(todayMealBeans.get(0).getId());
            optimizerTodayMeal.setImgurl(todayMealBeans.get(0).getImgurl());
            optimizerTodayMeal.setTitle(todayMealBeans.get(0).getTitle());
            optimizerTodayMeal.setVideourl(todayMealBeans.get(0).getVideourl());
            optimizerTodayMeal.setNumber(todayMealBeans.size());
            optimizerTodayMeal.setOrder(i);
            optimizerTodayMeals.add(optimizerTodayMeal);
        }
        return optimizerTodayMeals;
    }
}
