/*
 * Dagger factory for CategoryPresenter. Each get call constructs a presenter with a CommonApis
 * from the provider, then runs the members injector over it and returns the injected instance.
 * create just wraps the injector and provider in a new factory.
 */
package com.dormeria.bbfs.ui.category;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final MembersInjector<CategoryPresenter> categoryPresenterMembersInjector;

  private final Provider<CommonApis> commonApisProvider;

  public CategoryPresenter_Factory(
      MembersInjector<CategoryPresenter> categoryPresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    assert categoryPresenterMembersInjector != null;
    this.categoryPresenterMembersInjector = categoryPresenterMembersInjector;
    assert commonApisProvider != null;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public CategoryPresenter get() {
    // Construction comes first and member injection second, so fields set by the injector are
    // unset while the constructor runs.
    return MembersInjectors.injectMembers(
        categoryPresenterMembersInjector, new CategoryPresenter(commonApisProvider.get()));
  }

  public static Factory<CategoryPresenter> create(
      MembersInjector<CategoryPresenter> categoryPresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    return new CategoryPresenter_Factory(categoryPresenterMembersInjector, commonApisProvider);
  }
}
