/*
 * Makes a new SearchPresenter on each get() with its no-argument constructor, then passes it
 * through the members injector before returning it. This class keeps no instance, so two calls
 * give two presenters.
 */
package com.dormeria.bbfs.ui.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;

    public SearchPresenter_Factory(MembersInjector<SearchPresenter> searchPresenterMembersInjector) {  
        assert searchPresenterMembersInjector != null;
        this.searchPresenterMembersInjector = searchPresenterMembersInjector;
    }

    @Override
    public SearchPresenter get() {  
        return MembersInjectors.injectMembers(searchPresenterMembersInjector, new SearchPresenter());
    }

    public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> searchPresenterMembersInjector) {  
        return new SearchPresenter_Factory(searchPresenterMembersInjector);
    }
}
