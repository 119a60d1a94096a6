/*
 * Exposes PageModule.provideTestFragment() as a Dagger Factory. get() calls the module method
 * every time and throws NullPointerException with a message on null. create wraps a module in a
 * new factory, and proxyProvideTestFragment calls the method directly, leaving out the null check.
 */
package com.dormeria.bbfs.di.module;

import com.dormeria.bbfs.ui.babytip.base.TestFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvideTestFragmentFactory implements Factory<TestFragment> {
    private final PageModule module;

    public PageModule_ProvideTestFragmentFactory(PageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TestFragment get() {
        return Preconditions.checkNotNull(
                module.provideTestFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TestFragment> create(PageModule module) {
        return new PageModule_ProvideTestFragmentFactory(module);
    }

    /** Proxies {@link PageModule#provideTestFragment()}. */
    public static TestFragment proxyProvideTestFragment(PageModule instance) {
        return instance.provideTestFragment();
    }
}
