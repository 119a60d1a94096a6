/*
 * Dagger members injector that fills BirthChooseActivity.mPresenter from a Provider. injectMembers
 * rejects a null activity with NullPointerException and calls Provider.get() each time it runs.
 */
package com.dormeria.bbfs.ui.birth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BirthChooseActivity_MembersInjector
    implements MembersInjector<BirthChooseActivity> {
  private final Provider<BirthChoosePresenter> mPresenterProvider;

  public BirthChooseActivity_MembersInjector(Provider<BirthChoosePresenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider fails
    // later, at the first injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BirthChooseActivity> create(
      Provider<BirthChoosePresenter> mPresenterProvider) {
    return new BirthChooseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BirthChooseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant with no null check on instance, so a null activity fails with a plain
   * NullPointerException.
   */
  public static void injectMPresenter(
      BirthChooseActivity instance, Provider<BirthChoosePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
