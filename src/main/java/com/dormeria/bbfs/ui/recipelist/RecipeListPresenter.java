/*
 * Loads recipe lists for the recipe list screen and passes them to its view as multitype Items.
 * getRecipeList and getTagList fetch the first page, reset the shared page counter to 1, and
 * report with the state they were given; pullToRefresh chooses between them by whether a category
 * header is passed. loadMore and tagListLoadMore raise page, append the next page with
 * STATE_LOAD_MORE, and lower page again on failure. Each request runs on a new thread and maps the
 * response body to Items there, then calls the view on the Android main thread.
 */
package com.dormeria.bbfs.ui.recipelist;

import android.util.Log;

import com.common.base.AbsBasePresenter;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.model.bean.TTDataResponse;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.model.bean.recipelist.CateDesBean;
import com.dormeria.bbfs.model.bean.recipelist.RecipeListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class RecipeListPresenter extends AbsBasePresenter<RecipeListContract.View> implements RecipeListContract.Presenter {

    /**
     * 界面刷新状态共分为三种情况，1：首次加载（页面跳转），2：下拉刷新，3：上拉加载更多
     */
    /**
     * 首次加载
     */
    public static final int STATE_INITIAL = 1;
    /**
     * 下拉刷新
     */
    public static final int STATE_REFRESHING = 2;

    /**
     * 显示更多
     */
    public static final int STATE_LOAD_MORE = 3;

    private static final String TAG = "cyh" + RecipeListPresenter.class.getSimpleName();
    private final CommonApis mCommonApis;

    /**
     * Category header stored by the latest getRecipeList call. matchShow2Items reads it on the
     * background thread, and when it is non-null it becomes item 0 of each first-page list built
     * after that.
     */
    private CateDesBean cateDesBeanEx;

    /**
     * Last page requested. First-page loads set it to 1, so the first load-more asks for page 2; a
     * failed load-more steps it back so a retry repeats the same page.
     */
    private int page = 1;

    @Inject
    public RecipeListPresenter(CommonApis commonApis) {
        mCommonApis = commonApis;
    }

    @Override
    public void loadData() {

    }

    /**
     * 获取列表数据
     */
    public void getRecipeList(final int id, final int state, CateDesBean cateDesBean) {
        // Stored before the request so the map step, which runs later on another thread, sees this
        // header.
        cateDesBeanEx = cateDesBean;
        // Resets paging. This endpoint takes no page number, so the next loadMore requests page 2.
        page = 1;

        // subscribeOn puts the request and the map step on a new thread; observeOn moves the
        // Observer callbacks to the main thread, where the view may be touched.
        mCommonApis.getRecipeList(id)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<RecipeListBean>, Items>() {
                    @Override
                    public Items apply(TTDataResponse<RecipeListBean> recipeListBeanTTDataResponse) throws Exception {
                        return matchShow2Items(recipeListBeanTTDataResponse.getBody());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                        // Shows the refresh indicator as soon as the request is subscribed;
                        // onComplete or onError hides it.
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onNext(Items items) {
                        // More than one item is required because the header sits at index 0, so a
                        // list of size 1 holds no recipes. Example: header plus 3 recipes gives
                        // size 4 and is shown with the given state.
                        if (items != null && items.size() > 1) {
                            mView.onDataUpdated(items, state);
                        } else {
                            //没数据显示加载失败界面
                            mView.showLoadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showLoadFailed();
                        // The indicator is hidden here too, because onComplete is not called after
                        // an error.
                        mView.onRefreshingStateChanged(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.onRefreshingStateChanged(false);
                    }
                });
    }
    public void getTagList(final int id, final int state){
        page = 1;
        Log.e("cyh666","gettaglist = " + id);
        // Unlike the category endpoint, the tag endpoint takes the page number, here always 1.
        mCommonApis.getTagList(id,page)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<RecipeListBean>, Items>() {
                    @Override
                    public Items apply(TTDataResponse<RecipeListBean> recipeListBeanTTDataResponse) throws Exception {
                        return matchShow2Items(recipeListBeanTTDataResponse.getBody());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onNext(Items items) {
                        // Tag lists have no header, so one recipe is a list.
                        if (items != null && items.size() > 0) {
                            mView.onDataUpdated(items, state);
                        } else {
                            //没数据显示加载失败界面
                            mView.showLoadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showLoadFailed();
                        mView.onRefreshingStateChanged(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.onRefreshingStateChanged(false);
                    }
                });
    }
    //将显示bean转换成指定格式列表
    private Items matchShow2Items(RecipeListBean recipeListBean) {
        // The header comes first, then the recipes in server order. A null body or null list
        // throws inside the loop and is caught, so the result may hold only the header, which the
        // callers' size checks then turn into the load-failed screen.
        Items items = new Items();
        if (cateDesBeanEx != null) {
            items.add(cateDesBeanEx);
        }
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

    /**
     * 下拉刷新
     */
    @Override
    public void pullToRefresh(int id, CateDesBean cateDesBean) {
        // A null header routes to the tag list, which is reloaded without a category description;
        // otherwise the category list is reloaded with its header.
        if (cateDesBean==null){
            getTagList(id,STATE_REFRESHING);
        }else {
            getRecipeList(id, STATE_REFRESHING, cateDesBean);
        }
    }

    /**
     * 上拉加载
     */
    public void tagListLoadMore(int id){
        // Raised before the request; onError lowers it again.
        page++;

        // This map builds the list without the header, so appended rows contain only recipes. A
        // null body or null list throws here and ends in onError.
        mCommonApis.getTagList(id,page)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<RecipeListBean>, Items>() {
                    @Override
                    public Items apply(TTDataResponse<RecipeListBean> recipeListBeanTTDataResponse) throws Exception {
                        Items items = new Items();
                        for (RecipeBean recipeBean : recipeListBeanTTDataResponse.getBody().getList()) {
                            items.add(recipeBean);
                        }
                        return items;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only registers the subscription; load-more leaves the pull-to-refresh
                        // indicator alone.
                        registerRx(d);
                    }

                    @Override
                    public void onNext(Items items) {
                        if (items != null) {
                            // An empty page still reaches the view with STATE_LOAD_MORE; the view
                            // decides how to treat zero new rows.
                            mView.onDataUpdated(items, STATE_LOAD_MORE);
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

    @Override
    public void loadMore(int id) {
        // Example: after getRecipeList, page is 1, so this call requests page 2. If that fails,
        // onError sets page back to 1 and the next call asks for page 2 again.
        page++;
        // Uses a separate load-more endpoint from the first-page request, and passes it the page.
        mCommonApis.getRecipeListLoadMore(id, page)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<RecipeListBean>, Items>() {
                    @Override
                    public Items apply(TTDataResponse<RecipeListBean> recipeListBeanTTDataResponse) throws Exception {
                        Items items = new Items();
                        for (RecipeBean recipeBean : recipeListBeanTTDataResponse.getBody().getList()) {
                            items.add(recipeBean);
                        }
                        return items;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(Items items) {
                        if (items != null && mView != null) {
                            mView.onDataUpdated(items, STATE_LOAD_MORE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // the failed page is requested again on retry
                        page --;
                        if (mView != null) {
                            mView.showLoadMoreError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
