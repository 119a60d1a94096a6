/*
 * Exposes PageModule.provideMineFragment() as a Dagger Factory. Each get() delegates to the module
 * and rejects null with NullPointerException. create returns a new factory for a module, and
 * proxyProvideMineFragment calls the method directly, without the null check.
 */
package com.dormeria.bbfs.di.module;

import com.dormeria.bbfs.ui.mine.MineFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvideMineFragmentFactory implements Factory<MineFragment> {
    private final PageModule module;

    public PageModule_ProvideMineFragmentFactory(PageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MineFragment get() {
        return Preconditions.checkNotNull(
                module.provideMineFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineFragment> create(PageModule module) {
        return new PageModule_ProvideMineFragmentFactory(module);
    }

    /** Proxies {@link PageModule#provideMineFragment()}. */
    public static MineFragment proxyProvideMineFragment(PageModule instance) {
        return instance.provideMineFragment();
    }
}
