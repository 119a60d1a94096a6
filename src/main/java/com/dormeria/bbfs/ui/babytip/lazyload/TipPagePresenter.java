/*
 * Loads BabyTip pages for a start and end range, using RxJava 1 subscribers registered through
 * addSubscription. getNewsList fetches the first page and reports STATE_INITIAL, or calls
 * showLoadFailed when the request fails or the page is empty. getNewsListLoadMore fetches the next
 * page number and reports STATE_LOAD_MORE with the items, even when there are none, or calls
 * showLoadMoreError on failure. Both build their Items from response.getBody().getList().
 */
package com.dormeria.bbfs.ui.babytip.lazyload;

import android.util.Log;

import com.dormeria.bbfs.model.bean.babytip.BabyTip;
import com.dormeria.bbfs.model.bean.babytip.BabyTipBean;
import com.dormeria.bbfs.model.bean.babytip.ResBabyTip;

import me.drakeet.multitype.Items;

import rx.Subscriber;

public class TipPagePresenter extends BasePresenter<TipPageView> {

    /**
     * These states are instance fields, not constants, and the view compares them by value.
     */
    public int STATE_INITIAL = 1;//初始
    public int STATE_REFRESHING = 2;//刷新
    public int STATE_LOAD_MORE = 3;//加载更多
    /**
     * getNewsList resets this to 1. getNewsListLoadMore increments it before each request and
     * steps it back when the request fails, so the first load-more asks for page 2, the next for 3.
     */
    private int page = 1; //页码

    public TipPagePresenter(TipPageView view) {
        super(view);
    }

    /**
     * 获取主内容新闻列表
     */
    public void getNewsList(int Start ,int End) {
        Log.e("cyh000", "request start = " + Start + "end = " + End);
        // Reset before the request so that a load-more after a refresh asks for page 2 again.
        page = 1;
        Subscriber subscriber = new Subscriber<ResBabyTip>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("cyh111", "请求失败=================" + e);
                mView.showLoadFailed();
            }

            @Override
            public void onNext(ResBabyTip response) {
                Log.e("cyh111", "请求成功=================" + response.getMsg());
                Items items = new Items();
                BabyTipBean babyTipBean = response.getBody();
                // A null body or a null list would throw inside onNext.
                for (BabyTip babyTip : babyTipBean.getList()) {
                    items.add(babyTip);
                }
                // An empty first page is handled like a failure, so the view shows its retry
                // state.
                if (items != null && items.size() > 0) {
                    mView.onDataUpdated(items, STATE_INITIAL);
                } else {
                    mView.showLoadFailed();
                }
            }
        };
        addSubscription(mApiService.getNewsList(Start, End), subscriber);
    }

    public void getNewsListLoadMore(int Start, int End) {
        // Incremented before the request is built, so the new value goes into the call; after
        // getNewsList sets page to 1, this asks for page 2.
        page++;
        Subscriber subscriber = new Subscriber<ResBabyTip>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("cyh111", "请求失败=================" + e);
                // the failed page is requested again on retry
                page --;
                mView.showLoadMoreError();
            }

            @Override
            public void onNext(ResBabyTip response) {
                Log.e("cyh111", "请求成功=================" + response.getMsg());
                Items items = new Items();
                BabyTipBean babyTipBean = response.getBody();
                for (BabyTip babyTip : babyTipBean.getList()) {
                    items.add(babyTip);
                }
                // Empty lists are still passed on, so the view can treat them as the end of the
                // data.
                if (items != null) {
                    mView.onDataUpdated(items, STATE_LOAD_MORE);
                }
            }
        };
        addSubscription(mApiService.getNewsListLoadMore(Start,End, page), subscriber);
    }

}
