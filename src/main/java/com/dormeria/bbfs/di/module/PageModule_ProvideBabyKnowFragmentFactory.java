/*
 * Exposes PageModule.provideBabyKnowFragment() as a Dagger Factory. get() calls the module method
 * every time and throws NullPointerException with a message if it returns null. create wraps a
 * module in a new factory, while proxyProvideBabyKnowFragment calls the method directly without
 * that null check.
 */
package com.dormeria.bbfs.di.module;

import com.dormeria.bbfs.ui.babytip.BabyKnowFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvideBabyKnowFragmentFactory implements Factory<BabyKnowFragment> {
    private final PageModule module;

    public PageModule_ProvideBabyKnowFragmentFactory(PageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BabyKnowFragment get() {
        return Preconditions.checkNotNull(
                module.provideBabyKnowFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BabyKnowFragment> create(PageModule module) {
        return new PageModule_ProvideBabyKnowFragmentFactory(module);
    }

    /** Proxies {@link PageModule#provideBabyKnowFragment()}. */
    public static BabyKnowFragment proxyProvideBabyKnowFragment(PageModule instance) {
        return instance.provideBabyKnowFragment();
    }
}
