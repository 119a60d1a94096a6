/*
 * Sets TestFragment's mPresenter field from a Provider of NewsListPresenter. injectMembers rejects
 * a null fragment with a NullPointerException and asks the provider for a presenter on each call.
 */
package com.dormeria.bbfs.ui.babytip.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestFragment_MembersInjector implements MembersInjector<TestFragment> {
  private final Provider<NewsListPresenter> mPresenterProvider;

  public TestFragment_MembersInjector(Provider<NewsListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TestFragment> create(Provider<NewsListPresenter> mPresenterProvider) {
    return new TestFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TestFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, so mPresenter must stay visible to this package and cannot be
    // private.
    instance.mPresenter = mPresenterProvider.get();
  }
}
