/*
 * Ties a presenter's lifetime to the fragment's view rather than to the fragment. The presenter
 * field is filled by injection inside onCreateView, and the casts there require the presenter to
 * extend AbsBasePresenter and the fragment to implement BaseView. If the view is created again
 * after onDestroyView, the whole set-up runs again.
 */
package com.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

import javax.inject.Inject;

/**
 * An MVP page: inflates its layout, binds, injects, attaches the presenter, then initViewAndEvent() and loadData().
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends SupportFragment {

    /**
     * Null until initInject() runs; onCreateView dereferences it right after that call, so an
     * initInject() that does not inject this fragment fails there with a NullPointerException.
     */
    @Inject
    protected P mPresenter;

    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initViewAndEvent();

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initInject();
        ((AbsBasePresenter) mPresenter).attachView((BaseView) this);
        initViewAndEvent();
        mPresenter.loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // releaseData() runs while the view is still attached, before detachView() clears the Rx
        // subscriptions and drops the view.
        mPresenter.releaseData();
        ((AbsBasePresenter) mPresenter).detachView();
        // Unbinding comes after the presenter is detached, so cleared subscriptions no longer call
        // into the views released here.
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
