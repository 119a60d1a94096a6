/*
 * Builds BirthChoosePresenter instances for Dagger. Each get call constructs one with a CommonApis
 * taken from the provider, then runs the members injector on it before returning it. create is the
 * static entry point that wraps both dependencies in a new factory.
 */
package com.dormeria.bbfs.ui.birth;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BirthChoosePresenter_Factory implements Factory<BirthChoosePresenter> {
  private final MembersInjector<BirthChoosePresenter> birthChoosePresenterMembersInjector;

  private final Provider<CommonApis> commonApisProvider;

  public BirthChoosePresenter_Factory(
      MembersInjector<BirthChoosePresenter> birthChoosePresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    // These assert checks only run when Java assertions are enabled at runtime.
    assert birthChoosePresenterMembersInjector != null;
    this.birthChoosePresenterMembersInjector = birthChoosePresenterMembersInjector;
    assert commonApisProvider != null;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public BirthChoosePresenter get() {
    // The provider is asked for a CommonApis on every get call, and member injection happens only
    // after construction, so injected fields are still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        birthChoosePresenterMembersInjector,
        new BirthChoosePresenter(commonApisProvider.get()));
  }

  public static Factory<BirthChoosePresenter> create(
      MembersInjector<BirthChoosePresenter> birthChoosePresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    return new BirthChoosePresenter_Factory(birthChoosePresenterMembersInjector, commonApisProvider);
  }
}
