/*
 * First-run screen that shares the splash contract and presenter, but it moves on only when the
 * user acts. initViewAndEvent wires tv_start to open the birth-date screen. onUidReady is left
 * empty, so an answer from the presenter never navigates from here.
 */
package com.dormeria.bbfs.ui.splash;

import android.content.Intent;
import android.view.View;

import com.common.base.IBaseMvpActivity;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.BaseUmActivity;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.ui.birth.BirthChooseActivity;

import javax.inject.Inject;

/**
 * First-run page; its button leads on to the birth date. Asks for the uid again if the splash
 * could not get one.
 */
public class WelcomeActivity extends BaseUmActivity implements IBaseMvpActivity<SplashPresenter>, SplashContract.View {
    @Inject
    SplashPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initViewAndEvent() {
        findViewById(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelcomeActivity.this, BirthChooseActivity.class));
                // Finishing removes the welcome page, so back from the birth-date screen does not
                // return to it.
                finish();
            }
        });
    }

    @Override
    public SplashPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onUidReady() {

    }
}
