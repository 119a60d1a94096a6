/*
 * Makes sure the app has a stored uid before the start screen moves on. loadData returns at once
 * when SP "UserUid" holds text. Otherwise it sends this device's ANDROID_ID to
 * CommonApis.getUserUid with type 1 and unwraps the response body on a background thread. It then
 * handles the result on the main thread, and the view's onUidReady runs on success and on failure
 * alike.
 */
package com.dormeria.bbfs.ui.splash;

import android.provider.Settings;
import android.text.TextUtils;

import com.common.base.AbsBasePresenter;
import com.common.util.Utils;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.model.bean.TTDataResponse;
import com.dormeria.bbfs.model.bean.mine.UidBean;
import com.dormeria.bbfs.util.SpUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Gives a user who has never logged in a uid of this device (getuid type 1), kept as SP "UserUid",
 * so the baby posted from the birth-date screen and a later login belong to one user.
 */
public class SplashPresenter extends AbsBasePresenter<SplashContract.View> implements SplashContract.Presenter {
    private CommonApis mCommonApis;

    @Inject
    public SplashPresenter(CommonApis commonApis) {
        mCommonApis = commonApis;
    }

    @Override
    public void loadData() {
        // The empty default means that no uid is stored yet; any non-empty value skips the network
        // call entirely.
        if (!TextUtils.isEmpty(SpUtils.getString(Utils.getContext(), "UserUid", ""))) {
            mView.onUidReady();
            return;
        }
        // ANDROID_ID is the id sent with type 1, so repeated requests from one device carry the
        // same key.
        String deviceId = Settings.Secure.getString(Utils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // subscribeOn runs the request and the map off the main thread, and observeOn brings
        // onNext and onError back to it, where the view may be touched.
        mCommonApis.getUserUid(1, deviceId)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<UidBean>, UidBean>() {
                    @Override
                    public UidBean apply(TTDataResponse<UidBean> uidBeanTTDataResponse) throws Exception {
                        return uidBeanTTDataResponse.getBody();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UidBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is registered with the base presenter rather than kept in
                        // this class.
                        registerRx(d);
                    }

                    @Override
                    public void onNext(UidBean uidBean) {
                        // The uid is saved before the view is told. Any later loadData then takes
                        // the early return instead of asking the server again.
                        SpUtils.putString(Utils.getContext(), "UserUid", uidBean.getUid());
                        mView.onUidReady();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // no server: go on, the next start asks again
                        e.printStackTrace();
                        mView.onUidReady();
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
