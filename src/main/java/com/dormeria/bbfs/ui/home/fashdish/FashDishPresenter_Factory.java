/*
 * Builds a FashDishPresenter on each get call. It takes a CommonApis from its provider, passes it
 * to the presenter's constructor, then runs the stored members injector on the new instance before
 * returning it. The static create method is a shortcut to the constructor.
 */
package com.dormeria.bbfs.ui.home.fashdish;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FashDishPresenter_Factory implements Factory<FashDishPresenter> {
  private final MembersInjector<FashDishPresenter> fashDishPresenterMembersInjector;
  private final Provider<CommonApis> commonApisProvider;

  public FashDishPresenter_Factory(MembersInjector<FashDishPresenter> fashDishPresenterMembersInjector, Provider<CommonApis> commonApisProvider) {  
    // These asserts check the arguments only when Java assertions are enabled; otherwise a null
    // provider goes unnoticed until get uses it.
    assert fashDishPresenterMembersInjector != null;
    this.fashDishPresenterMembersInjector = fashDishPresenterMembersInjector;
    assert commonApisProvider != null;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public FashDishPresenter get() {  
    // The presenter is constructed first because the members injector needs an instance to fill;
    // MembersInjectors.injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        fashDishPresenterMembersInjector, new FashDishPresenter(commonApisProvider.get()));
  }

  public static Factory<FashDishPresenter> create(MembersInjector<FashDishPresenter> fashDishPresenterMembersInjector, Provider<CommonApis> commonApisProvider) {  
    return new FashDishPresenter_Factory(fashDishPresenterMembersInjector, commonApisProvider);
  }
}
