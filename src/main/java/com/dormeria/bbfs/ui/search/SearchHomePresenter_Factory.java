/*
 * Builds a SearchHomePresenter on demand. Each get() asks the CommonApis provider for a value and
 * constructs a new presenter with it. It then runs the members injector on that presenter, so
 * injected fields are filled after the constructor. create is the static entry point taking the
 * same two dependencies.
 */
package com.dormeria.bbfs.ui.search;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchHomePresenter_Factory implements Factory<SearchHomePresenter> {
    private final MembersInjector<SearchHomePresenter> searchHomePresenterMembersInjector;
    private final Provider<CommonApis> commonApisProvider;

    public SearchHomePresenter_Factory(MembersInjector<SearchHomePresenter> searchHomePresenterMembersInjector, Provider<CommonApis> commonApisProvider) {  
        // These checks run only with assertions enabled, so a null dependency may otherwise
        // surface first in get().
        assert searchHomePresenterMembersInjector != null;
        this.searchHomePresenterMembersInjector = searchHomePresenterMembersInjector;
        assert commonApisProvider != null;
        this.commonApisProvider = commonApisProvider;
    }

    @Override
    public SearchHomePresenter get() {  
        // Construction comes before member injection, so the constructor cannot see any field the
        // injector sets.
        return MembersInjectors.injectMembers(searchHomePresenterMembersInjector, new SearchHomePresenter(commonApisProvider.get()));
    }

    public static Factory<SearchHomePresenter> create(MembersInjector<SearchHomePresenter> searchHomePresenterMembersInjector, Provider<CommonApis> commonApisProvider) {  
        return new SearchHomePresenter_Factory(searchHomePresenterMembersInjector, commonApisProvider);
    }
}
