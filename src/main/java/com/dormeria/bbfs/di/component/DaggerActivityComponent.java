/*
 * Implements ActivityComponent by building all providers once, at construction, and then handing
 * each inject call to a prebuilt members injector. Creation goes through Builder: the caller must
 * supply an ApiComponent, and a PageModule is created if none is given. build() hands the builder
 * to the constructor, which runs initialize. initialize wraps the ApiComponent as a CommonApis
 * provider, builds presenter providers on it, wraps the PageModule fragment factories in
 * DoubleCheck, and combines these into per-activity injectors. Fields are assigned only inside
 * initialize, so one component instance keeps a single provider graph, and the same cached
 * fragments, for as long as it lives.
 */
package com.dormeria.bbfs.di.component;

import com.dormeria.bbfs.di.module.ActivityModule;
import com.dormeria.bbfs.di.module.PageModule;
import com.dormeria.bbfs.di.module.PageModule_ProvideBabyTipFragmentFactory;
import com.dormeria.bbfs.di.module.PageModule_ProvideCategoryFragmentFactory;
import com.dormeria.bbfs.di.module.PageModule_ProvideCollectFragmentFactory;
import com.dormeria.bbfs.di.module.PageModule_ProvideHomeFragmentFactory;
import com.dormeria.bbfs.di.module.PageModule_ProvideMineFragmentFactory;
import com.dormeria.bbfs.di.module.PageModule_ProvideSearchHomeFragmentFactory;
import com.dormeria.bbfs.di.module.PageModule_ProvideSearchResultFragmentFactory;
import com.dormeria.bbfs.model.api.CommonApis;
import com.dormeria.bbfs.ui.babytip.BabyTipFragment;
import com.dormeria.bbfs.ui.birth.BirthChooseActivity;
import com.dormeria.bbfs.ui.birth.BirthChooseActivity_MembersInjector;
import com.dormeria.bbfs.ui.birth.BirthChoosePresenter;
import com.dormeria.bbfs.ui.birth.BirthChoosePresenter_Factory;
import com.dormeria.bbfs.ui.category.CategoryFragment;
import com.dormeria.bbfs.ui.collect.CollectFragment;
import com.dormeria.bbfs.ui.home.HomeFragment;
import com.dormeria.bbfs.ui.home.eatornot.EatOrNotActivity;
import com.dormeria.bbfs.ui.home.eatornot.EatOrNotActivity_MembersInjector;
import com.dormeria.bbfs.ui.home.eatornot.EatOrNotPresenter;
import com.dormeria.bbfs.ui.home.eatornot.EatOrNotPresenter_Factory;
import com.dormeria.bbfs.ui.home.eatornot.eatornotlist.EatOrNotListActivity;
import com.dormeria.bbfs.ui.home.eatornot.eatornotlist.EatOrNotListActivity_MembersInjector;
import com.dormeria.bbfs.ui.home.eatornot.eatornotlist.EatOrNotListPresenter;
import com.dormeria.bbfs.ui.home.eatornot.eatornotlist.EatOrNotListPresenter_Factory;
import com.dormeria.bbfs.ui.home.fashdish.FashDishAcitivity;
import com.dormeria.bbfs.ui.home.fashdish.FashDishAcitivity_MembersInjector;
import com.dormeria.bbfs.ui.home.fashdish.FashDishPresenter;
import com.dormeria.bbfs.ui.home.fashdish.FashDishPresenter_Factory;
import com.dormeria.bbfs.ui.home.todaymeal.TodayMealAcitivty;
import com.dormeria.bbfs.ui.home.todaymeal.TodayMealAcitivty_MembersInjector;
import com.dormeria.bbfs.ui.home.todaymeal.TodayMealPresenter;
import com.dormeria.bbfs.ui.home.todaymeal.TodayMealPresenter_Factory;
import com.dormeria.bbfs.ui.login.LoginActivity;
import com.dormeria.bbfs.ui.login.LoginActivity_MembersInjector;
import com.dormeria.bbfs.ui.login.LoginPresenter;
import com.dormeria.bbfs.ui.login.LoginPresenter_Factory;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.ui.main.MainFrameActivity_MembersInjector;
import com.dormeria.bbfs.ui.main.MainFramePresenter;
import com.dormeria.bbfs.ui.main.MainFramePresenter_Factory;
import com.dormeria.bbfs.ui.mine.MineFragment;
import com.dormeria.bbfs.ui.mine.babyedit.BabyEditActivity;
import com.dormeria.bbfs.ui.mine.babyedit.BabyEditActivity_MembersInjector;
import com.dormeria.bbfs.ui.mine.babyedit.BabyEditPresenter;
import com.dormeria.bbfs.ui.mine.babyedit.BabyEditPresenter_Factory;
import com.dormeria.bbfs.ui.recipelist.RecipeListActivity;
import com.dormeria.bbfs.ui.recipelist.RecipeListActivity_MembersInjector;
import com.dormeria.bbfs.ui.recipelist.RecipeListPresenter;
import com.dormeria.bbfs.ui.recipelist.RecipeListPresenter_Factory;
import com.dormeria.bbfs.ui.recipepage.RecipeNativeActivity;
import com.dormeria.bbfs.ui.recipepage.RecipeNativeActivity_MembersInjector;
import com.dormeria.bbfs.ui.recipepage.RecipeNativePresenter;
import com.dormeria.bbfs.ui.recipepage.RecipeNativePresenter_Factory;
import com.dormeria.bbfs.ui.recipepage.RecipePageActivity;
import com.dormeria.bbfs.ui.recipepage.RecipePageActivity_MembersInjector;
import com.dormeria.bbfs.ui.recipepage.RecipePagePresenter;
import com.dormeria.bbfs.ui.recipepage.RecipePagePresenter_Factory;
import com.dormeria.bbfs.ui.search.SearchActivity;
import com.dormeria.bbfs.ui.search.SearchActivity_MembersInjector;
import com.dormeria.bbfs.ui.search.SearchHomeFragment;
import com.dormeria.bbfs.ui.search.SearchPresenter;
import com.dormeria.bbfs.ui.search.SearchPresenter_Factory;
import com.dormeria.bbfs.ui.search.SearchResultFragment;
import com.dormeria.bbfs.ui.splash.SplashActivity;
import com.dormeria.bbfs.ui.splash.SplashActivity_MembersInjector;
import com.dormeria.bbfs.ui.splash.SplashPresenter;
import com.dormeria.bbfs.ui.splash.SplashPresenter_Factory;
import com.dormeria.bbfs.ui.splash.WelcomeActivity;
import com.dormeria.bbfs.ui.splash.WelcomeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The constructor is private, so instances come only from Builder.build().
 */
