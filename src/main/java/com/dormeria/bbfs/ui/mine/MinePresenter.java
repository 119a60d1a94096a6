/*
 * Holds the Mine screen's CommonApis, received through its injected constructor; its load and
 * release hooks are empty.
 */
package com.dormeria.bbfs.ui.mine;

import com.common.base.AbsBasePresenter;
import com.dormeria.bbfs.model.api.CommonApis;

import javax.inject.Inject;

public class MinePresenter extends AbsBasePresenter<MineContract.View> implements MineContract.Presenter {

    private static final String TAG = "dev" + MinePresenter.class.getSimpleName();
    private CommonApis mCommonApis;

    /**
     * This injectable constructor is what MinePresenter_Factory calls with a CommonApis from its
     * provider.
     */
    @Inject
    public MinePresenter(CommonApis commonApis) {
        mCommonApis = commonApis;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }
}
