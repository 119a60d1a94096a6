/*
 * Presenter for the main screen with an injectable no-argument constructor; loadData and
 * releaseData both do nothing.
 */
package com.dormeria.bbfs.ui.main;

import com.common.base.AbsBasePresenter;

import javax.inject.Inject;

public class MainFramePresenter extends AbsBasePresenter<MainFrameContract.View> implements MainFrameContract.Presenter {
    @Inject
    public MainFramePresenter() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }
}
