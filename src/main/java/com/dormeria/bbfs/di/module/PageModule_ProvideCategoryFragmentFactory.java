/*
 * Exposes PageModule.provideCategoryFragment() as a Dagger Factory. get() delegates to the module
 * on every call and turns a null return into a NullPointerException with a message. create builds
 * a factory for a module, and proxyProvideCategoryFragment calls the provider method directly,
 * skipping the null check.
 */
package com.dormeria.bbfs.di.module;

import com.dormeria.bbfs.ui.category.CategoryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvideCategoryFragmentFactory implements Factory<CategoryFragment> {
    private final PageModule module;

    public PageModule_ProvideCategoryFragmentFactory(PageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CategoryFragment get() {
        return Preconditions.checkNotNull(
                module.provideCategoryFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CategoryFragment> create(PageModule module) {
        return new PageModule_ProvideCategoryFragmentFactory(module);
    }

    /** Proxies {@link PageModule#provideCategoryFragment()}. */
    public static CategoryFragment proxyProvideCategoryFragment(PageModule instance) {
        return instance.provideCategoryFragment();
    }
}
