/*
 * Fetches hot search words and hands the first keyword to the view. loadData calls getHotWords(0)
 * on a new thread and unwraps the response body into a list. It then switches to the Android main
 * thread and passes the first entry's keywords to mView.onDataUpdated. The subscription is handed
 * to the base presenter's registerRx, and errors are only logged.
 */
package com.dormeria.bbfs.ui.babytip;

import android.util.Log;

import com.common.base.AbsBasePresenter;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.model.bean.SeriesDataResponse;
import com.dormeria.bbfs.model.bean.search.HotWord;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class BabyTipPresenter extends AbsBasePresenter<BabyTipContract.View> implements BabyTipContract.Presenter{
    private static final String TAG = "cyh" + BabyTipPresenter.class.getSimpleName();
    private CommonApis mCommonApis;

    @Inject
    public BabyTipPresenter(CommonApis commonApis) {
        this.mCommonApis = commonApis;
    }

    @Override
    public void loadData() {
        // Each loadData call starts a new request and a new subscription; earlier ones are not
        // cancelled here.
        mCommonApis.getHotWords(0)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<SeriesDataResponse<HotWord>, List<HotWord>>() {
                    @Override
                    public List<HotWord> apply(SeriesDataResponse<HotWord> hotWordSeriesDataResponse) throws Exception {
                        // RxJava does not allow map to return null, so a null body reaches onError
                        // instead of onNext.
                        return hotWordSeriesDataResponse.getBody();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HotWord>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // registerRx receives the Disposable as soon as the subscription starts,
                        // before any data arrives.
                        registerRx(d);
                    }

                    @Override
                    public void onNext(List<HotWord> hotWord) {
                        // no hot word to show
                        if (hotWord.isEmpty()) {
                            return;
                        }
                        // Only index 0 is used; with three hot words, for example, the search box
                        // shows the first one's keywords.
                        mView.onDataUpdated(hotWord.get(0).getKeywords());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged and printed: showLoadFailed is not called, so
                        // the search box keeps its previous text.
                        Log.e(TAG, "onError------------------ = " + e );
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void releaseData() {

    }
}
