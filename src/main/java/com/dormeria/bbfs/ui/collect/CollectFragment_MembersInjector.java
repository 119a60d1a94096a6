/*
 * Fills a CollectFragment's presenter by passing the fragment and a CollectPresenter provider to
 * the base fragment's injector. The constructor and create only keep the provider, and the work
 * happens in injectMembers.
 */
package com.dormeria.bbfs.ui.collect;

import com.common.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectFragment_MembersInjector implements MembersInjector<CollectFragment> {
  private final Provider<CollectPresenter> mPresenterProvider;

  public CollectFragment_MembersInjector(Provider<CollectPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectFragment> create(Provider<CollectPresenter> mPresenterProvider) {
    return new CollectFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
