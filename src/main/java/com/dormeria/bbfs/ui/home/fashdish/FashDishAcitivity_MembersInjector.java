/*
 * Supplies the activity's presenter: injectMembers takes a FashDishPresenter from the stored
 * provider and writes it straight into the package-visible mPresenter field, which this class can
 * reach because it sits in the same package.
 */
package com.dormeria.bbfs.ui.home.fashdish;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FashDishAcitivity_MembersInjector implements MembersInjector<FashDishAcitivity> {
  private final Provider<FashDishPresenter> mPresenterProvider;

  public FashDishAcitivity_MembersInjector(Provider<FashDishPresenter> mPresenterProvider) {
    // This assert checks the provider only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FashDishAcitivity> create(Provider<FashDishPresenter> mPresenterProvider) {
      return new FashDishAcitivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FashDishAcitivity instance) {
    // Unlike the static injectMPresenter, this path rejects a null activity with an explicit
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(FashDishAcitivity instance, Provider<FashDishPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
