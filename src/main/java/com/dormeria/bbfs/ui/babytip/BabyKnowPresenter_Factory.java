/*
 * Builds a BabyKnowPresenter on each get call. It takes a CommonApis from its provider, passes it
 * to the constructor, then runs the members injector over the new presenter and returns it. Both
 * collaborators are stored at construction, and create is a static shortcut to the constructor.
 */
package com.dormeria.bbfs.ui.babytip;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BabyKnowPresenter_Factory implements Factory<BabyKnowPresenter> {
  private final MembersInjector<BabyKnowPresenter> babyKnowPresenterMembersInjector;

  private final Provider<CommonApis> commonApisProvider;

  public BabyKnowPresenter_Factory(
      MembersInjector<BabyKnowPresenter> babyKnowPresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise nulls are stored and fail
    // on the first get.
    assert babyKnowPresenterMembersInjector != null;
    this.babyKnowPresenterMembersInjector = babyKnowPresenterMembersInjector;
    assert commonApisProvider != null;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public BabyKnowPresenter get() {
    // Nothing is cached, so every get call creates a new presenter and pulls a CommonApis from the
    // provider again.
    return MembersInjectors.injectMembers(babyKnowPresenterMembersInjector,
        new BabyKnowPresenter(commonApisProvider.get()));
  }

  public static Factory<BabyKnowPresenter> create(
      MembersInjector<BabyKnowPresenter> babyKnowPresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {  
    return new BabyKnowPresenter_Factory(babyKnowPresenterMembersInjector, commonApisProvider);
  }
}
