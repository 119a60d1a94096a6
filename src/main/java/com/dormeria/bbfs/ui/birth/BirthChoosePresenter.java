/*
 * Posts baby details for the birth-date screen. postBabyInfo serializes the BabyPostBean to JSON
 * with Gson and sends it as an application/json body through CommonApis.addbabyInfo. The call runs
 * on a new thread, unwraps the response body and delivers it on the main thread. On success it
 * stores the returned id as "babyId" and calls the view's yesNetwork; on error it calls noNetwork.
 * The subscription is handed to registerRx from AbsBasePresenter.
 */
package com.dormeria.bbfs.ui.birth;

import android.util.Log;

import com.common.base.AbsBasePresenter;
import com.common.util.Utils;
import com.google.gson.Gson;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.model.bean.TTDataResponse;
import com.dormeria.bbfs.model.bean.login.BabyBean;
import com.dormeria.bbfs.model.bean.login.BabyPostBean;
import com.dormeria.bbfs.util.SpUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BirthChoosePresenter extends AbsBasePresenter<BirthChooseContract.View> implements BirthChooseContract.Presenter {
    private static final String TAG = "cyh" + BirthChoosePresenter.class.getSimpleName();
    private CommonApis mCommonApis;

    @Inject
    public BirthChoosePresenter(CommonApis commonApis) {
        mCommonApis = commonApis;
    }

    @Override
    public void releaseData() {

    }

    // 添加宝宝信息
    public void postBabyInfo(BabyPostBean babyPostBean) {

        String postInfo = new Gson().toJson(babyPostBean);

        // The JSON string becomes the raw request body with an application/json media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), postInfo);

        Log.e("cyh333", "add babyinfo = " + postInfo);
        // subscribeOn(Schedulers.newThread()) starts a fresh thread for each call, keeping the
        // network work off the main thread.
        mCommonApis.addbabyInfo(body)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<BabyBean>, BabyBean>() {
                    @Override
                    public BabyBean apply(@NonNull TTDataResponse<BabyBean> babyBeanTTDataResponse) throws Exception {
                        // If getBody returns null, RxJava 2's map raises a NullPointerException,
                        // which is routed to onError and ends in noNetwork.
                        return babyBeanTTDataResponse.getBody();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BabyBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Passes the Disposable to AbsBasePresenter so the base class can track
                        // this subscription.
                        registerRx(d);
                    }

                    @Override
                    public void onNext(@NonNull BabyBean babyBean) {
                        // The server-assigned id is stored before navigation, so the next screen
                        // can read it from SpUtils.
                        SpUtils.putString(Utils.getContext(), "babyId", babyBean.getId());

                        mView.yesNetwork();

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        Log.e("cyh222", "onError = " + e);
                        // Network, HTTP, parse and null-body failures all reach this one callback
                        // and show the same toast.
                        mView.noNetwork();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
