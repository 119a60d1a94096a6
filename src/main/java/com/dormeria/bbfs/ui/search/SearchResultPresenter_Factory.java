/*
 * Builds SearchResultPresenter instances for Dagger. get constructs a new presenter from the
 * CommonApis the provider supplies, runs the members injector over it and returns that instance,
 * so each call yields a fresh presenter. create is a static shortcut to the constructor. Both
 * constructor arguments are checked only by assert, which has effect only when assertions are
 * enabled.
 */
package com.dormeria.bbfs.ui.search;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchResultPresenter_Factory implements Factory<SearchResultPresenter> {
  private final MembersInjector<SearchResultPresenter> searchResultPresenterMembersInjector;

  private final Provider<CommonApis> commonApisProvider;

  public SearchResultPresenter_Factory(
      MembersInjector<SearchResultPresenter> searchResultPresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    assert searchResultPresenterMembersInjector != null;
    this.searchResultPresenterMembersInjector = searchResultPresenterMembersInjector;
    assert commonApisProvider != null;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public SearchResultPresenter get() {
    return MembersInjectors.injectMembers(
        searchResultPresenterMembersInjector,
        new SearchResultPresenter(commonApisProvider.get()));
  }

  public static Factory<SearchResultPresenter> create(
      MembersInjector<SearchResultPresenter> searchResultPresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    return new SearchResultPresenter_Factory(
        searchResultPresenterMembersInjector, commonApisProvider);
  }
}
