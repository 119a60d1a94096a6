/*
 * Creates a MainFramePresenter with its no-argument constructor, then runs the stored members
 * injector on it, returning a new instance from every get call. The assert in the constructor only
 * checks for a null injector when assertions are enabled.
 */
package com.dormeria.bbfs.ui.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainFramePresenter_Factory implements Factory<MainFramePresenter> {
    private final MembersInjector<MainFramePresenter> mainFramePresenterMembersInjector;

    public MainFramePresenter_Factory(MembersInjector<MainFramePresenter> mainFramePresenterMembersInjector) {
        assert mainFramePresenterMembersInjector != null;
        this.mainFramePresenterMembersInjector = mainFramePresenterMembersInjector;
    }

    @Override
    public MainFramePresenter get() {
        return MembersInjectors.injectMembers(this.mainFramePresenterMembersInjector, new MainFramePresenter());
    }

    public static Factory<MainFramePresenter> create(MembersInjector<MainFramePresenter> mainFramePresenterMembersInjector) {
        return new MainFramePresenter_Factory(mainFramePresenterMembersInjector);
    }
}
