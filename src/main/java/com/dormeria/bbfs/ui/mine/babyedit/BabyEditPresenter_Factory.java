/*
 * Builds BabyEditPresenter for dependency injection. Each get call constructs a new presenter with
 * a CommonApis taken from the provider, then runs the members injector on that instance before
 * returning it. create is the static entry point that takes the same two dependencies.
 */
package com.dormeria.bbfs.ui.mine.babyedit;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BabyEditPresenter_Factory implements Factory<BabyEditPresenter> {
  private final MembersInjector<BabyEditPresenter> babyEditPresenterMembersInjector;

  private final Provider<CommonApis> commonApisProvider;

  public BabyEditPresenter_Factory(
      MembersInjector<BabyEditPresenter> babyEditPresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    // Java asserts run only when assertions are enabled at runtime, so these null checks can be
    // skipped.
    assert babyEditPresenterMembersInjector != null;
    this.babyEditPresenterMembersInjector = babyEditPresenterMembersInjector;
    assert commonApisProvider != null;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public BabyEditPresenter get() {
    // The constructor dependency is supplied first and member injection runs on the finished
    // object.
    return MembersInjectors.injectMembers(
        babyEditPresenterMembersInjector, new BabyEditPresenter(commonApisProvider.get()));
  }

  public static Factory<BabyEditPresenter> create(
      MembersInjector<BabyEditPresenter> babyEditPresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    return new BabyEditPresenter_Factory(babyEditPresenterMembersInjector, commonApisProvider);
  }
}
