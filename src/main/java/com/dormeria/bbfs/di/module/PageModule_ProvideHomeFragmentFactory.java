/*
 * Exposes PageModule.provideHomeFragment() as a Dagger Factory. get() calls the module method each
 * time and throws NullPointerException with a message on a null result. create wraps a module, and
 * proxyProvideHomeFragment calls the method directly, unchecked.
 */
package com.dormeria.bbfs.di.module;

import com.dormeria.bbfs.ui.home.HomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvideHomeFragmentFactory implements Factory<HomeFragment> {
    private final PageModule module;

    public PageModule_ProvideHomeFragmentFactory(PageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HomeFragment get() {
        return Preconditions.checkNotNull(
                module.provideHomeFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeFragment> create(PageModule module) {
        return new PageModule_ProvideHomeFragmentFactory(module);
    }

    /** Proxies {@link PageModule#provideHomeFragment()}. */
    public static HomeFragment proxyProvideHomeFragment(PageModule instance) {
        return instance.provideHomeFragment();
    }
}
