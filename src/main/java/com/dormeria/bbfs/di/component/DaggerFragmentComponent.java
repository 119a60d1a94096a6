/*
 * Implements FragmentComponent by wiring nine fragment types to presenter providers that all draw
 * on one CommonApis source. builder() returns a Builder that must be given an ApiComponent before
 * build(), and build() throws IllegalStateException otherwise. A successful build runs initialize
 * exactly once. initialize wraps the ApiComponent's regionApis() in a Provider, passes it to each
 * presenter factory, and hands each presenter provider to the members injector of its fragment.
 * Each inject overload only forwards to the matching injector, so all wiring is fixed at
 * construction and later calls just read these fields.
 */
package com.dormeria.bbfs.di.component;

import com.dormeria.bbfs.di.module.FragmentModule;
import com.dormeria.bbfs.di.module.PageModule;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.ui.babytip.BabyKnowFragment;
import com.dormeria.bbfs.ui.babytip.BabyKnowFragment_MembersInjector;
import com.dormeria.bbfs.ui.babytip.BabyKnowPresenter;
import com.dormeria.bbfs.ui.babytip.BabyKnowPresenter_Factory;
import com.dormeria.bbfs.ui.babytip.BabyTipFragment;
import com.dormeria.bbfs.ui.babytip.BabyTipFragment_MembersInjector;
import com.dormeria.bbfs.ui.babytip.BabyTipPresenter;
import com.dormeria.bbfs.ui.babytip.BabyTipPresenter_Factory;
import com.dormeria.bbfs.ui.babytip.base.NewsListPresenter;
import com.dormeria.bbfs.ui.babytip.base.NewsListPresenter_Factory;
import com.dormeria.bbfs.ui.babytip.base.TestFragment;
import com.dormeria.bbfs.ui.babytip.base.TestFragment_MembersInjector;
import com.dormeria.bbfs.ui.category.CategoryFragment;
import com.dormeria.bbfs.ui.category.CategoryFragment_MembersInjector;
import com.dormeria.bbfs.ui.category.CategoryPresenter;
import com.dormeria.bbfs.ui.category.CategoryPresenter_Factory;
import com.dormeria.bbfs.ui.collect.CollectFragment;
import com.dormeria.bbfs.ui.collect.CollectFragment_MembersInjector;
import com.dormeria.bbfs.ui.collect.CollectPresenter;
import com.dormeria.bbfs.ui.collect.CollectPresenter_Factory;
import com.dormeria.bbfs.ui.home.HomeFragment;
import com.dormeria.bbfs.ui.home.HomeFragment_MembersInjector;
import com.dormeria.bbfs.ui.home.HomePresenter;
import com.dormeria.bbfs.ui.home.HomePresenter_Factory;
import com.dormeria.bbfs.ui.mine.MineFragment;
import com.dormeria.bbfs.ui.mine.MineFragment_MembersInjector;
import com.dormeria.bbfs.ui.mine.MinePresenter;
import com.dormeria.bbfs.ui.mine.MinePresenter_Factory;
import com.dormeria.bbfs.ui.search.SearchHomeFragment;
import com.dormeria.bbfs.ui.search.SearchHomeFragment_MembersInjector;
import com.dormeria.bbfs.ui.search.SearchHomePresenter;
import com.dormeria.bbfs.ui.search.SearchHomePresenter_Factory;
import com.dormeria.bbfs.ui.search.SearchResultFragment;
import com.dormeria.bbfs.ui.search.SearchResultFragment_MembersInjector;
import com.dormeria.bbfs.ui.search.SearchResultPresenter;
import com.dormeria.bbfs.ui.search.SearchResultPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * Shared by all nine presenter factories below. Each get() asks the ApiComponent again, and
     * nothing at this level caches the result.
     */
    private Provider<CommonApis> regionApisProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    private Provider<CategoryPresenter> categoryPresenterProvider;

    private MembersInjector<CategoryFragment> categoryFragmentMembersInjector;

    private Provider<BabyTipPresenter> babyTipPresenterProvider;

    private MembersInjector<BabyTipFragment> babyTipFragmentMembersInjector;

    private Provider<BabyKnowPresenter> babyKnowPresenterProvider;

    private MembersInjector<BabyKnowFragment> babyKnowFragmentMembersInjector;

    private Provider<NewsListPresenter> newsListPresenterProvider;

    private MembersInjector<TestFragment> testFragmentMembersInjector;

    private Provider<CollectPresenter> collectPresenterProvider;

    private MembersInjector<CollectFragment> collectFragmentMembersInjector;

    private Provider<SearchResultPresenter> searchResultPresenterProvider;

    private MembersInjector<SearchResultFragment> searchResultFragmentMembersInjector;

    private Provider<MinePresenter> minePresenterProvider;

    private MembersInjector<MineFragment> mineFragmentMembersInjector;

    private Provider<SearchHomePresenter> searchHomePresenterProvider;

    private MembersInjector<SearchHomeFragment> searchHomeFragmentMembersInjector;

    /**
     * Reached only through Builder.build(), which has already rejected a missing ApiComponent. The
     * assert runs only when the JVM has assertions enabled.
     */
    private DaggerFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The unchecked warnings come from the raw Provider casts below, each made when a presenter
     * provider is handed to a fragment injector.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // This must be assigned first, because every presenter factory below takes it as an
        // argument. Moving it later would pass null into those factories.
        this.regionApisProvider =
                new com_dormeria_bbfs_di_component_ApiComponent_regionApis(builder.apiComponent);

        // Each presenter provider is built before the injector that takes it, for the same reason.
        // The no-op members injector means the presenter gets no field injection of its own beyond
        // what its factory receives.
        this.homePresenterProvider = HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), regionApisProvider);

        // The provider is passed as a raw Provider, so its type is not checked against the
        // injector's parameter at compile time.
        this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create((Provider) homePresenterProvider);

        this.categoryPresenterProvider = CategoryPresenter_Factory.create(MembersInjectors.<CategoryPresenter>noOp(), regionApisProvider);

        this.categoryFragmentMembersInjector = CategoryFragment_MembersInjector.create((Provider) categoryPresenterProvider);

        this.babyTipPresenterProvider = BabyTipPresenter_Factory.create(MembersInjectors.<BabyTipPresenter>noOp(), regionApisProvider);

        this.babyTipFragmentMembersInjector = BabyTipFragment_MembersInjector.create((Provider) babyTipPresenterProvider);

        this.babyKnowPresenterProvider = BabyKnowPresenter_Factory.create(MembersInjectors.<BabyKnowPresenter>noOp(), regionApisProvider);

        this.babyKnowFragmentMembersInjector = BabyKnowFragment_MembersInjector.create((Provider) babyKnowPresenterProvider);

        this.newsListPresenterProvider = NewsListPresenter_Factory.create(MembersInjectors.<NewsListPresenter>noOp(), regionApisProvider);

        // TestFragment is paired with NewsListPresenter's provider, not with a presenter named
        // after the fragment.
        this.testFragmentMembersInjector = TestFragment_MembersInjector.create((Provider) newsListPresenterProvider);

        this.collectPresenterProvider = CollectPresenter_Factory.create(MembersInjectors.<CollectPresenter>noOp(), regionApisProvider);

        this.collectFragmentMembersInjector = CollectFragment_MembersInjector.create((Provider) collectPresenterProvider);

        this.searchResultPresenterProvider = SearchResultPresenter_Factory.create(MembersInjectors.<SearchResultPresenter>noOp(), regionApisProvider);

        this.searchResultFragmentMembersInjector = SearchResultFragment_MembersInjector.create((Provider) searchResultPresenterProvider);

        this.minePresenterProvider = MinePresenter_Factory.create(MembersInjectors.<MinePresenter>noOp(), regionApisProvider);

        this.mineFragmentMembersInjector = MineFragment_MembersInjector.create((Provider) minePresenterProvider);

        this.searchHomePresenterProvider = SearchHomePresenter_Factory.create(MembersInjectors.<SearchHomePresenter>noOp(), regionApisProvider);

        this.searchHomeFragmentMembersInjector = SearchHomeFragment_MembersInjector.create((Provider) searchHomePresenterProvider);

    }

    /**
     * Like every inject overload here, this does no work of its own. It fills the fragment's
     * injected members through the injector built in initialize, which draws a presenter from the
     * presenter provider.
     */
    @Override
    public void inject(HomeFragment homeFragment) {
        homeFragmentMembersInjector.injectMembers(homeFragment);
    }

    @Override
    public void inject(CategoryFragment categoryFragment) {
        categoryFragmentMembersInjector.injectMembers(categoryFragment);
    }

    @Override
    public void inject(BabyTipFragment babyTipFragment) {
        babyTipFragmentMembersInjector.injectMembers(babyTipFragment);
    }

    @Override
    public void inject(BabyKnowFragment babyKnowFragment) {
        babyKnowFragmentMembersInjector.injectMembers(babyKnowFragment);
    }

    @Override
    public void inject(TestFragment testFragment) {
        testFragmentMembersInjector.injectMembers(testFragment);
    }

    @Override
    public void inject(CollectFragment collectFragment) {
        collectFragmentMembersInjector.injectMembers(collectFragment);
    }

    @Override
    public void inject(SearchResultFragment searchResultFragment) {
        searchResultFragmentMembersInjector.injectMembers(searchResultFragment);
    }

    @Override
    public void inject(MineFragment mineFragment) {
        mineFragmentMembersInjector.injectMembers(mineFragment);
    }

    @Override
    public void inject(SearchHomeFragment searchHomeFragment) {
        searchHomeFragmentMembersInjector.injectMembers(searchHomeFragment);
    }

    /**
     * Holds the one required input, the ApiComponent. The two module setters only validate their
     * argument and keep nothing.
     */
    public static final class Builder {
        private ApiComponent apiComponent;

        private Builder() {}

        public FragmentComponent build() {
            // If apiComponent(...) was never called, this fails fast with the ApiComponent class
            // name in the message. Without this check, initialize would build a provider around
            // null.
            if (apiComponent == null) {
                throw new IllegalStateException(ApiComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFragmentComponent(this);
        }

        /**
         * @deprecated This module need not be specified as it provides no dependencies
         * see {@link DaggerFragmentComponent.Builder#build()}
         */
        @Deprecated
        public Builder fragmentModule(FragmentModule fragmentModule) {
            // A null module throws NullPointerException. A non-null module is discarded, and this
            // returns the builder for chaining.
            Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        /**
         * @deprecated This module need not be specified as it provides no dependencies
         * see {@link DaggerFragmentComponent.Builder#build()}
         */
        @Deprecated
        public Builder pageModule(PageModule pageModule) {
            // Same behaviour as fragmentModule: a null check and then the builder, with the
            // argument not stored.
            Preconditions.checkNotNull(pageModule);
            return this;
        }

        public Builder apiComponent(ApiComponent apiComponent) {
            // checkNotNull throws NullPointerException on null, so the field is either unset or
            // non-null. A second call replaces the earlier value.
            this.apiComponent = Preconditions.checkNotNull(apiComponent);
            return this;
        }
    }

    /**
     * Adapts ApiComponent.regionApis() to the Provider<CommonApis> that the presenter factories
     * expect.
     */
    private static class com_dormeria_bbfs_di_component_ApiComponent_regionApis
            implements Provider<CommonApis> {
        private final ApiComponent apiComponent;

        /**
         * Performs no null check of its own. The only caller, initialize, runs after build() has
         * rejected a missing ApiComponent.
         */
        com_dormeria_bbfs_di_component_ApiComponent_regionApis(ApiComponent apiComponent) {
            this.apiComponent = apiComponent;
        }

        @Override
        public CommonApis get() {
            // Calls regionApis() on every get() rather than caching, and turns a null result into
            // a NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                    apiComponent.regionApis(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
