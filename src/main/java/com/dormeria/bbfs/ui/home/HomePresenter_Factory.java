/*
 * Supplies HomePresenter instances for Dagger. get builds a new presenter around a CommonApis
 * taken from the provider, then runs the members injector on it, so constructor injection comes
 * before member injection. Nothing is cached here, and each get call returns a new presenter.
 */
package com.dormeria.bbfs.ui.home;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<CommonApis> commonApisProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    // These asserts check the arguments only when assertions are enabled at run time.
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert commonApisProvider != null;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public HomePresenter get() {
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter(commonApisProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    return new HomePresenter_Factory(homePresenterMembersInjector, commonApisProvider);
  }
}
