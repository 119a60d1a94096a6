/*
 * Fetches pages of the eat detail list for an id from CommonApis, unwraps each response body, and
 * passes the items to the View on the main thread. currentPage is the shared state:
 * getEatDetailList resets it to 1, and getEatDetailListLoadMore raises it before each request and
 * lowers it again on error. Load-more therefore continues from the last page that was loaded. Each
 * subscription's Disposable is handed to registerRx.
 */
package com.dormeria.bbfs.ui.home.eatornot.eatornotlist;

import android.util.Log;

import com.common.base.AbsBasePresenter;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.model.bean.TTDataResponse;
import com.dormeria.bbfs.model.bean.home.EatResBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

/**
 * EatDetail page p层
 * */
public class EatOrNotListPresenter extends AbsBasePresenter<EatOrNotListContract.View> implements EatOrNotListContract.Presenter {
    private static final String TAG = "cyh" + EatOrNotListPresenter.class.getSimpleName();
    private CommonApis mCommonApis;
    /**
     * Page number of the most recent request; it starts at 1 and is only changed on the main
     * thread.
     */
    private int currentPage = 1;

    /**
     * The View compares against STATE_INITIAL; every other value is treated as an appended page.
     */
    public static final int STATE_INITIAL = 1;
    public static final int STATE_LOAD_MORE = 3;
    @Inject
    public EatOrNotListPresenter(CommonApis commonApis){
        mCommonApis = commonApis;
    }

    @Override
    public void loadData() {

    }

    public void getEatDetailList(final int id){
        currentPage = 1;
        Log.e("cyh666","能不能吃详情 = " + id);
        // Each request runs on a new thread. observeOn then moves the callbacks to the main thread
        // so the View can touch its widgets.
        mCommonApis.getEatDetailList(id,currentPage).subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<EatResBean>, EatResBean>() {
                    @Override
                    public EatResBean apply(TTDataResponse<EatResBean> eatResBeanTTDataResponse) throws Exception {
                        // If getBody returns null, RxJava 2's map raises a NullPointerException,
                        // and onError handles it.
                        return eatResBeanTTDataResponse.getBody();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EatResBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                registerRx(d);
            }

            @Override
            public void onNext(EatResBean eatResBean) {
                // A null or empty first page sends nothing to the View, so the adapter keeps what
                // it showed before.
                if(eatResBean.getList()!=null&&eatResBean.getList().size()>0){
                    Items items = new Items();
                    items.addAll(eatResBean.getList());
                    mView.onDataUpdated(items,STATE_INITIAL);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG,"onError------------------ = "+ e);
                e.printStackTrace();
                // Tells the View the first page failed; currentPage stays at 1.
                mView.showLoadFailed();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void releaseData() {

    }

    @Override
    public void loadMore(int what) {

    }
    public void getEatDetailListLoadMore(int id){
        // Example: after the first page, currentPage is 1 and this call requests page 2. If that
        // request fails, the counter drops back to 1, so the next call asks for page 2 again.
        currentPage++;

        mCommonApis.getEatDetailList(id,currentPage).subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<EatResBean>, EatResBean>() {
                    @Override
                    public EatResBean apply(TTDataResponse<EatResBean> eatResBeanTTDataResponse) throws Exception {
                        return eatResBeanTTDataResponse.getBody();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EatResBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                registerRx(d);
            }

            @Override
            public void onNext(EatResBean eatResBean) {
                // An empty Items is still sent. The View reads an empty load-more page as the end
                // of the list.
                Items items = new Items();
                if(eatResBean.getList()!=null&&eatResBean.getList().size()>0){
                    items.addAll(eatResBean.getList());
                }

                mView.onDataUpdated(items,STATE_LOAD_MORE);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG,"onError------------------ = "+ e);
                e.printStackTrace();
                // the failed page is requested again on retry
                currentPage --;
                mView.showLoadMoreError();
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
