/*
 * Creates a TodayMealPresenter on each get call. It takes a CommonApis from its provider, passes
 * it to the constructor, and then runs the members injector over the new object. Nothing is
 * cached, so each call yields a new presenter.
 */
package com.dormeria.bbfs.ui.home.todaymeal;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TodayMealPresenter_Factory implements Factory<TodayMealPresenter> {
  private final MembersInjector<TodayMealPresenter> todayMealPresenterMembersInjector;

  private final Provider<CommonApis> commonApisProvider;

  public TodayMealPresenter_Factory(
      MembersInjector<TodayMealPresenter> todayMealPresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    // Both dependencies are required; these asserts only fire when JVM assertions are enabled.
    assert todayMealPresenterMembersInjector != null;
    this.todayMealPresenterMembersInjector = todayMealPresenterMembersInjector;
    assert commonApisProvider != null;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public TodayMealPresenter get() {
    // Constructor injection comes first, then field injection on the finished object; the injected
    // instance is what is returned.
    return MembersInjectors.injectMembers(
        todayMealPresenterMembersInjector, new TodayMealPresenter(commonApisProvider.get()));
  }

  public static Factory<TodayMealPresenter> create(
      MembersInjector<TodayMealPresenter> todayMealPresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    return new TodayMealPresenter_Factory(todayMealPresenterMembersInjector, commonApisProvider);
  }
}
