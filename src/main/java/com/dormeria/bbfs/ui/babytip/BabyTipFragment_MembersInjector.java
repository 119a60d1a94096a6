/*
 * Sets the presenter on a BabyTipFragment. The constructor stores the presenter provider without
 * calling it. Each injectMembers call passes the fragment and that provider to
 * BaseMvpFragment_MembersInjector.injectMPresenter, and create is a static shortcut to the
 * constructor.
 */
package com.dormeria.bbfs.ui.babytip;

import com.common.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BabyTipFragment_MembersInjector implements MembersInjector<BabyTipFragment> {
  private final Provider<BabyTipPresenter> mPresenterProvider;

  public BabyTipFragment_MembersInjector(Provider<BabyTipPresenter> mPresenterProvider) {  
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails on first injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BabyTipFragment> create(Provider<BabyTipPresenter> mPresenterProvider) {  
      return new BabyTipFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BabyTipFragment instance) {  
    // A null fragment is rejected here, before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
  }

}
