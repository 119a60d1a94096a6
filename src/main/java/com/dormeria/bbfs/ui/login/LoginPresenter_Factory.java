/*
 * Builds a LoginPresenter by passing the CommonApis value from its provider to the constructor,
 * then runs the members injector on the new object before returning it; each get call makes a
 * fresh presenter.
 */
package com.dormeria.bbfs.ui.login;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
    private final Provider<CommonApis> mCommonApisProvider;

    public LoginPresenter_Factory(MembersInjector<LoginPresenter> loginPresenterMembersInjector, Provider<CommonApis> mCommonApisProvider) {
        assert loginPresenterMembersInjector != null;
        this.loginPresenterMembersInjector = loginPresenterMembersInjector;
        assert mCommonApisProvider != null;
        this.mCommonApisProvider = mCommonApisProvider;
    }

    @Override
    public LoginPresenter get() {
        // Constructor injection comes first and field injection second, so injected fields are not
        // yet set while the constructor runs.
        return MembersInjectors.injectMembers(this.loginPresenterMembersInjector, new LoginPresenter(this.mCommonApisProvider.get()));
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> loginPresenterMembersInjector, Provider<CommonApis> mCommonApisProvider) {
        return new LoginPresenter_Factory(loginPresenterMembersInjector, mCommonApisProvider);
    }
}
