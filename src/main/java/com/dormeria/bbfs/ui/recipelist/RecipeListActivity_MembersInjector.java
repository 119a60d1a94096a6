/*
 * Injects RecipeListActivity's mPresenter field from a provider, so that field must stay
 * non-private. injectMembers rejects a null activity, while the static injectMPresenter makes the
 * same assignment without that check. Each call asks the provider again.
 */
package com.dormeria.bbfs.ui.recipelist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeListActivity_MembersInjector
    implements MembersInjector<RecipeListActivity> {
  private final Provider<RecipeListPresenter> mPresenterProvider;

  public RecipeListActivity_MembersInjector(Provider<RecipeListPresenter> mPresenterProvider) {
    // This assert runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecipeListActivity> create(
      Provider<RecipeListPresenter> mPresenterProvider) {
    return new RecipeListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecipeListActivity instance) {
    // Fails at once with a clear message instead of a later NullPointerException on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      RecipeListActivity instance, Provider<RecipeListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
