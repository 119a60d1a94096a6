/*
 * Runs third-party sign-in. The login buttons work only after the terms checkbox is ticked; then
 * authorization asks UMShareAPI for the chosen platform's profile, packs it into a PostUserBean
 * and hands it to LoginPresenter.verifyUserInfo. In exchange mode the presenter first fetches a
 * uid, stores it under "UserUid" and calls back updateUserUid, which starts the same
 * authorization, so the request carries that uid. When the presenter reports success,
 * onDataUpdated picks the next screen from the two intent flags and whether the account has a
 * baby. onActivityResult forwards results to UMShareAPI so the authorization listener can hear
 * back.
 */
package com.dormeria.bbfs.ui.login;

import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.IBaseMvpActivity;
import com.common.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.BaseUmActivity;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.BabyRefresh;
import com.dormeria.bbfs.model.bean.login.PostUserBean;
import com.dormeria.bbfs.ui.birth.BirthChooseActivity;
import com.dormeria.bbfs.ui.home.WebPageActivity;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.util.SpUtils;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseUmActivity implements IBaseMvpActivity<LoginPresenter>, LoginContract.View {
    /**
     * Evaluates to "cyhLoginActivity" and is used by the authorization log lines.
     */
    public static final String TAG = "cyh" + LoginActivity.class.getSimpleName();

    @Inject
    LoginPresenter mPresenter;

    @BindView(R.id.checkbox)
    CheckBox checkbox;//隐私条款
    @BindView(R.id.tv_hint1)
    TextView tv_hint1;
    @BindView(R.id.tv_hint2)
    TextView tv_hint2;

    /**
     * Both flags are read from the launching intent in initViewAndEvent and stay false if the
     * extra is absent. isFromMine makes success and back simply close this screen; isExchange
     * routes each login button through the presenter's uid fetch first.
     */
    private boolean isFromMine = false;
    private boolean isExchange = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initViewAndEvent() {
        isFromMine = getIntent().getBooleanExtra("isFromMine", false);
        isExchange = getIntent().getBooleanExtra("isExchange", false);


        // setFlags replaces the whole flag set with underline alone, which is why anti-aliasing is
        // switched back on right after.
        tv_hint1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_hint1.getPaint().setAntiAlias(true);
        tv_hint2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_hint2.getPaint().setAntiAlias(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visit to this page is timed from resume to
        // pause.
        MobclickAgent.onPageStart("登录页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("登录页");
    }

    @Override
    public LoginPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDataUpdated(boolean isSetBaby) {
        ToastUtils.showShortToast("登录成功");

        // When isFromMine is set, an account with a baby posts BabyRefresh for listeners to
        // reload. Without a baby, exchange mode returns result code 101 to the caller, and either
        // way this screen just closes. Otherwise an account with a baby goes to MainFrameActivity
        // and one without goes to BirthChooseActivity.
        if (isFromMine) {
            if (isSetBaby) {
                Log.e("cyh666", "000000000000000000000");
                EventBus.getDefault().post(new BabyRefresh());
            } else {
                if (isExchange) {
                    setResult(101);
                }
            }
            finish();
        } else {
            if (isSetBaby) {
                startActivity(new Intent(this, MainFrameActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, BirthChooseActivity.class));
                finish();
            }
        }

    }

    @Override
    public void showLoadFailed() {
        ToastUtils.showShortToast("服务器错误");
    }

    @Override
    public void updateUserUid(SHARE_MEDIA media, String share_type) {
        // Called by the presenter once the fetched uid is stored, so authorization reads it from
        // preferences.
        authorization(media, share_type);
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        // When not opened with isFromMine, leaving without logging in goes on to
        // BirthChooseActivity instead of simply closing.
        if (isFromMine) {
            finish();
        } else {
            startActivity(new Intent(this, BirthChooseActivity.class));
            finish();
        }
    }

    @OnClick(R.id.tv_hint1)
    public void onClickPrivacy() {
        Intent intent = new Intent(this, WebPageActivity.class);
        // WebPageActivity gets the asset page's file URL through the "id" extra.
        intent.putExtra("id", "file:///android_asset/userprotocle.html");
        startActivity(intent);
    }

    @OnClick(R.id.tv_hint2)
    public void onClickPrivacy2() {
        Intent intent = new Intent(this, WebPageActivity.class);
        intent.putExtra("id", "file:///android_asset/index.html");
        startActivity(intent);
    }

    @OnClick({R.id.weibo_tv, R.id.qq_tv, R.id.weixin_ll})
    public void onLoginClick(View v) {
        // No platform is contacted until the terms box is ticked. Each case then either fetches a
        // uid first (exchange mode) or authorizes at once.
        if (!checkbox.isChecked()) {
            ToastUtils.showLongToast("请先勾选用户协议和隐私协议");
        } else {
            switch (v.getId()) {
                case R.id.weibo_tv:
                    if (isExchange) {
                        // Every platform's uid request sends source 2 and an empty gid.
                        mPresenter.getUserUid(this, 2, "", SHARE_MEDIA.SINA, WEIBO_TYPE);
                    } else {
                        authorization(SHARE_MEDIA.SINA, WEIBO_TYPE);
                    }
                    break;
                case R.id.qq_tv:
                    if (isExchange) {
                        mPresenter.getUserUid(this, 2, "", SHARE_MEDIA.QQ, QQ_TYPE);
                    } else {
                        authorization(SHARE_MEDIA.QQ, QQ_TYPE);
                    }
                    break;
                case R.id.weixin_ll:
                    Log.e("cyh222", "weixin-------------------");
                    if (isExchange) {
                        mPresenter.getUserUid(this, 2, "", SHARE_MEDIA.WEIXIN, WEIXIN_TYPE);
                    } else {
                        authorization(SHARE_MEDIA.WEIXIN, WEIXIN_TYPE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Passed through authorization into PostUserBean.setType; in exchange mode they travel through
     * the presenter first.
     */
    private static final String QQ_TYPE = "1";//1qq、2微信、3微博
    private static final String WEIXIN_TYPE = "2";
    private static final String WEIBO_TYPE = "3";

    private void authorization(SHARE_MEDIA platform, final String type) {
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        mShareAPI.getPlatformInfo(LoginActivity.this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d(TAG, "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.d(TAG, "onComplete 授权完成");
                // The profile map's "uid" entry is what gets sent as openid below.
                String unionId = map.get("uid");
                String openid = map.get("openid");
                String unionid = map.get("unionid");
                String accessToken = map.get("access_token");
                String refreshToken = map.get("refresh_token");
                String expiration = map.get("expires_in");

                String name = map.get("name");
                String gender = map.get("gender");
                String iconurl = map.get("iconurl");

                Log.i("cyh222", "icon url = " + iconurl + name + gender);
                // Any gender other than "男", including a missing one, is sent as "2".
                if ("男".equals(gender)) {
                    gender = "1";
                } else {
                    gender = "2";
                }

                PostUserBean postBean = new PostUserBean();
                postBean.setOpenid(unionId);
                postBean.setUsername(name);
                postBean.setType(type);
                postBean.setSex(gender);
                postBean.setHeader_img(iconurl);
                postBean.setPlace("");
                Log.e("cyhuid", "uid = " + SpUtils.getString(LoginActivity.this, "UserUid", ""));
                // Empty unless a uid was stored earlier, either by getUserUid in exchange mode or
                // by a previous successful verifyUserInfo.
                postBean.setUid(SpUtils.getString(LoginActivity.this, "UserUid", ""));
                mPresenter.verifyUserInfo(postBean);

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.d(TAG, "onError 授权失败" + throwable);
                // Only an error shows a toast; a cancel just logs and leaves the user on this
                // page.
                ToastUtils.showShortToast("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.d(TAG, "onCancel 授权取消");
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share API receive the reply from the platform's login screen, which it needs in
        // order to call the listener set in authorization.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.i("cyh333", "有回调妈？？？？？？？？？");
    }
}