public final class DaggerActivityComponent implements ActivityComponent {

    /**
     * Every presenter factory except the main frame and search ones reads CommonApis through this
     * single provider.
     */
    private Provider<CommonApis> regionApisProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    /**
     * Both the splash injector and the welcome injector hold this provider.
     */
    private Provider<SplashPresenter> splashPresenterProvider;
    private MembersInjector<SplashActivity> splashActivityMembersInjector;
    private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;
    private Provider<BabyEditPresenter> babyEditPresenterProvider;
    private MembersInjector<BabyEditActivity> babyEditActivityMembersInjector;
    private Provider<BirthChoosePresenter> birthChoosePresenterProvider;
    private MembersInjector<BirthChooseActivity> birthChooseActivityMembersInjector;
    /**
     * Its factory takes no CommonApis.
     */
    private Provider<MainFramePresenter> mainFramePresenterProvider;
    /**
     * These five fragment providers are DoubleCheck-wrapped, and the main frame injector receives
     * all of them.
     */
    private Provider<HomeFragment> provideHomeFragmentProvider;
    private Provider<CategoryFragment> provideCategoryFragmentProvider;
    private Provider<BabyTipFragment> provideBabyTipFragmentProvider;
    private Provider<CollectFragment> provideCollectFragmentProvider;
    private Provider<MineFragment> provideMineFragmentProvider;
    private MembersInjector<MainFrameActivity> mainFrameActivityMembersInjector;
    private Provider<RecipeListPresenter> recipeListPresenterProvider;
    private MembersInjector<RecipeListActivity> recipeListActivityMembersInjector;
    private Provider<RecipePagePresenter> recipePagePresenterProvider;
    private MembersInjector<RecipePageActivity> recipePageActivityMembersInjector;
    private Provider<EatOrNotPresenter> eatOrNotPresenterProvider;
    private MembersInjector<EatOrNotActivity> eatOrNotActivityMembersInjector;
    private Provider<EatOrNotListPresenter> eatOrNotListPresenterProvider;
    private MembersInjector<EatOrNotListActivity> eatOrNotListActivityMembersInjector;
    private Provider<FashDishPresenter> fashDishPresenterProvider;
    private MembersInjector<FashDishAcitivity> fashDishAcitivityMembersInjector;
    private Provider<TodayMealPresenter> todayMealPresenterProvider;
    private MembersInjector<TodayMealAcitivty> todayMealAcitivtyMembersInjector;
    private Provider<RecipeNativePresenter> recipeNativePresenterProvider;
    private MembersInjector<RecipeNativeActivity> recipeNativeActivityMembersInjector;
    /**
     * Built without CommonApis, like the main frame presenter.
     */
    private Provider<SearchPresenter> searchPresenterProvider;
    /**
     * These two are cached per component, the same way the main frame fragments are.
     */
    private Provider<SearchHomeFragment> provideSearchHomeFragmentProvider;
    private Provider<SearchResultFragment> provideSearchResultFragmentProvider;
    private MembersInjector<SearchActivity> searchActivityMembersInjector;

