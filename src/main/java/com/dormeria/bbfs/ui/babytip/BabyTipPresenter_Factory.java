/*
 * Builds a BabyTipPresenter on each get call. It takes a CommonApis from its provider, passes it
 * to the constructor, then runs the members injector over the new presenter and returns it. Both
 * collaborators are stored at construction, and create is a static shortcut to the constructor.
 */
package com.dormeria.bbfs.ui.babytip;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BabyTipPresenter_Factory implements Factory<BabyTipPresenter> {
  private final MembersInjector<BabyTipPresenter> babyTipPresenterMembersInjector;

  private final Provider<CommonApis> commonApisProvider;

  public BabyTipPresenter_Factory(
      MembersInjector<BabyTipPresenter> babyTipPresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise nulls are stored and fail
    // on the first get.
    assert babyTipPresenterMembersInjector != null;
    this.babyTipPresenterMembersInjector = babyTipPresenterMembersInjector;
    assert commonApisProvider != null;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public BabyTipPresenter get() {
    // Nothing is cached, so every get call creates a new presenter and pulls a CommonApis from the
    // provider again.
    return MembersInjectors.injectMembers(babyTipPresenterMembersInjector,
        new BabyTipPresenter(commonApisProvider.get()));
  }

  public static Factory<BabyTipPresenter> create(
      MembersInjector<BabyTipPresenter> babyTipPresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {  
    return new BabyTipPresenter_Factory(babyTipPresenterMembersInjector, commonApisProvider);
  }
}
