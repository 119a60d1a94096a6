/*
 * Sets EatOrNotActivity's mPresenter field from a Provider, so each injection asks the provider
 * for a presenter. injectMembers rejects a null activity with a NullPointerException, while the
 * static injectMPresenter assigns the field directly without that check.
 */
package com.dormeria.bbfs.ui.home.eatornot;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EatOrNotActivity_MembersInjector
    implements MembersInjector<EatOrNotActivity> {
  private final Provider<EatOrNotPresenter> mPresenterProvider;

  public EatOrNotActivity_MembersInjector(Provider<EatOrNotPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EatOrNotActivity> create(
      Provider<EatOrNotPresenter> mPresenterProvider) {
    return new EatOrNotActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EatOrNotActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which is why this class shares the activity's
    // package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      EatOrNotActivity instance, Provider<EatOrNotPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
