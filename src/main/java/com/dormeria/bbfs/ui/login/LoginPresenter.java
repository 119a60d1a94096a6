/*
 * Talks to the server for the login screen through CommonApis. verifyUserInfo posts the gathered
 * profile as JSON, saves the returned user and baby details into preferences and tells the view
 * whether a baby exists. getUserUid fetches a uid, saves it under "UserUid" and tells the view to
 * start authorization. Both run the request on a new thread, unwrap the response body and deliver
 * results on the main thread, where mView is called. Each subscription is passed to registerRx in
 * the base presenter.
 */
package com.dormeria.bbfs.ui.login;

import android.content.Context;
import android.util.Log;

import com.common.base.AbsBasePresenter;
import com.common.util.DateUtil;
import com.common.util.ToastUtils;
import com.common.util.Utils;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.model.bean.TTDataResponse;
import com.dormeria.bbfs.model.bean.login.PostUserBean;
import com.dormeria.bbfs.model.bean.login.UserBean;
import com.dormeria.bbfs.model.bean.mine.UidBean;
import com.dormeria.bbfs.util.SpUtils;
import com.dormeria.bbfs.util.config.Constants;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter extends AbsBasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private static final String TAG = "cyh" + LoginPresenter.class.getSimpleName();

    /**
     * Injected through the constructor; both request methods go through it.
     */
    private CommonApis mCommonApis;

    @Inject
    public LoginPresenter(CommonApis commonApis) {
        this.mCommonApis = commonApis;
    }

    @Override
    public void releaseData() {

    }

    @Override
    public void loadData() {

    }

    public void verifyUserInfo(PostUserBean postBean) {
        // Gson writes the bean's fields as one JSON object, which is sent with content type
        // application/json.
        String jsonString = new Gson().toJson(postBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString);
        Log.e("cyh333", "login json = " + jsonString);
        mCommonApis.getUserInfo(body)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<UserBean>, UserBean>() {
                    @Override
                    public UserBean apply(@NonNull TTDataResponse<UserBean> userBeanTTDataResponse) throws Exception {
                        // If the body is null, RxJava reports a NullPointerException to onError,
                        // so the view gets showLoadFailed rather than onDataUpdated.
                        return userBeanTTDataResponse.getBody();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(@NonNull UserBean userBean) {
                        // Runs on the main thread because of observeOn above, which is why the
                        // view can be called at the end.
                        SpUtils.putBoolean(Utils.getContext(), "isLogin", true);

                        //保存用户信息
                        SpUtils.putString(Utils.getContext(), "iconurl", userBean.getUserInfo().getHeader_img());
                        SpUtils.putString(Utils.getContext(), "name", userBean.getUserInfo().getUsername());
                        // The server uid is written under both "uid" and "UserUid" and also into
                        // Constants.UID; LoginActivity reads "UserUid" for its next request.
                        SpUtils.putString(Utils.getContext(), "uid", userBean.getUserInfo().getUid());
                        SpUtils.putString(Utils.getContext(), "UserUid", userBean.getUserInfo().getUid());
                        Constants.UID = userBean.getUserInfo().getUid();
                        //是否有宝宝信息
                        boolean hasBaby = false;
                        if (userBean.getBobyInfo() != null) {
                            hasBaby = true;
                            UserBean.BabyInfo info = userBean.getBobyInfo();
                            SpUtils.putBoolean(Utils.getContext(), "hasBaby", true);
                            // The birthday is kept twice: formatted by DateUtil.YearMonDay as
                            // "birthDate" and raw as "birthStamp".
                            SpUtils.putString(Utils.getContext(), "birthDate", DateUtil.YearMonDay("" + info.getBirthday()));
                            SpUtils.putString(Utils.getContext(), "birthStamp", "" + info.getBirthday());
                            SpUtils.putString(Utils.getContext(), "babyName", info.getBbname());
                            SpUtils.putString(Utils.getContext(), "babyHead", info.getBbimgurl());
                            SpUtils.putString(Utils.getContext(), "babyId", info.getId());
                            // Sex 2 maps to the female string, 1 to the male string and anything
                            // else to the hint string. The relationship below works the same way,
                            // with 1 for father and 2 for mother.
                            if (info.getSex() == 2) {
                                SpUtils.putString(Utils.getContext(), "babySex", Utils.getContext().getString(R.string.babySexfemale));
                            } else if (info.getSex() == 1) {
                                SpUtils.putString(Utils.getContext(), "babySex", Utils.getContext().getString(R.string.babySexmale));
                            } else {
                                SpUtils.putString(Utils.getContext(), "babySex", Utils.getContext().getString(R.string.babySex_hint));
                            }
                            if (info.getRelationship() == 1) {
                                SpUtils.putString(Utils.getContext(), "babyRelation", Utils.getContext().getString(R.string.babyRelationFather));
                            } else if (info.getRelationship() == 2) {
                                SpUtils.putString(Utils.getContext(), "babyRelation", Utils.getContext().getString(R.string.babyRelationMother));
                            } else {
                                SpUtils.putString(Utils.getContext(), "babyRelation", Utils.getContext().getString(R.string.babyRelation_hint));
                            }
                        } else {
                            // Removing every baby key keeps an earlier account's baby from
                            // surviving a login by an account without one.
                            SpUtils.remove(Utils.getContext(), "hasBaby");
                            SpUtils.remove(Utils.getContext(), "birthDate");
                            SpUtils.remove(Utils.getContext(), "birthStamp");
                            SpUtils.remove(Utils.getContext(), "babyName");
                            SpUtils.remove(Utils.getContext(), "babyHead");
                            SpUtils.remove(Utils.getContext(), "babyId");
                            SpUtils.remove(Utils.getContext(), "babySex");
                            SpUtils.remove(Utils.getContext(), "babyRelation");
                        }

                        // The view uses this flag to choose between the main screen and baby birth
                        // setup.
                        mView.onDataUpdated(hasBaby);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Any request or response error, including a null body from the map above,
                        // ends here and only shows a message in the view.
                        mView.showLoadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only source and gid go to the server; mContext, platform and share_type are held for the
     * callbacks.
     */
    public void getUserUid(final Context mContext, int source, String gid, final SHARE_MEDIA platform, final String share_type) {
        mCommonApis.getUserUid(source, gid)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<UidBean>, UidBean>() {
                    @Override
                    public UidBean apply(TTDataResponse<UidBean> uidBeanTTDataResponse) throws Exception {
                        return uidBeanTTDataResponse.getBody();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UidBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(UidBean uidBean) {
                        // Stored before the view callback, so the authorization that the callback
                        // starts reads the new uid.
                        SpUtils.putString(mContext, "UserUid", uidBean.getUid());
                        mView.updateUserUid(platform, share_type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view is not called back, so no authorization starts and
                        // the user stays on the login page.
                        ToastUtils.showShortToast("服务器错误");
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
