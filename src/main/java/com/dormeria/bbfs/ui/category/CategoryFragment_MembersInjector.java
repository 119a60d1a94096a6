/*
 * Injects a CategoryFragment's presenter by handing the fragment and a CategoryPresenter provider
 * to the base fragment's injector. The constructor and create only store the provider, and
 * injectMembers does the work each time it is called.
 */
package com.dormeria.bbfs.ui.category;

import com.common.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<CategoryPresenter> mPresenterProvider;

  public CategoryFragment_MembersInjector(Provider<CategoryPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CategoryFragment> create(Provider<CategoryPresenter> mPresenterProvider) {
    return new CategoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    // A null fragment fails here with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
