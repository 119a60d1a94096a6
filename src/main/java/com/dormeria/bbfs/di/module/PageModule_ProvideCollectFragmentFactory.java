/*
 * Exposes PageModule.provideCollectFragment() as a Dagger Factory. Every get() calls the module
 * method again and throws NullPointerException if it yields null. create wraps a module in a new
 * instance, and proxyProvideCollectFragment reaches the method directly without checking for null.
 */
package com.dormeria.bbfs.di.module;

import com.dormeria.bbfs.ui.collect.CollectFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvideCollectFragmentFactory implements Factory<CollectFragment> {
    private final PageModule module;

    public PageModule_ProvideCollectFragmentFactory(PageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CollectFragment get() {
        return Preconditions.checkNotNull(
                module.provideCollectFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CollectFragment> create(PageModule module) {
        return new PageModule_ProvideCollectFragmentFactory(module);
    }

    /** Proxies {@link PageModule#provideCollectFragment()}. */
    public static CollectFragment proxyProvideCollectFragment(PageModule instance) {
        return instance.provideCollectFragment();
    }
}
