/*
 * Presenter base for the lazy pages. It builds one Retrofit ApiService shared by every instance.
 * Each request runs on the io scheduler and delivers its results on the main thread. Every
 * subscription is kept in a CompositeSubscription that releaseData clears; subclasses add requests
 * through addSubscription, and BaseFragment calls releaseData when its view is destroyed.
 */
package com.dormeria.bbfs.ui.babytip.lazyload;

import com.dormeria.bbfs.App;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.ui.babytip.lazyload.api.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 懒加载页面的Presenter：请求在io线程执行，结果回到主线程
 */
public abstract class BasePresenter<V> implements com.common.base.BasePresenter {
    /**
     * Created by the first constructor that finds it null, then shared by every later instance.
     */
    private static ApiService sApiService;

    protected V mView;
    protected ApiService mApiService;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public BasePresenter(V view) {
        mView = view;
        if (sApiService == null) {
            sApiService = new Retrofit.Builder()
                    .baseUrl(App.getInstance().getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        mApiService = sApiService;
    }

    /**
     * subscribeOn puts the request on the io scheduler, and observeOn delivers onNext, onError and
     * onCompleted on the main thread, so the subscriber may touch views.
     */
    public <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    @Override
    public void loadData() {
    }

    @Override
    public void releaseData() {
        // In RxJava 1, clear unsubscribes everything but keeps the composite usable, so the same
        // presenter can add requests again after its view is rebuilt.
        mCompositeSubscription.clear();
    }
}
