/*
 * Loads the collected baby tips page by page through mApiService, and cancels a single collection,
 * reporting every result to a CollectPageView. getBabyTipsList resets the page counter to 1 and
 * reports STATE_INITIAL. getBabyTipsLoadMoreList advances the counter and reports STATE_LOAD_MORE,
 * so it continues from the last first-page load. The page counter is the only state the three
 * calls share.
 */
package com.dormeria.bbfs.ui.collect.page;

import com.common.util.ToastUtils;
import com.dormeria.bbfs.model.bean.babytip.BabyTip;
import com.dormeria.bbfs.model.bean.collect.CollectBabyTipListBean;
import com.dormeria.bbfs.model.bean.collect.ResCancelCollect;
import com.dormeria.bbfs.model.bean.collect.ResCollectBabyTipList;
import com.dormeria.bbfs.ui.babytip.lazyload.BasePresenter;

import me.drakeet.multitype.Items;

import rx.Subscriber;

public class CollectPage2Presenter extends BasePresenter<CollectPageView> {
    /**
     * The number of the last page requested: 1 after a reload, raised before each load-more
     * request, and lowered again if that request fails.
     */
    private int pageTip = 1;
    /**
     * Sent as the flag or type argument of every view callback.
     */
    private static final int WHAT_EVER = 1;

    public static final int STATE_INITIAL = 1;
    /**
     * The fragments compare against these values, and CollectPage3Presenter reuses STATE_INITIAL.
     */
    public static final int STATE_LOAD_MORE =3;

    public CollectPage2Presenter(CollectPageView view) {
        super(view);
    }

    public void getBabyTipsList(String uid,int type,String timestamp) {
        pageTip = 1;
        addSubscription(mApiService.getBabyTipsList(uid,type,pageTip), new Subscriber<ResCollectBabyTipList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network failure shows the empty panel, not the retry view.
                mView.showLoadFailed(WHAT_EVER);
            }

            @Override
            public void onNext(ResCollectBabyTipList response) {
                CollectBabyTipListBean babyTipListBean = response.getBody();
                // A missing body, or counts of zero, is treated as an empty collection.
                if (babyTipListBean != null && babyTipListBean.getCounts() > 0) {
                    Items items = new Items();
                    for (BabyTip babyTip : babyTipListBean.getList()) {
                        items.add(babyTip);
                    }

                    // Load-more is turned on only when counts is greater than 5: a count of 5
                    // turns it off, and a count of 6 turns it on.
                    if (response.getBody().getCounts() > 5){
                        mView.onPermissionLoadMore(true);
                    }else {
                        mView.onPermissionLoadMore(false);
                    }

                    mView.onDataUpdated(items, WHAT_EVER, STATE_INITIAL);
                } else {
                    mView.showLoadFailed(WHAT_EVER);
                }
            }

        });
    }

    public void getBabyTipsLoadMoreList(String uid,int type,String timestamp) {
        // Because of the pre-increment, the first load-more after a reload asks for page 2.
        addSubscription(mApiService.getBabyTipsList(uid,type,++pageTip), new Subscriber<ResCollectBabyTipList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // the failed page is requested again on retry
                pageTip--;
                mView.showLoadMoreError(WHAT_EVER);
            }

            @Override
            public void onNext(ResCollectBabyTipList response) {
                Items items = new Items();
                // A non-200 status or a missing body yields an empty Items, which the fragment
                // shows as the end of the list.
                if (response.getStatus() == 200 && response.getBody() != null) {
                    for (BabyTip babyTip : response.getBody().getList()) {
                        items.add(babyTip);
                    }
                }

                mView.onDataUpdated(items, WHAT_EVER, STATE_LOAD_MORE);
            }
        });
    }

    public void cancelCollect(int id,String uid,int type,int adapterPosition){
        addSubscription(mApiService.delloveItem(id,uid,type), new Subscriber<ResCancelCollect>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShortToast("服务器出错，取消收藏失败，请稍后重试");
            }

            @Override
            public void onNext(ResCancelCollect response) {
                // Only status 200 removes the row; any other status keeps it and shows the same
                // toast as a network error.
                if (response.getStatus() == 200) {
                    mView.deleteItem(adapterPosition);
                }else {
                    ToastUtils.showShortToast("服务器出错，取消收藏失败，请稍后重试");
                }
            }
        });
    }
}
