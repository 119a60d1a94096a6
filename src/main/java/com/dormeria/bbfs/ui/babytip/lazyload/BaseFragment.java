/*
 * Base for fragments that fetch their data only once the page is both built and visible. onCreate
 * makes the presenter. onCreateView inflates the layout, binds the views, attaches a StateView and
 * runs initView, initData and initListener in that order, then marks the view as created.
 * setUserVisibleHint and onResume both call lazyLoad, which runs loadData at most once per view
 * lifetime. onDestroyView releases the presenter's work and resets the flags, so a rebuilt view
 * loads again.
 */
package com.dormeria.bbfs.ui.babytip.lazyload;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.base.BasePresenter;
import com.github.nukc.stateview.StateView;

/**
 * 懒加载Fragment：页面第一次对用户可见时才调用loadData()
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {
    // public: TestFragment_MembersInjector sets it from another package
    public T mPresenter;
    protected StateView mStateView;
    private Unbinder mUnbinder;
    /**
     * Guards against loading before onCreateView has bound the views, since setUserVisibleHint can
     * be called before the view exists.
     */
    private boolean isViewCreated;
    /**
     * Keeps lazyLoad to one loadData call per view; retry clicks call loadData directly and do not
     * touch this flag.
     */
    private boolean isLoaded;

    protected abstract T createPresenter();

    protected abstract int provideContentViewId();

    public abstract View getStateViewRoot();

    public abstract void initView(View rootView);

    public abstract void initData();

    public abstract void initListener();

    protected abstract void loadData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(provideContentViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        // The StateView is injected into the view from getStateViewRoot, so this comes after
        // ButterKnife.bind, letting subclasses return a bound field.
        mStateView = StateView.inject(getStateViewRoot());
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
        initView(rootView);
        initData();
        initListener();
        // Set last, so lazyLoad never starts loading before initView, initData and initListener
        // have run.
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    private void lazyLoad() {
        // Example: a pager page created off screen has isViewCreated true but a false hint, so
        // nothing loads. When it is swiped in, setUserVisibleHint(true) loads once, and a later
        // onResume sees isLoaded and skips.
        if (isViewCreated && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            // With the lazyload BasePresenter, releaseData clears its subscriptions, so results
            // stop arriving before unbind clears the views.
            mPresenter.releaseData();
        }
        mUnbinder.unbind();
        isViewCreated = false;
        // Resetting both flags lets a view rebuilt by the pager load its data again.
        isLoaded = false;
        super.onDestroyView();
    }
}
