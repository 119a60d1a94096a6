/*
 * Fills RecipeNativeActivity's presenter field from a Provider. injectMembers rejects a null
 * activity with NullPointerException and assigns a fresh get() result on each call. The static
 * injectMPresenter does the same assignment without the null check. The constructor's assert only
 * runs when assertions are enabled.
 */
package com.dormeria.bbfs.ui.recipepage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeNativeActivity_MembersInjector implements MembersInjector<RecipeNativeActivity> {

    private final Provider<RecipeNativePresenter> mPresenterProvider;

    public RecipeNativeActivity_MembersInjector(Provider<RecipeNativePresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RecipeNativeActivity> create(Provider<RecipeNativePresenter> mPresenterProvider) {
        return new RecipeNativeActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(RecipeNativeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get() ;
    }


    public static void injectMPresenter(RecipeNativeActivity instance, Provider<RecipeNativePresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get() ;
    }
}
