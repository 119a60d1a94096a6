/*
 * Fetches the collected-recipe page's data through mApiService and reports results to the view. An
 * initial favorites load falls back to recommendations when the body is null or its count is not
 * above 0. It also decides whether favorites may load more. Load-more calls fetch later pages of
 * either list. Each result names its list with HAS_RECIPE or NO_RECIPE and its phase with
 * STATE_INITIAL or STATE_LOAD_MORE, which is how the view picks the adapter and whether to replace
 * or append.
 */
package com.dormeria.bbfs.ui.collect.page;

import android.util.Log;

import com.common.util.ToastUtils;
import com.dormeria.bbfs.model.bean.collect.CollectRecipeListBean;
import com.dormeria.bbfs.model.bean.collect.Empty;
import com.dormeria.bbfs.model.bean.collect.ResCancelCollect;
import com.dormeria.bbfs.model.bean.collect.ResCollectReciList;
import com.dormeria.bbfs.model.bean.collect.ResRecommendBean;
import com.dormeria.bbfs.model.bean.collect.Title;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.ui.babytip.lazyload.BasePresenter;

import me.drakeet.multitype.Items;

import rx.Subscriber;

/**
 * 收藏食谱单页面逻辑
 */

public class CollectPagePresenter extends BasePresenter<CollectPageView> {
    /**
     * Both page counters are 1-based and are reset on every initial load. Load-more calls
     * increment them before sending and step them back when the request fails.
     */
    private int pageRecommend = 1;
    private int pageLoves = 1;

    /**
     * 初始化
     */
    public static final int STATE_INITIAL = 1;

    /**
     * 加载更多
     */
    public static final int STATE_LOAD_MORE = 3;

    public CollectPagePresenter(CollectPageView view) {
        super(view);
    }

    /**
     * Only a reply with status 200 tells the view to remove the row at position. A failed call or
     * any other status only shows a toast, and the row stays.
     */
    public void cancelCollect(int id, String uid, int type, final int position) {
        addSubscription(mApiService.delloveItem(id, uid, type), new Subscriber<ResCancelCollect>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShortToast("服务器出错，取消收藏失败，请稍后重试");
            }

            @Override
            public void onNext(ResCancelCollect response) {
                if (response.getStatus() == 200) {
                    mView.deleteItem(position);
                } else {
                    ToastUtils.showShortToast("服务器出错，取消收藏失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 收藏列表，显示用户收藏的数据
     */
    public void getLovesList(String uid, int type, final String timestamp) {
        pageRecommend = 1;
        pageLoves = 1;
        Log.e("cyh666", "登录了timestamp = " + timestamp);

        Log.e("cyh666", "拉取收藏列表 = " + uid + "=" + type);

        addSubscription(mApiService.getLovesList(uid, type, pageLoves), new Subscriber<ResCollectReciList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // 显示错误页面
                mView.showLoadFailed(CollectPageFragment.HAS_RECIPE);
            }

            @Override
            public void onNext(ResCollectReciList response) {
                // 设置数据
                CollectRecipeListBean recipelist = response.getBody();
                // With no favorites, the recommendation list is loaded with the same timestamp and
                // answers with NO_RECIPE.
                if (recipelist == null || recipelist.getCounts() <= 0) {
                    getRecommendList(timestamp);
                    return;
                }
                Items items = new Items();
                for (RecipeBean recipeBean : recipelist.getList()) {
                    items.add(recipeBean);
                }
                // A total count above 5 enables load-more: a count of 5 disables it, while 6
                // enables it.
                if (response.getBody().getCounts() > 5) {
                    // 开启加载更多
                    mView.onPermissionLoadMore(true);
                } else {
                    // 禁用加载更多
                    mView.onPermissionLoadMore(false);
                }
                mView.onDataUpdated(items, CollectPageFragment.HAS_RECIPE, STATE_INITIAL);
            }
        });
    }

    /**
     * 收藏里的加载更多
     */
    public void getLovesLoadMoreList(String uid, final int type, final String timestamp) {
        addSubscription(mApiService.getLovesList(uid, type, ++pageLoves), new Subscriber<ResCollectReciList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // the failed page is requested again on retry
                pageLoves--;
                // 显示错误页面
                mView.showLoadMoreError(CollectPageFragment.HAS_RECIPE);
            }

            @Override
            public void onNext(ResCollectReciList response) {
                // 设置数据
                Items items = new Items();
                // A non-200 status or a null body yields an empty batch, which the view treats as
                // the end of the list.
                if (response.getStatus() == 200 && response.getBody() != null) {
                    for (RecipeBean recipeBean : response.getBody().getList()) {
                        items.add(recipeBean);
                    }
                }
                mView.onDataUpdated(items, CollectPageFragment.HAS_RECIPE, STATE_LOAD_MORE);
            }
        });

    }

    /**
     * 收藏为空时的加载更多
     */
    public void getRecommendLoadMoreList(String timestamp) {
        // Uses the same timestamp as the first recommendation page.
        addSubscription(mApiService.getRecommendRecipes(timestamp, ++pageRecommend), new Subscriber<ResRecommendBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // the failed page is requested again on retry
                pageRecommend--;
                // 显示错误页面
                mView.showLoadMoreError(CollectPageFragment.NO_RECIPE);
            }


            @Override
            public void onNext(ResRecommendBean response) {
                // 设置数据
                Items items = new Items();
                // As with favorites, a non-200 status or a null body sends an empty batch that
                // ends the list.
                if (response.getStatus() == 200 && response.getBody() != null) {
                    for (RecipeBean recipeBean : response.getBody().getList()) {
                        items.add(recipeBean);
                    }
                }
                mView.onDataUpdated(items, CollectPageFragment.NO_RECIPE, STATE_LOAD_MORE);
            }
        });
    }

    /**
     * 拉取用食谱(收藏列表为空时，刷新或未登录状态显示的数据)
     */
    public void getRecommendList(final String timestamp) {
        // This load is reached from a fresh start, from the empty-favorites fallback and after the
        // last favorite is deleted, so both counters start over.
        pageRecommend = 1;
        pageLoves = 1;
        Log.e("cyh666", "timestamp = " + timestamp);
        addSubscription(mApiService.getRecommendRecipes(timestamp, pageRecommend), new Subscriber<ResRecommendBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // 显示错误页面
                mView.showLoadFailed(CollectPageFragment.NO_RECIPE);
            }

            @Override
            public void onNext(ResRecommendBean response) {
                // 设置数据
                if (response.getStatus() == 200) {
                    // The first page places an Empty row and a Title row ahead of the recipes, and
                    // each is drawn by the binder the fragment registered for its class.
                    Items items = new Items();
                    Empty empty = new Empty();
                    items.add(empty);
                    Title title = new Title();
                    items.add(title);
                    for (RecipeBean recipeBean : response.getBody().getList()) {
                        items.add(recipeBean);
                    }
                    mView.onDataUpdated(items, CollectPageFragment.NO_RECIPE, STATE_INITIAL);
                } else {
                    // A non-200 reply is reported the same way as a network error.
                    mView.showLoadFailed(CollectPageFragment.NO_RECIPE);
                }
            }
        });
    }
}
