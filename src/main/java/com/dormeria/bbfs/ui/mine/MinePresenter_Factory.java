/*
 * Builds MinePresenter for Dagger. get takes a CommonApis from the provider, passes it to the
 * constructor, and then runs the members injector on the new object. So constructor injection
 * always happens before member injection, and every get returns a new presenter. create is a
 * static shortcut for the constructor.
 */
package com.dormeria.bbfs.ui.mine;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;

  private final Provider<CommonApis> commonApisProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    // These asserts reject null only when JVM assertions are enabled; otherwise a null is stored
    // and surfaces later in get.
    assert minePresenterMembersInjector != null;
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    assert commonApisProvider != null;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public MinePresenter get() {
    // The provider is asked on each call, so whether presenters share one CommonApis depends on
    // the provider's scoping.
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector, new MinePresenter(commonApisProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    return new MinePresenter_Factory(minePresenterMembersInjector, commonApisProvider);
  }
}
