/*
 * Fills a BaseMvpLazyFragment's injected presenter field from a Provider. injectMembers rejects a
 * null fragment, while the static injectMPresenter sets the field directly.
 */
package com.common.base.test;

import com.common.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpLazyFragment_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseMvpLazyFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseMvpLazyFragment_MembersInjector(Provider<P> mPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails at the
    // first get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseMvpLazyFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseMvpLazyFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpLazyFragment<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider again, so a recreated view can receive a different
    // presenter, depending on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <P extends BasePresenter> void injectMPresenter(
      BaseMvpLazyFragment<P> instance, Provider<P> mPresenterProvider) {
    // Without the null check, a null instance throws a NullPointerException at this assignment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
