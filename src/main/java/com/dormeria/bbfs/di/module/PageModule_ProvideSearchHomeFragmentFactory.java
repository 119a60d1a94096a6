/*
 * Exposes PageModule.provideSearchHomeFragment() as a Dagger Factory. get() calls the module
 * method on every request and throws NullPointerException with a message if it returns null.
 * create wraps a given module in a new factory, and proxyProvideSearchHomeFragment calls the
 * method directly with no null check.
 */
package com.dormeria.bbfs.di.module;

import com.dormeria.bbfs.ui.search.SearchHomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvideSearchHomeFragmentFactory implements Factory<SearchHomeFragment> {
    private final PageModule module;

    public PageModule_ProvideSearchHomeFragmentFactory(PageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SearchHomeFragment get() {
        return Preconditions.checkNotNull(
                module.provideSearchHomeFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchHomeFragment> create(PageModule module) {
        return new PageModule_ProvideSearchHomeFragmentFactory(module);
    }

    /** Proxies {@link PageModule#provideSearchHomeFragment()}. */
    public static SearchHomeFragment proxyProvideSearchHomeFragment(PageModule instance) {
        return instance.provideSearchHomeFragment();
    }
}
