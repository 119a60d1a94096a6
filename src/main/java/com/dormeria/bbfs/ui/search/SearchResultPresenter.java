/*
 * Runs one combined search for a keyword and reduces the answer to three yes/no flags for the
 * result tabs. getSearchRecipes calls CommonApis on a new thread, unwraps the response body,
 * switches to the main thread and reports through the view's onDataUpdated. The subscription's
 * Disposable goes to registerRx on the base presenter, and loadData and releaseData do nothing.
 */
package com.dormeria.bbfs.ui.search;

import com.common.base.AbsBasePresenter;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.model.bean.TTDataResponse;
import com.dormeria.bbfs.model.bean.search.AllSearchBeanEx;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SearchResultPresenter extends AbsBasePresenter<SearchResultContract.View>
        implements SearchResultContract.Presenter {
    private static final String TAG = "cyh" + SearchResultPresenter.class.getSimpleName();
    private CommonApis mCommonApis;

    @Inject
    public SearchResultPresenter(CommonApis mCommonApis) {
        this.mCommonApis = mCommonApis;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void releaseData() {
    }

    public void getSearchRecipes(int type, String keyword) {
        // The call always sends 0 and page 1 around the keyword, whatever type is passed in.
        mCommonApis.getAllSearchBean(0, keyword, 1)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<TTDataResponse<AllSearchBeanEx>, AllSearchBeanEx>() {
                    @Override
                    public AllSearchBeanEx apply(TTDataResponse<AllSearchBeanEx> allSearchBeanTTDataResponse) throws Exception {
                        // Only the body is passed downstream; the wrapper around it is dropped
                        // here.
                        return allSearchBeanTTDataResponse.getBody();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllSearchBeanEx>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                    }

                    @Override
                    public void onNext(AllSearchBeanEx allSearchBeanAllSearchBeanEx) {
                        // A null body produces no callback, so the tab dots keep their previous
                        // state. A list counts only when it is non-null and non-empty: a foodList
                        // with 3 entries, an empty ablumList and a null iseatList give (true,
                        // false, false).
                        if (allSearchBeanAllSearchBeanEx != null) {
                            Boolean hasRecipe = false;
                            Boolean hasBabyknow = false;
                            Boolean hasEatOrNot = false;
                            if (allSearchBeanAllSearchBeanEx.getList().getFoodList() != null && allSearchBeanAllSearchBeanEx.getList().getFoodList().size() > 0)
                                hasRecipe = true;
                            if (allSearchBeanAllSearchBeanEx.getList().getAblumList() != null && allSearchBeanAllSearchBeanEx.getList().getAblumList().size() > 0)
                                hasBabyknow = true;
                            if (allSearchBeanAllSearchBeanEx.getList().getIseatList() != null && allSearchBeanAllSearchBeanEx.getList().getIseatList().size() > 0)
                                hasEatOrNot = true;
                            mView.onDataUpdated(hasRecipe,hasBabyknow,hasEatOrNot);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed to the stack trace; no view method runs.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
