/*
 * Fills the presenter field of a RecipePageActivity from a provider, taking a value from the
 * provider on each injection, so whether the activity gets a new or a shared presenter depends on
 * the provider.
 */
package com.dormeria.bbfs.ui.recipepage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipePageActivity_MembersInjector
    implements MembersInjector<RecipePageActivity> {
  private final Provider<RecipePagePresenter> mPresenterProvider;

  public RecipePageActivity_MembersInjector(Provider<RecipePagePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecipePageActivity> create(
      Provider<RecipePagePresenter> mPresenterProvider) {
    return new RecipePageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecipePageActivity instance) {
    // Rejects a null activity up front with a NullPointerException instead of failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that writes the same field without the null check on the activity.
   */
  public static void injectMPresenter(
      RecipePageActivity instance, Provider<RecipePagePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
