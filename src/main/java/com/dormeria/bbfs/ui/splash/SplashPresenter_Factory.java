/*
 * Builds SplashPresenter instances for the dependency graph. get takes a CommonApis from its
 * provider and passes it to the presenter's constructor. It then runs the members injector on the
 * new object and returns it, so each call makes a fresh presenter. create is a static shorthand
 * for the constructor.
 */
package com.dormeria.bbfs.ui.splash;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;
    private final Provider<CommonApis> mCommonApisProvider;

    public SplashPresenter_Factory(MembersInjector<SplashPresenter> splashPresenterMembersInjector, Provider<CommonApis> mCommonApisProvider) {
        assert splashPresenterMembersInjector != null;
        this.splashPresenterMembersInjector = splashPresenterMembersInjector;
        assert mCommonApisProvider != null;
        this.mCommonApisProvider = mCommonApisProvider;
    }

    @Override
    public SplashPresenter get() {
        return MembersInjectors.injectMembers(this.splashPresenterMembersInjector, new SplashPresenter(this.mCommonApisProvider.get()));
    }

    public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> splashPresenterMembersInjector, Provider<CommonApis> mCommonApisProvider) {
        return new SplashPresenter_Factory(splashPresenterMembersInjector, mCommonApisProvider);
    }
}
