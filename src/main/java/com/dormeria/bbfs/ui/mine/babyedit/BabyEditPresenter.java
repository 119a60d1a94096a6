/*
 * Uploads a baby avatar image and saves an edited baby profile through CommonApis, running each
 * request on a new thread and handling the result on the Android main thread. Each subscription is
 * passed to the base presenter's registerRx. An upload hands the returned link URL to the view
 * through onDataUpdated. A profile save that returns status 200 writes the name, avatar, sex,
 * birth date and relationship into SpUtils under fixed string keys, then calls onUiUpdateSuccess.
 * Every other outcome shows only a failure toast.
 */
package com.dormeria.bbfs.ui.mine.babyedit;

import android.text.TextUtils;
import android.util.Log;

import com.common.base.AbsBasePresenter;
import com.common.util.ToastUtils;
import com.common.util.Utils;
import com.google.gson.Gson;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.model.bean.NullBean;
import com.dormeria.bbfs.model.bean.TTDataResponse;
import com.dormeria.bbfs.model.bean.login.BabyBean;
import com.dormeria.bbfs.model.bean.mine.BabyHeadBean;
import com.dormeria.bbfs.util.SpUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BabyEditPresenter extends AbsBasePresenter<BabyEditContract.View> implements BabyEditContract.Presenter {
    private static final String TAG = "cyh" + BabyEditPresenter.class.getSimpleName();

    /**
     * API client from the injected constructor; both network methods send their requests through
     * it.
     */
    private CommonApis mCommonApis;

    @Inject
    public BabyEditPresenter(CommonApis commonApis) {
        mCommonApis = commonApis;
    }

    /**
     * Empty, so nothing loads up front; requests start only from postBabyHead or updateBabyInfo.
     */
    @Override
    public void loadData() {

    }

    /**
     * Sends the image as the form part named "file", keeping the file's own name, with type and
     * comments as separate arguments.
     */
    public void postBabyHead(File file, String type, String comments) {
        RequestBody requesta = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filea = MultipartBody.Part.createFormData("file", file.getName(), requesta);

        // Unlike updateBabyInfo, a failed upload shows the view's load-failed state rather than a
        // toast.
        mCommonApis.postBabyHead(filea, type, comments)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<BabyHeadBean>, BabyHeadBean>() {
                    @Override
                    public BabyHeadBean apply(@NonNull TTDataResponse<BabyHeadBean> babyHeadBeanTTDataResponse) throws Exception {
                        // Only the body reaches the observer; the response status is not checked
                        // here.
                        return babyHeadBeanTTDataResponse.getBody();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BabyHeadBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(@NonNull BabyHeadBean babyHeadBean) {
                        // TextUtils.isEmpty treats null like "", so a body without a link leaves
                        // the view unchanged.
                        if (!TextUtils.isEmpty(babyHeadBean.getLinkurl())) {
                            mView.onDataUpdated(babyHeadBean.getLinkurl());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.showLoadFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Gson serializes the whole BabyBean as the JSON body, and bbDate is not sent. On success
     * bbDate is cached as "birthDate" while "birthStamp" takes the bean's own birthday value.
     */
    public void updateBabyInfo(BabyBean babyBean, String bbDate) {
        Gson gson = new Gson();
        String strEntity = gson.toJson(babyBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strEntity);
        Log.e("cyh333", "updateBabyinfo = " + strEntity);
        mCommonApis.updatebabyInfo(body).subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<NullBean>, Integer>() {
                    @Override
                    public Integer apply(@NonNull TTDataResponse<NullBean> nullBeanTTDataResponse) throws Exception {
                        return nullBeanTTDataResponse.getStatus();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(@NonNull Integer status) {
                        // Only 200 counts as saved; any other code shows the failure toast and
                        // leaves the cached values as they were.
                        if (status == 200) {
                            ToastUtils.showShortToast("保存成功");
                            // All the cache writes finish before onUiUpdateSuccess, so anything
                            // the view reads back from SpUtils there already holds the new values.
                            SpUtils.putString(Utils.getContext(), "babyName", babyBean.getBbname());
                            SpUtils.putString(Utils.getContext(), "babyHead", babyBean.getBbimgurl());
                            // The cache stores display text, not the code: sex 2 gives the female
                            // label, 1 the male label, and any other value (0, for example) the
                            // hint string.
                            if (babyBean.getSex() == 2)
                                SpUtils.putString(Utils.getContext(), "babySex", Utils.getContext().getString(R.string.babySexfemale));
                            else if (babyBean.getSex() == 1)
                                SpUtils.putString(Utils.getContext(), "babySex", Utils.getContext().getString(R.string.babySexmale));
                            else
                                SpUtils.putString(Utils.getContext(), "babySex", Utils.getContext().getString(R.string.babySex_hint));
                            SpUtils.putString(Utils.getContext(), "birthDate", bbDate);
                            SpUtils.putString(Utils.getContext(), "birthStamp", babyBean.getBirthday());
                            // Same mapping for relationship: 1 gives the father label, 2 the
                            // mother label, and anything else the hint string.
                            if (babyBean.getRelationship() == 1)
                                SpUtils.putString(Utils.getContext(), "babyRelation", Utils.getContext().getString(R.string.babyRelationFather));
                            else if (babyBean.getRelationship() == 2)
                                SpUtils.putString(Utils.getContext(), "babyRelation", Utils.getContext().getString(R.string.babyRelationMother));
                            else
                                SpUtils.putString(Utils.getContext(), "babyRelation", Utils.getContext().getString(R.string.babyRelation_hint));
                            mView.onUiUpdateSuccess(babyBean);

                        } else {
                            ToastUtils.showShortToast("保存失败");

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport and mapping errors show the same failure toast as a non-200
                        // status.
                        Log.e("cyh333", "保存失败 = " + e);
                        ToastUtils.showShortToast("保存失败");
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
