/*
 * Search presenter with no state and nothing to release; it exists so that the screen can get one
 * injected.
 */
package com.dormeria.bbfs.ui.search;

import com.common.base.AbsBasePresenter;

import javax.inject.Inject;

public class SearchPresenter extends AbsBasePresenter<SearchContract.View> implements SearchContract.Presenter {

    @Inject
    public SearchPresenter() {
    }

    @Override
    public void releaseData() {

    }
}
