/*
 * Exposes PageModule.provideBabyTipFragment() as a Dagger Factory. Each get() calls the module
 * method anew and rejects a null result with NullPointerException. create returns a new factory
 * over the given module, and proxyProvideBabyTipFragment invokes the method directly with no null
 * check.
 */
package com.dormeria.bbfs.di.module;

import com.dormeria.bbfs.ui.babytip.BabyTipFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvideBabyTipFragmentFactory implements Factory<BabyTipFragment> {
    private final PageModule module;

    public PageModule_ProvideBabyTipFragmentFactory(PageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BabyTipFragment get() {
        return Preconditions.checkNotNull(
                module.provideBabyTipFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BabyTipFragment> create(PageModule module) {
        return new PageModule_ProvideBabyTipFragmentFactory(module);
    }

    /** Proxies {@link PageModule#provideBabyTipFragment()}. */
    public static BabyTipFragment proxyProvideBabyTipFragment(PageModule instance) {
        return instance.provideBabyTipFragment();
    }
}
