/*
 * Presenter for the collect screen. It stores the injected CommonApis, but its loadData and
 * releaseData have empty bodies, so it makes no calls to the collect view.
 */
package com.dormeria.bbfs.ui.collect;

import com.common.base.AbsBasePresenter;
import com.dormeria.bbfs.model.api.CommonApis;

import javax.inject.Inject;

public class CollectPresenter extends AbsBasePresenter<CollectContract.View> implements CollectContract.Presenter {

    private static final String TAG = "cyh" + CollectPresenter.class.getSimpleName();

    private CommonApis mCommonApis;

    @Inject
    public CollectPresenter(CommonApis commonApis){
        this.mCommonApis = commonApis;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }
}
