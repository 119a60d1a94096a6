/*
 * Sets the presenter on a BabyKnowFragment. The constructor stores the presenter provider without
 * calling it. Each injectMembers call passes the fragment and that provider to
 * BaseMvpLazyFragment_MembersInjector.injectMPresenter, and create is a static shortcut to the
 * constructor.
 */
package com.dormeria.bbfs.ui.babytip;

import com.common.base.test.BaseMvpLazyFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BabyKnowFragment_MembersInjector implements MembersInjector<BabyKnowFragment> {
  private final Provider<BabyKnowPresenter> mPresenterProvider;

  public BabyKnowFragment_MembersInjector(Provider<BabyKnowPresenter> mPresenterProvider) {  
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, on first injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BabyKnowFragment> create(Provider<BabyKnowPresenter> mPresenterProvider) {  
      return new BabyKnowFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BabyKnowFragment instance) {  
    // A null fragment is rejected here, before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpLazyFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
  }

}
