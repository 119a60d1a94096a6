/*
 * Assigns the activity's mPresenter field from a Provider of TodayMealPresenter and rejects a null
 * activity. The static helper does the same assignment for a given provider without the null
 * check.
 */
package com.dormeria.bbfs.ui.home.todaymeal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayMealAcitivty_MembersInjector
    implements MembersInjector<TodayMealAcitivty> {
  private final Provider<TodayMealPresenter> mPresenterProvider;

  public TodayMealAcitivty_MembersInjector(Provider<TodayMealPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TodayMealAcitivty> create(
      Provider<TodayMealPresenter> mPresenterProvider) {
    return new TodayMealAcitivty_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TodayMealAcitivty instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether presenters are shared depends on how the
    // provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      TodayMealAcitivty instance, Provider<TodayMealPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
