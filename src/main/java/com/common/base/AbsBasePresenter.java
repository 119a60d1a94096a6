package com.common.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the Rx subscriptions of a presenter; the subscriptions end with the view.
 */
public abstract class AbsBasePresenter<V extends BaseView> implements BasePresenter {

    protected V mView;

    private CompositeDisposable mDisposables = new CompositeDisposable();

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        mDisposables.clear();
        this.mView = null;
    }

    protected void registerRx(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    public void loadData() {
    }

    @Override
    public abstract void releaseData();
}
