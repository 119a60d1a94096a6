package com.dormeria.bbfs.ui.splash;

import android.content.Intent;

import com.common.base.IBaseMvpActivity;
import com.common.util.Utils;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.BaseUmActivity;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.util.SpUtils;

import javax.inject.Inject;

/**
 * Launcher: once the user has a uid, a returning user (SP "hasBaby") goes to the main screen and a
 * new one to the welcome page.
 */
public class SplashActivity extends BaseUmActivity implements IBaseMvpActivity<SplashPresenter>, SplashContract.View {
    @Inject
    SplashPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initViewAndEvent() {

    }

    @Override
    public SplashPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onUidReady() {
        if (SpUtils.getBoolean(Utils.getContext(), "hasBaby", false)) {
            startActivity(new Intent(this, MainFrameActivity.class));
        } else {
            startActivity(new Intent(this, WelcomeActivity.class));
        }
        finish();
    }
}
