/*
 * Fetches BabyKnow search results page by page for the fragment. getSearchBabyTips starts a new
 * search at page 1 and reports STATE_INITIAL, while getSearchBabyTipsLoadMore asks for the next
 * page and reports STATE_LOAD_MORE. Both subscribe through addSubscription of the base presenter
 * and answer only through BabyKnowResultView methods, and pageCurrent is the only state they
 * share.
 */
package com.dormeria.bbfs.ui.search.babyknow;

import com.dormeria.bbfs.model.bean.babytip.BabyTip;
import com.dormeria.bbfs.model.bean.babytip.BabyTipBean;
import com.dormeria.bbfs.model.bean.babytip.ResBabyTip;
import com.dormeria.bbfs.ui.babytip.lazyload.BasePresenter;

import me.drakeet.multitype.Items;

import rx.Subscriber;

public class BabyKnowResultPresenter extends BasePresenter<BabyKnowResultView> {

    /**
     * 3个加载的状态
     * STATE_INITIAL 初次加载显示加载框
     * STATE_REFRESHING 刷新
     * STATE_LOAD_MORE 加载更多
     */
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;

    /**
     * Page of the most recent request: reset to 1 by a new search and raised before each load-more
     * request.
     */
    private int pageCurrent = 1;

    public BabyKnowResultPresenter(BabyKnowResultView view) {
        super(view);
    }

    public void getSearchBabyTips(final int type, final String keyword) {
        pageCurrent = 1;
        // Type and keyword go to the API unchanged, together with page 1.
        addSubscription(mApiService.getSearchBabyTips(type, keyword, pageCurrent), new Subscriber<ResBabyTip>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // a failed request can be retried; showLoadFailed is for no result
                mView.onError();
            }

            @Override
            public void onNext(ResBabyTip response) {
                Items items = new Items();
                // A first page with entries decides whether paging is allowed: counts 25 enables
                // load-more, counts of 10 or fewer disable it. An empty or null list goes to
                // showLoadFailed instead.
                if (response.getBody().getList() != null && response.getBody().getList().size() > 0) {
                    items.addAll(response.getBody().getList());
                    if (response.getBody().getCounts() > 10) {
                        mView.onPermissionLoadMore(true);
                    } else {
                        mView.onPermissionLoadMore(false);
                    }
                    mView.onDataUpdated(items, STATE_INITIAL);
                } else {
                    mView.showLoadFailed();
                }


            }
        });
    }

    /**
     * 加载更多，页码数+1
     */
    public void getSearchBabyTipsLoadMore(int type, String keyword) {
        // Raised before the request is made, so two quick load-more calls ask for two different
        // pages.
        pageCurrent++;
        addSubscription(mApiService.getSearchBabyTips(type, keyword, pageCurrent), new Subscriber<ResBabyTip>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // the failed page is requested again on retry
                pageCurrent--;
                mView.showLoadMoreError();
            }

            @Override
            public void onNext(ResBabyTip response) {
                Items items = new Items();
                BabyTipBean bean = response.getBody();
                // An empty or null page passes an empty Items, which the view treats as no more
                // results.
                if (bean.getList() != null) {
                    for (BabyTip entity : bean.getList()) {
                        items.add(entity);
                    }
                }
                if (items != null) {
                    mView.onDataUpdated(items, STATE_LOAD_MORE);
                }
            }
        });
    }
}
