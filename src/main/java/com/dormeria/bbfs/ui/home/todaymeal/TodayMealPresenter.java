/*
 * Keeps the CommonApis passed to its injectable constructor, but loadData and releaseData are
 * empty, so the presenter requests and frees nothing.
 */
package com.dormeria.bbfs.ui.home.todaymeal;

import com.common.base.AbsBasePresenter;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.ui.babytip.BabyTipContract;

import javax.inject.Inject;

public class TodayMealPresenter extends AbsBasePresenter<BabyTipContract.View> implements TodayMealContract.Presenter {

    private CommonApis mCommonApis;

    @Inject
    public TodayMealPresenter(CommonApis commonApis) {
        mCommonApis = commonApis;

    }
    @Override
    public void loadData() {
    }


    @Override
    public void releaseData() {
    }





}
