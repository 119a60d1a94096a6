/*
 * Subclasses opt into the MVP set-up by implementing IBaseMvpActivity; other screens get only the
 * analytics calls. onDestroy undoes the set-up in reverse: release, detach, unbind.
 */
package com.dormeria.bbfs;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.common.base.AbsBasePresenter;
import com.common.base.BaseView;
import com.common.base.IBaseMvpActivity;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every screen: analytics on resume/pause and, for an IBaseMvpActivity, the MVP set-up inside onCreate.
 */
public class BaseUmActivity extends SupportActivity {

    private Unbinder mUnbinder;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For screens that don't implement the interface, mUnbinder stays null; onDestroy repeats
        // the same instanceof check before it unbinds.
        if (this instanceof IBaseMvpActivity) {
            IBaseMvpActivity mvp = (IBaseMvpActivity) this;
            setContentView(mvp.getLayoutId());
            mUnbinder = ButterKnife.bind(this);
            // initInject must fill what getPresenter() returns, because the attach call follows
            // directly. getPresenter() is called twice here, so it must return the same instance
            // each time.
            mvp.initInject();
            ((AbsBasePresenter) mvp.getPresenter()).attachView((BaseView) this);
            mvp.initViewAndEvent();
            mvp.getPresenter().loadData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each onResume report is paired with the onPause report below, which together bound the
        // analytics session for this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        if (this instanceof IBaseMvpActivity) {
            AbsBasePresenter presenter = (AbsBasePresenter) ((IBaseMvpActivity) this).getPresenter();
            // releaseData() still sees the attached view; detachView() then disposes the
            // registered subscriptions.
            presenter.releaseData();
            presenter.detachView();
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
