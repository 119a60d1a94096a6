/*
 * Supplies RecipePagePresenter instances to the injection graph: each get() pulls a CommonApis
 * from its provider, builds the presenter with it, and runs the members injector on the new
 * instance before returning it.
 */
package com.dormeria.bbfs.ui.recipepage;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecipePagePresenter_Factory implements Factory<RecipePagePresenter> {
  private final MembersInjector<RecipePagePresenter> recipePagePresenterMembersInjector;

  private final Provider<CommonApis> commonApisProvider;

  public RecipePagePresenter_Factory(
      MembersInjector<RecipePagePresenter> recipePagePresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    // These null checks take effect only when Java assertions are enabled at runtime.
    assert recipePagePresenterMembersInjector != null;
    this.recipePagePresenterMembersInjector = recipePagePresenterMembersInjector;
    assert commonApisProvider != null;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public RecipePagePresenter get() {
    // The provider is read on every get(), so each call builds a separate presenter.
    return MembersInjectors.injectMembers(
        recipePagePresenterMembersInjector, new RecipePagePresenter(commonApisProvider.get()));
  }

  public static Factory<RecipePagePresenter> create(
      MembersInjector<RecipePagePresenter> recipePagePresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    return new RecipePagePresenter_Factory(recipePagePresenterMembersInjector, commonApisProvider);
  }
}
