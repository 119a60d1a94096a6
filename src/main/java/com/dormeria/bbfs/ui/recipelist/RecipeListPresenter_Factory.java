/*
 * Builds RecipeListPresenter instances for dependency injection. Each get() constructs a new
 * presenter with a CommonApis taken from the provider, runs the members injector on it, and
 * returns it.
 */
package com.dormeria.bbfs.ui.recipelist;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecipeListPresenter_Factory implements Factory<RecipeListPresenter> {
  private final MembersInjector<RecipeListPresenter> recipeListPresenterMembersInjector;

  private final Provider<CommonApis> commonApisProvider;

  public RecipeListPresenter_Factory(
      MembersInjector<RecipeListPresenter> recipeListPresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as it is.
    assert recipeListPresenterMembersInjector != null;
    this.recipeListPresenterMembersInjector = recipeListPresenterMembersInjector;
    assert commonApisProvider != null;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public RecipeListPresenter get() {
    // A fresh presenter is built on every call; no instance is kept here.
    return MembersInjectors.injectMembers(
        recipeListPresenterMembersInjector,
        new RecipeListPresenter(commonApisProvider.get()));
  }

  public static Factory<RecipeListPresenter> create(
      MembersInjector<RecipeListPresenter> recipeListPresenterMembersInjector,
      Provider<CommonApis> commonApisProvider) {
    return new RecipeListPresenter_Factory(recipeListPresenterMembersInjector, commonApisProvider);
  }
}
