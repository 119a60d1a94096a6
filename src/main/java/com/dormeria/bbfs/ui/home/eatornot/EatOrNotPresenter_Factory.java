/*
 * Builds EatOrNotPresenter instances for Dagger: each get() call asks commonApisProvider for a
 * CommonApis, passes it to the constructor, then runs the members injector on the new presenter
 * and returns it.
 */
package com.dormeria.bbfs.ui.home.eatornot;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EatOrNotPresenter_Factory implements Factory<EatOrNotPresenter> {
  private final MembersInjector<EatOrNotPresenter> eatOrNotPresenterMembersInjector;

  private final Provider<CommonApis> commonApisProvider;

  public EatOrNotPresenter_Factory(
      MembersInjector<EatOrNotPresenter> eatOrNotPresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    assert eatOrNotPresenterMembersInjector != null;
    this.eatOrNotPresenterMembersInjector = eatOrNotPresenterMembersInjector;
    assert commonApisProvider != null;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public EatOrNotPresenter get() {
    // A new presenter is made on every call, so any caching or scoping must come from the
    // component that uses this factory.
    return MembersInjectors.injectMembers(
        eatOrNotPresenterMembersInjector, new EatOrNotPresenter(commonApisProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<EatOrNotPresenter> create(
      MembersInjector<EatOrNotPresenter> eatOrNotPresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    return new EatOrNotPresenter_Factory(eatOrNotPresenterMembersInjector, commonApisProvider);
  }
}
