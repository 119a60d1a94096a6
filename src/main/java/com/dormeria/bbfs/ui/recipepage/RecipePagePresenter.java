/*
 * Sends like-status, like and unlike requests for an item and reports each result to the attached
 * view. Each request is mapped off the main thread, delivered on the Android main thread, and its
 * Disposable is passed to registerRx. The result codes are those declared on
 * RecipeNativePresenter, and the like and unlike mappings are mirror images of each other, so the
 * view receives a single loveResult value for both.
 */
package com.dormeria.bbfs.ui.recipepage;

import com.common.base.AbsBasePresenter;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.model.bean.TTDataResponse;
import com.dormeria.bbfs.model.bean.collect.IsLoveBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RecipePagePresenter extends AbsBasePresenter<RecipePageContract.View>
        implements RecipePageContract.Presenter {
    private static final String TAG = "cyh" + RecipePagePresenter.class.getSimpleName();
    private CommonApis mCommonApis;

    @Inject
    public RecipePagePresenter(CommonApis mCommonApis) {
        this.mCommonApis = mCommonApis;
    }

    @Override
    public void loadData() {
    }


    /**
     * Asks whether the item is liked and passes the body's status to updateIsLove; it runs on the
     * io scheduler while the like and unlike requests each start a new thread.
     */
    public void isLoveItem(final int id, final String uid, final int type) {
        mCommonApis.isLoveItem(id, uid, type)
                .subscribeOn(Schedulers.io())
                .map(new Function<TTDataResponse<IsLoveBean>, IsLoveBean>() {
                    @Override
                    public IsLoveBean apply(@NonNull TTDataResponse<IsLoveBean> isLoveBeanTTDataResponse) throws Exception {
                        // Only the body is mapped, so the response status is not consulted for
                        // this check.
                        return isLoveBeanTTDataResponse.getBody();
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsLoveBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(@NonNull IsLoveBean isLoveBean) {
                        mView.updateIsLove(isLoveBean.getStatus());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends a like and maps the response to its status; 200 reports LOVE_SUCCESS, while any other
     * status and any failed request report LOVE_FAIL. The API receives uid before type, which
     * differs from this method's parameter order.
     */
    public void loveItem(final int id, final int type, final String uid) {
        mCommonApis.loveItem(id, uid, type)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<String>, Integer>() {
                    @Override
                    public Integer apply(TTDataResponse<String> stringTTDataResponse) throws Exception {
                        return stringTTDataResponse.getStatus();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(Integer s) {
                        if (s == 200) {
                            mView.loveResult(RecipeNativePresenter.LOVE_SUCCESS);
                        } else {
                            mView.loveResult(RecipeNativePresenter.LOVE_FAIL);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Unlike RecipeNativePresenter, which only shows a toast here, this
                        // presenter also reports the failure to the view.
                        mView.loveResult(RecipeNativePresenter.LOVE_FAIL);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends an unlike with the result inverted relative to loveItem: a 200 status reports
     * LOVE_FAIL, while any other status and any failed request report LOVE_SUCCESS.
     */
    public void delloveItem(final int id, final int type, final String uid) {
        mCommonApis.delloveItem(id, uid, type)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<String>, Integer>() {
                    @Override
                    public Integer apply(TTDataResponse<String> stringTTDataResponse) throws Exception {
                        return stringTTDataResponse.getStatus();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(Integer s) {
                        if (s == 200) {
                            mView.loveResult(RecipeNativePresenter.LOVE_FAIL);
                        } else {
                            mView.loveResult(RecipeNativePresenter.LOVE_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.loveResult(RecipeNativePresenter.LOVE_SUCCESS);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void releaseData() {

    }
}
