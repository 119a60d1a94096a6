/*
 * Builds a new EatOrNotListPresenter on each get(). It passes CommonApis from its provider to the
 * injecting constructor, then runs the members injector on the new instance before returning it.
 * The static create wraps the constructor. The null asserts in the constructor only run when Java
 * assertions are enabled.
 */
package com.dormeria.bbfs.ui.home.eatornot.eatornotlist;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EatOrNotListPresenter_Factory implements Factory<EatOrNotListPresenter> {
  private final MembersInjector<EatOrNotListPresenter> eatOrNotListPresenterMembersInjector;
  private final Provider<CommonApis> commonApisProvider;

  public EatOrNotListPresenter_Factory(MembersInjector<EatOrNotListPresenter> eatOrNotListPresenterMembersInjector, Provider<CommonApis> commonApisProvider) {
    assert eatOrNotListPresenterMembersInjector != null;
    this.eatOrNotListPresenterMembersInjector = eatOrNotListPresenterMembersInjector;
    assert commonApisProvider != null;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public EatOrNotListPresenter get() {
    // The constructor dependency is supplied first; members injection then runs on the finished
    // object, and that object is returned.
    return MembersInjectors.injectMembers(eatOrNotListPresenterMembersInjector, new EatOrNotListPresenter(commonApisProvider.get()));
  }

  public static Factory<EatOrNotListPresenter> create(MembersInjector<EatOrNotListPresenter> eatOrNotListPresenterMembersInjector, Provider<CommonApis> commonApisProvider) {
    return new EatOrNotListPresenter_Factory(eatOrNotListPresenterMembersInjector, commonApisProvider);
  }
}
