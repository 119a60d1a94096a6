/*
 * Dagger factory for CollectPresenter. get builds a presenter from a CommonApis obtained through
 * the provider, runs the members injector on it, and returns it. create is the static shortcut to
 * a new factory holding the injector and provider.
 */
package com.dormeria.bbfs.ui.collect;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectPresenter_Factory implements Factory<CollectPresenter> {
  private final MembersInjector<CollectPresenter> collectPresenterMembersInjector;

  private final Provider<CommonApis> commonApisProvider;

  public CollectPresenter_Factory(
      MembersInjector<CollectPresenter> collectPresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    assert collectPresenterMembersInjector != null;
    this.collectPresenterMembersInjector = collectPresenterMembersInjector;
    assert commonApisProvider != null;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public CollectPresenter get() {
    // The provider is asked on each get, so every presenter from this factory receives whatever
    // CommonApis the provider yields at that moment.
    return MembersInjectors.injectMembers(
        collectPresenterMembersInjector, new CollectPresenter(commonApisProvider.get()));
  }

  public static Factory<CollectPresenter> create(
      MembersInjector<CollectPresenter> collectPresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    return new CollectPresenter_Factory(collectPresenterMembersInjector, commonApisProvider);
  }
}
