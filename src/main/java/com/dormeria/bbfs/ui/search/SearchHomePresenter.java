/*
 * Presenter type for the search home view, built by injection with a CommonApis argument; the
 * words the fragment shows come from App and RealmHelper directly.
 */
package com.dormeria.bbfs.ui.search;

import com.common.base.AbsBasePresenter;
import com.dormeria.bbfs.model.api.CommonApis;

import javax.inject.Inject;

public class SearchHomePresenter extends AbsBasePresenter<SearchHomeContract.View> {
    private static final String TAG = SearchHomePresenter.class.getSimpleName();
    
    @Inject
    public SearchHomePresenter(CommonApis commonApis) {
    }
    
    @Override
    public void loadData() {
    
    }
    
    @Override
    public void releaseData() {
    
    }
}
