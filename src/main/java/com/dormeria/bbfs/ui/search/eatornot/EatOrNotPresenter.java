package com.dormeria.bbfs.ui.search.eatornot;

import com.dormeria.bbfs.model.bean.TTDataResponse;
import com.dormeria.bbfs.model.bean.home.EatResBean;
import com.dormeria.bbfs.ui.babytip.lazyload.BasePresenter;

import me.drakeet.multitype.Items;

import rx.Subscriber;

public class EatOrNotPresenter extends BasePresenter<EatOrNotView> {

    /**
     * 初始状态
     */
    public static final int STATE_INITIAL = 0x01;

    /**
     * 上拉加载
     */
    public static final int STATE_LOAD_MORE = 0x03;

    /**
     * 1 for the first page; reset by each new search and raised before every load-more request.
     */
    private int pageCurrent=1;

    public EatOrNotPresenter(EatOrNotView eatOrNotView) {
        super(eatOrNotView);
    }

    public void getSearchEatList(int type,String keyword){

        pageCurrent=1;
        addSubscription(mApiService.getSearchEatList(type,keyword,pageCurrent),new Subscriber<TTDataResponse<EatResBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // a failed request can be retried; showLoadFailed is for no result
                mView.onError();
            }

            @Override
            public void onNext(TTDataResponse<EatResBean> info) {
                Items items=new Items();
                if(info.getBody().getList()!=null&&info.getBody().getList().size()>0){
                    items.addAll(info.getBody().getList());
                    // Load more is allowed only when the server count exceeds 10, e.g. 11 enables
                    // it and 10 disables it.
                    if(info.getBody().getCounts()>10){
                        mView.onPermissionLoadMore(true);
                    }else {
                        mView.onPermissionLoadMore(false);
                    }
                    mView.onDataUpdated(items,STATE_INITIAL);
                }else{
                    // A null or empty list counts as "no result" and goes to showLoadFailed, not
                    // onDataUpdated.
                    mView.showLoadFailed();
                }
            }
        });
    }

    public void getSearchEatListLoadMore(int type,String keyword){
        // Raised before the request, and a failed request lowers it again, so the next attempt
        // asks for the same page.
        pageCurrent++;
        addSubscription(mApiService.getSearchEatList(type,keyword,pageCurrent),new Subscriber<TTDataResponse<EatResBean>>() {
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
            public void onNext(TTDataResponse<EatResBean> info) {
                Items items=new Items();
                // The list goes to the view as is; an empty or null page reaches the fragment with
                // size 0, which it treats as the end.
                if(info.getBody().getList()!=null){
                    items.addAll(info.getBody().getList());
                }
                if(items!=null){
                    mView.onDataUpdated(items,STATE_LOAD_MORE);
                }
            }
        });
    }
}