    /**
     * The assert runs only when the JVM has assertions enabled. The only caller, build(), always
     * passes its own builder.
     */
    private DaggerActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Call apiComponent(...) on the returned builder before build(); otherwise build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is assigned before any injector that uses it. create() captures
     * the field's current value, so a provider still null at that moment would be stored as null.
     */
    private void initialize(final Builder builder) {
        // Reads builder.apiComponent now; the adapter asks that component again on every get().
        this.regionApisProvider = new com_dormeria_bbfs_di_component_ApiComponent_regionApis(builder.apiComponent);
        // The noOp injector does no field injection on the new presenter. The CommonApis provider
        // is the factory's only other input.
        this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), regionApisProvider);
        this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
        // Not cached here, so the component itself keeps no single SplashPresenter shared between
        // screens.
        this.splashPresenterProvider = SplashPresenter_Factory.create(MembersInjectors.<SplashPresenter>noOp(), regionApisProvider);
        this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(splashPresenterProvider);
        // WelcomeActivity reuses splashPresenterProvider instead of having a presenter type of its
        // own.
        this.welcomeActivityMembersInjector = WelcomeActivity_MembersInjector.create(splashPresenterProvider);
        this.babyEditPresenterProvider = BabyEditPresenter_Factory.create(MembersInjectors.<BabyEditPresenter>noOp(), regionApisProvider);
        this.babyEditActivityMembersInjector = BabyEditActivity_MembersInjector.create(babyEditPresenterProvider);
        this.birthChoosePresenterProvider = BirthChoosePresenter_Factory.create(MembersInjectors.<BirthChoosePresenter>noOp(), regionApisProvider);
        this.birthChooseActivityMembersInjector = BirthChooseActivity_MembersInjector.create(birthChoosePresenterProvider);
        // MainFramePresenter's factory takes only the noOp injector and no CommonApis.
        this.mainFramePresenterProvider = MainFramePresenter_Factory.create(MembersInjectors.<MainFramePresenter>noOp());
        // DoubleCheck memoizes. The first get() calls the PageModule factory, and every later
        // get() on this component returns that same HomeFragment.
        this.provideHomeFragmentProvider = DoubleCheck.provider(PageModule_ProvideHomeFragmentFactory.create(builder.pageModule));
        this.provideCategoryFragmentProvider = DoubleCheck.provider(PageModule_ProvideCategoryFragmentFactory.create(builder.pageModule));
        this.provideBabyTipFragmentProvider = DoubleCheck.provider(PageModule_ProvideBabyTipFragmentFactory.create(builder.pageModule));
        this.provideCollectFragmentProvider = DoubleCheck.provider(PageModule_ProvideCollectFragmentFactory.create(builder.pageModule));
        this.provideMineFragmentProvider = DoubleCheck.provider(PageModule_ProvideMineFragmentFactory.create(builder.pageModule));
        // Arguments follow the injector's create signature: presenter first, then the home,
        // category, baby tip, collect and mine fragments. Swapping two fragment providers of
        // different types would not compile.
        this.mainFrameActivityMembersInjector = MainFrameActivity_MembersInjector.create(mainFramePresenterProvider, provideHomeFragmentProvider, provideCategoryFragmentProvider, provideBabyTipFragmentProvider, provideCollectFragmentProvider, provideMineFragmentProvider);
        this.recipeListPresenterProvider = RecipeListPresenter_Factory.create(MembersInjectors.<RecipeListPresenter>noOp(), regionApisProvider);
        this.recipeListActivityMembersInjector = RecipeListActivity_MembersInjector.create(recipeListPresenterProvider);
        this.recipePagePresenterProvider = RecipePagePresenter_Factory.create(MembersInjectors.<RecipePagePresenter>noOp(), regionApisProvider);
        this.recipePageActivityMembersInjector = RecipePageActivity_MembersInjector.create(recipePagePresenterProvider);
        this.eatOrNotPresenterProvider = EatOrNotPresenter_Factory.create(MembersInjectors.<EatOrNotPresenter>noOp(), regionApisProvider);
        this.eatOrNotActivityMembersInjector = EatOrNotActivity_MembersInjector.create(eatOrNotPresenterProvider);
        this.eatOrNotListPresenterProvider = EatOrNotListPresenter_Factory.create(MembersInjectors.<EatOrNotListPresenter>noOp(), regionApisProvider);
        this.eatOrNotListActivityMembersInjector = EatOrNotListActivity_MembersInjector.create(eatOrNotListPresenterProvider);
        this.fashDishPresenterProvider = FashDishPresenter_Factory.create(MembersInjectors.<FashDishPresenter>noOp(), regionApisProvider);
        // The Acitivity spelling matches the activity class and its injector name.
        this.fashDishAcitivityMembersInjector = FashDishAcitivity_MembersInjector.create(fashDishPresenterProvider);
        this.todayMealPresenterProvider = TodayMealPresenter_Factory.create(MembersInjectors.<TodayMealPresenter>noOp(), regionApisProvider);
        this.todayMealAcitivtyMembersInjector = TodayMealAcitivty_MembersInjector.create(todayMealPresenterProvider);
        this.recipeNativePresenterProvider = RecipeNativePresenter_Factory.create(MembersInjectors.<RecipeNativePresenter>noOp(), regionApisProvider);
        this.recipeNativeActivityMembersInjector = RecipeNativeActivity_MembersInjector.create(recipeNativePresenterProvider);
        // Like the main frame presenter, this one is built without CommonApis.
        this.searchPresenterProvider = SearchPresenter_Factory.create(MembersInjectors.<SearchPresenter>noOp());
        // Both search fragments come from builder.pageModule, which build() has already made
        // non-null.
        this.provideSearchHomeFragmentProvider = DoubleCheck.provider(PageModule_ProvideSearchHomeFragmentFactory.create(builder.pageModule));
        this.provideSearchResultFragmentProvider = DoubleCheck.provider(PageModule_ProvideSearchResultFragmentFactory.create(builder.pageModule));
        // The presenter comes first, then the home fragment, then the result fragment.
        this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(searchPresenterProvider, provideSearchHomeFragmentProvider, provideSearchResultFragmentProvider);
    }

    /**
     * Each inject overload passes the activity to its own prebuilt injector, which was fixed
     * during initialize.
     */
    @Override
    public void inject(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
        splashActivityMembersInjector.injectMembers(activity);
    }

    /**
     * This call draws a presenter from the same splashPresenterProvider that SplashActivity uses.
     */
    @Override
    public void inject(WelcomeActivity activity) {
        welcomeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(BabyEditActivity activity) {
        babyEditActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(BirthChooseActivity activity) {
        birthChooseActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MainFrameActivity activity) {
        // The injector also sets the five cached fragments, so injecting twice on one component
        // yields the same fragment objects.
        mainFrameActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RecipeListActivity activity) {
        recipeListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RecipePageActivity activity) {
        recipePageActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EatOrNotActivity activity) {
        eatOrNotActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EatOrNotListActivity activity) {
        eatOrNotListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(FashDishAcitivity activity) {
        fashDishAcitivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(TodayMealAcitivty activity) {
        todayMealAcitivtyMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RecipeNativeActivity activity) {
        recipeNativeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SearchActivity activity) {
        // The search home and result fragments set here are the DoubleCheck-cached instances.
        searchActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Adapts ApiComponent.regionApis() to a Provider. It stores only the component reference and
     * calls regionApis() anew on each get(), so nothing is cached at this level.
     */
    private static class com_dormeria_bbfs_di_component_ApiComponent_regionApis implements Provider<CommonApis> {
        private final ApiComponent apiComponent;

        com_dormeria_bbfs_di_component_ApiComponent_regionApis(ApiComponent apiComponent) {
            this.apiComponent = apiComponent;
        }

        @Override
        public CommonApis get() {
            // If regionApis() returns null, a NullPointerException with this message is thrown, so
            // null never reaches a presenter factory.
            return Preconditions.checkNotNull(
                    apiComponent.regionApis(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the pageModule and apiComponent for build(); activityModule is accepted only for
     * API shape.
     */
    public static final class Builder {
        /**
         * This is optional, because build() fills in a new PageModule when it is unset.
         */
        private PageModule pageModule;
        /**
         * This is required, and build() throws when it is still null.
         */
        private ApiComponent apiComponent;

        private Builder() {
        }

        /**
         * Example: builder().build() throws IllegalStateException whose message starts with
         * ApiComponent's canonical name. builder().apiComponent(c).build() succeeds and uses a
         * fresh PageModule.
         */
        public ActivityComponent build() {
            // The default is chosen before the apiComponent check, so a failed build() still
            // leaves a PageModule set on this builder.
            if (pageModule == null) {
                this.pageModule = new PageModule();
            }
            if (apiComponent == null) {
                throw new IllegalStateException(ApiComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            // A null argument still throws NullPointerException, even though the module is
            // discarded.
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder pageModule(PageModule pageModule) {
            // Null is rejected here, not in build(). Calling this twice keeps the last module.
            this.pageModule = Preconditions.checkNotNull(pageModule);
            return this;
        }

        public Builder apiComponent(ApiComponent apiComponent) {
            // Null is rejected immediately, so the only way build() sees a missing apiComponent is
            // if this setter was never called.
            this.apiComponent = Preconditions.checkNotNull(apiComponent);
            return this;
        }
    }
}
