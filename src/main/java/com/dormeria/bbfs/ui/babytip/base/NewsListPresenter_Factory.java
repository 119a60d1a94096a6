/*
 * Builds NewsListPresenter instances for Dagger. get() constructs one with a CommonApis taken from
 * its provider, then runs the members injector on it before returning it. A new presenter is made
 * on every get() call.
 */
package com.dormeria.bbfs.ui.babytip.base;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewsListPresenter_Factory implements Factory<NewsListPresenter> {
  private final MembersInjector<NewsListPresenter> newsListPresenterMembersInjector;
  private final Provider<CommonApis> commonApisProvider;

  public NewsListPresenter_Factory(
            MembersInjector<NewsListPresenter> newsListPresenterMembersInjector, Provider<CommonApis> commonApisProvider) {
            // assert only runs when assertions are enabled, so a null argument can otherwise pass
            // through unchecked.
            assert newsListPresenterMembersInjector != null;
            this.newsListPresenterMembersInjector = newsListPresenterMembersInjector;
            assert commonApisProvider != null;
            this.commonApisProvider = commonApisProvider;
  }

  @Override
  public NewsListPresenter get() {
    // Constructor injection happens first, then field and method injection through the members
    // injector.
    return MembersInjectors.injectMembers(
        newsListPresenterMembersInjector, new NewsListPresenter(commonApisProvider.get()));
  }

  public static Factory<NewsListPresenter> create(
                MembersInjector<NewsListPresenter> newsListPresenterMembersInjector, Provider<CommonApis> commonApisProvider) {
              return new NewsListPresenter_Factory(newsListPresenterMembersInjector, commonApisProvider);
  }
}
