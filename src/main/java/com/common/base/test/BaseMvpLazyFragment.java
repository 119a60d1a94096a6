/*
 * Defers the presenter's loadData() until both the view exists and the page is visible. Either
 * event may come first, so onCreateView and setUserVisibleHint both call lazyLoad, and two flags
 * decide when it may load. onDestroyView resets both flags, so a recreated view loads once more.
 */
package com.common.base.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.common.base.AbsBasePresenter;
import com.common.base.BasePresenter;
import com.common.base.BaseView;
import me.yokeyword.fragmentation.SupportFragment;

import javax.inject.Inject;

/**
 * An MVP page for a ViewPager: like BaseMvpFragment, but loadData() runs the first time the page is visible.
 */
public abstract class BaseMvpLazyFragment<P extends BasePresenter> extends SupportFragment {

    @Inject
    protected P mPresenter;

    private Unbinder mUnbinder;
    /**
     * Set only after the presenter is attached; setUserVisibleHint can arrive before onCreateView,
     * and this flag keeps lazyLoad from reaching a presenter that isn't injected yet.
     */
    private boolean isViewCreated;
    /**
     * Stops a second loadData() for the same view, e.g. when the page is swiped away and back and
     * the hint turns true again.
     */
    private boolean isLoaded;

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
        isViewCreated = true;
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // Example: the hint turns true before the view exists, so nothing loads; onCreateView then
        // sets isViewCreated and its lazyLoad call loads once.
        if (isViewCreated && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            mPresenter.loadData();
        }
    }

    @Override
    public void onDestroyView() {
        mPresenter.releaseData();
        ((AbsBasePresenter) mPresenter).detachView();
        mUnbinder.unbind();
        // Cleared so that a hint arriving between views does not call the released presenter, and
        // the next view loads again.
        isViewCreated = false;
        isLoaded = false;
        super.onDestroyView();
    }
}
