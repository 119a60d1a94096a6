/*
 * Fills SearchActivity's three injected fields from providers. The constructor and create keep the
 * providers. injectMembers asks each one for a value in order: presenter, home fragment, result
 * fragment. Each static inject method sets a single field from the provider it is given.
 */
package com.dormeria.bbfs.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
    private final Provider<SearchPresenter> mPresenterProvider;
    private final Provider<SearchHomeFragment> searchHomeFragmentProvider;
    private final Provider<SearchResultFragment> searchResultFragmentProvider;

    public SearchActivity_MembersInjector(Provider<SearchPresenter> mPresenterProvider, Provider<SearchHomeFragment> searchHomeFragmentProvider, Provider<SearchResultFragment> searchResultFragmentProvider) {
        // These checks run only when Java assertions are enabled; without them a null provider is
        // stored and fails on first injection.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert searchHomeFragmentProvider != null;
        this.searchHomeFragmentProvider = searchHomeFragmentProvider;
        assert searchResultFragmentProvider != null;
        this.searchResultFragmentProvider = searchResultFragmentProvider;
    }

    public static MembersInjector<SearchActivity> create(Provider<SearchPresenter> mPresenterProvider, Provider<SearchHomeFragment> searchHomeFragmentProvider, Provider<SearchResultFragment> searchResultFragmentProvider) {
        return new SearchActivity_MembersInjector(mPresenterProvider, searchHomeFragmentProvider, searchResultFragmentProvider);
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        // A null target is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
        instance.searchHomeFragment = searchHomeFragmentProvider.get();
        instance.searchResultFragment = searchResultFragmentProvider.get();
    }

    public static void injectMPresenter(SearchActivity instance, Provider<SearchPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectSearchHomeFragment(SearchActivity instance, Provider<SearchHomeFragment> searchHomeFragmentProvider) {
        instance.searchHomeFragment = searchHomeFragmentProvider.get();
    }

    public static void injectSearchResultFragment(SearchActivity instance, Provider<SearchResultFragment> searchResultFragmentProvider) {
        instance.searchResultFragment = searchResultFragmentProvider.get();
    }
}
