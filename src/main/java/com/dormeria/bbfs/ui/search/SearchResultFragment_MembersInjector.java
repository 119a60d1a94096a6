/*
 * Fills the presenter of a SearchResultFragment for Dagger: injectMembers rejects a null fragment
 * with a NullPointerException, otherwise hands the fragment and the presenter provider to
 * BaseMvpFragment_MembersInjector.injectMPresenter. The provider is checked only by assert, which
 * runs only when assertions are enabled.
 */
package com.dormeria.bbfs.ui.search;

import com.common.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector
    implements MembersInjector<SearchResultFragment> {
  private final Provider<SearchResultPresenter> mPresenterProvider;

  public SearchResultFragment_MembersInjector(
      Provider<SearchResultPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchResultFragment> create(
      Provider<SearchResultPresenter> mPresenterProvider) {
    return new SearchResultFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
