/*
 * Supplies RecipeNativePresenter instances to the injection graph: each get() pulls a CommonApis
 * from its provider, builds the presenter with it, then runs the members injector on that instance
 * before returning it.
 */
package com.dormeria.bbfs.ui.recipepage;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecipeNativePresenter_Factory implements Factory<RecipeNativePresenter> {
  private final MembersInjector<RecipeNativePresenter> recipeNativePresenterMembersInjector;

  private final Provider<CommonApis> commonApisProvider;

  public RecipeNativePresenter_Factory(
      MembersInjector<RecipeNativePresenter> recipeNativePresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    // These null checks run only when Java assertions are enabled.
    assert recipeNativePresenterMembersInjector != null;
    this.recipeNativePresenterMembersInjector = recipeNativePresenterMembersInjector;
    assert commonApisProvider != null;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public RecipeNativePresenter get() {
    return MembersInjectors.injectMembers(
        recipeNativePresenterMembersInjector, new RecipeNativePresenter(commonApisProvider.get()));
  }

  /**
   * Static entry point used to wire this factory; it only passes both dependencies to the
   * constructor.
   */
  public static Factory<RecipeNativePresenter> create(
      MembersInjector<RecipeNativePresenter> recipeNativePresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    return new RecipeNativePresenter_Factory(
        recipeNativePresenterMembersInjector, commonApisProvider);
  }
}
