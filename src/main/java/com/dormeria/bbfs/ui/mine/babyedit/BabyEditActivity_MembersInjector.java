/*
 * Fills BabyEditActivity's mPresenter field from a Provider. injectMembers rejects a null activity
 * and then assigns mPresenterProvider.get(); the static injectMPresenter does the same assignment
 * without that check. The constructor's assert runs only when assertions are enabled.
 */
package com.dormeria.bbfs.ui.mine.babyedit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BabyEditActivity_MembersInjector implements MembersInjector<BabyEditActivity> {
  private final Provider<BabyEditPresenter> mPresenterProvider;

  public BabyEditActivity_MembersInjector(Provider<BabyEditPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BabyEditActivity> create(
      Provider<BabyEditPresenter> mPresenterProvider) {
    return new BabyEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BabyEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      BabyEditActivity instance, Provider<BabyEditPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
