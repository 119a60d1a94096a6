/*
 * Exposes PageModule.provideSearchResultFragment() as a Dagger Factory. Every get() asks the
 * module again and turns a null return into a NullPointerException carrying a message. create
 * builds a new factory around a module, while proxyProvideSearchResultFragment invokes the
 * provider method directly and performs no null check.
 */
package com.dormeria.bbfs.di.module;

import com.dormeria.bbfs.ui.search.SearchResultFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvideSearchResultFragmentFactory
        implements Factory<SearchResultFragment> {
    private final PageModule module;

    public PageModule_ProvideSearchResultFragmentFactory(PageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SearchResultFragment get() {
        return Preconditions.checkNotNull(
                module.provideSearchResultFragment(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchResultFragment> create(PageModule module) {
        return new PageModule_ProvideSearchResultFragmentFactory(module);
    }

    /** Proxies {@link PageModule#provideSearchResultFragment()}. */
    public static SearchResultFragment proxyProvideSearchResultFragment(PageModule instance) {
        return instance.provideSearchResultFragment();
    }
}
