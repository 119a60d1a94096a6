/*
 * Loads quick recipes in two steps: loadData fetches a category and keeps its id, then
 * getRecipeList fetches the first page and reports it to the view as STATE_INITIAL. loadMore
 * reuses that id with a page counter and reports each page as STATE_LOAD_MORE. All three requests
 * run the network call and mapping on a new thread, switch to the main thread before touching
 * mView, and pass their Disposable to registerRx. The id and page fields are the only state shared
 * between the calls.
 */
package com.dormeria.bbfs.ui.home.fashdish;

import com.common.base.AbsBasePresenter;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.model.bean.TTDataResponse;
import com.dormeria.bbfs.model.bean.category.CategoryBean;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.model.bean.recipelist.RecipeListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class FashDishPresenter extends AbsBasePresenter<FashDishContract.View>
        implements FashDishContract.Presenter {
    private static final String TAG = "cyh" + FashDishPresenter.class.getSimpleName();
    /**
     * Values the view switches on in onDataUpdated; any other number is ignored there.
     */
    public static final int STATE_INITIAL = 1;
    public static final int STATE_LOAD_MORE = 3;

    private CommonApis mCommonApis;
    /**
     * Last page requested. loadMore increments it before asking, so the first load-more request is
     * for page 2.
     */
    private int page = 1;
    /**
     * Category id saved by loadData; it stays 0 until a category arrives, and loadMore sends
     * whatever value it holds.
     */
    private int id = 0;

    @Inject
    public FashDishPresenter(CommonApis commonApis) {
        mCommonApis = commonApis;
    }

    @Override
    public void loadData() {

         mCommonApis.getFashDishCategory()
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<CategoryBean>, CategoryBean>() {
                    @Override
                    public CategoryBean apply(TTDataResponse<CategoryBean> categoryBeanTTDataResponse) throws Exception {
                        return categoryBeanTTDataResponse.getBody();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoryBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(CategoryBean categoryBean) {
                        // A null body never reaches this point: RxJava 2 rejects a null map result
                        // and routes a NullPointerException to onError, which then calls
                        // showLoadFailed.
                        if (categoryBean != null){
                            id = categoryBean.getId();
                            getRecipeList(categoryBean.getId(), STATE_INITIAL);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showLoadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Takes the id and state as arguments, unlike loadMore, which reads the fields; the id passed
     * here is not saved to the id field.
     */
    public void getRecipeList(int id, final int state) {
        mCommonApis.getRecipeList(id)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<RecipeListBean>, Items>() {
                    @Override
                    public Items apply(TTDataResponse<RecipeListBean> recipeListBeanTTDataResponse) throws Exception {
                        // Conversion failures are swallowed in matchShow2Items. A bad body
                        // therefore yields an empty Items, which takes the showLoadFailed branch
                        // below instead of reaching onError.
                        return matchShow2Items(recipeListBeanTTDataResponse.getBody());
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
                        // A null or empty result counts as a failed initial load.
                        if (items != null && items.size() > 0) {
                            mView.onDataUpdated(items, state);
                        } else {
                            mView.showLoadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        mView.showLoadFailed();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private Items matchShow2Items(RecipeListBean recipeListBean) {

        final Items items = new Items();
        try {
            // If the bean or its list is null, the NullPointerException is caught and the rows
            // added so far are returned, which is none in that case.
            for (RecipeBean recipeBean : recipeListBean.getList()) {
                items.add(recipeBean);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return items;
    }

    @Override
    public void releaseData() {

    }

    @Override
    public void loadMore() {

        // Incremented before the request, so after the first page it goes from 1 to 2. The
        // decrement in onError undoes this if the request fails.
        page ++;

        mCommonApis.getRecipeListLoadMore(id, page)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<RecipeListBean>, Items>() {
                    @Override
                    public Items apply(TTDataResponse<RecipeListBean> recipeListBeanTTDataResponse) throws Exception {

                        Items items = new Items();

                        // Unlike matchShow2Items there is no catch here. A null body or list
                        // throws inside map and ends in onError, which rolls the page back and
                        // shows the load-more error.
                        for (RecipeBean recipeItem : recipeListBeanTTDataResponse.getBody().getList()) {
                            items.add(recipeItem);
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
                        if (items != null) {
                            // An empty page is still passed on; the view treats it as the end of
                            // the list.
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
}
