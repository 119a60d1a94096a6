/*
 * Sets the activity's mPresenter field from a Provider<EatOrNotListPresenter>. Each injection
 * takes its value from the provider's get(). injectMembers throws NullPointerException for a null
 * activity. The static injectMPresenter does the same assignment without that check.
 */
package com.dormeria.bbfs.ui.home.eatornot.eatornotlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EatOrNotListActivity_MembersInjector implements MembersInjector<EatOrNotListActivity> {
  private final Provider<EatOrNotListPresenter> mPresenterProvider;

  public EatOrNotListActivity_MembersInjector(Provider<EatOrNotListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EatOrNotListActivity> create(
      Provider<EatOrNotListPresenter> mPresenterProvider) {
    return new EatOrNotListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EatOrNotListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a new or a shared presenter depends on how the Provider's binding is
    // scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      EatOrNotListActivity instance, Provider<EatOrNotListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
