/*
 * Injects SearchHomeFragment's presenter. The field belongs to BaseMvpFragment, so the assignment
 * is handed to BaseMvpFragment_MembersInjector with the stored provider.
 */
package com.dormeria.bbfs.ui.search;

import com.common.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHomeFragment_MembersInjector implements MembersInjector<SearchHomeFragment> {
    private final Provider<SearchHomePresenter> mPresenterProvider;

    public SearchHomeFragment_MembersInjector(Provider<SearchHomePresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SearchHomeFragment> create(Provider<SearchHomePresenter> mPresenterProvider) {
        return new SearchHomeFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SearchHomeFragment instance) {
        // A null target is rejected before the presenter provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
