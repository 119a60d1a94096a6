/*
 * Fills the six injected fields of MainFrameActivity, the presenter and the five tab fragments,
 * from one provider each. The providers are given once to the constructor or create and kept.
 * injectMembers then asks each provider for a value and writes it straight into the
 * package-private field. The static inject methods set a single field from a provider passed in,
 * without using any stored one.
 */
package com.dormeria.bbfs.ui.main;

import com.dormeria.bbfs.ui.babytip.BabyTipFragment;
import com.dormeria.bbfs.ui.category.CategoryFragment;
import com.dormeria.bbfs.ui.collect.CollectFragment;
import com.dormeria.bbfs.ui.home.HomeFragment;
import com.dormeria.bbfs.ui.mine.MineFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFrameActivity_MembersInjector implements MembersInjector<MainFrameActivity> {
    private final Provider<MainFramePresenter> mPresenterProvider;
    private final Provider<HomeFragment> homeFragmentProvider;
    private final Provider<CategoryFragment> categoryFragmentProvider;
    private final Provider<BabyTipFragment> babyTipFragmentProvider;
    private final Provider<CollectFragment> collectFragmentProvider;
    private final Provider<MineFragment> mineFragmentProvider;

    /**
     * Each assert checks that a provider is present, but asserts only run when the JVM has
     * assertions enabled. Without them a null is stored and fails later at get.
     */
    public MainFrameActivity_MembersInjector(Provider<MainFramePresenter> mPresenterProvider, Provider<HomeFragment> homeFragmentProvider, Provider<CategoryFragment> categoryFragmentProvider, Provider<BabyTipFragment> babyTipFragmentProvider, Provider<CollectFragment> collectFragmentProvider, Provider<MineFragment> mineFragmentProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert homeFragmentProvider != null;
        this.homeFragmentProvider = homeFragmentProvider;
        assert categoryFragmentProvider != null;
        this.categoryFragmentProvider = categoryFragmentProvider;
        assert babyTipFragmentProvider != null;
        this.babyTipFragmentProvider = babyTipFragmentProvider;
        assert collectFragmentProvider != null;
        this.collectFragmentProvider = collectFragmentProvider;
        assert mineFragmentProvider != null;
        this.mineFragmentProvider = mineFragmentProvider;
    }

    /**
     * Same as calling the constructor; returns the result typed as the interface.
     */
    public static MembersInjector<MainFrameActivity> create(Provider<MainFramePresenter> mPresenterProvider, Provider<HomeFragment> homeFragmentProvider, Provider<CategoryFragment> categoryFragmentProvider, Provider<BabyTipFragment> babyTipFragmentProvider, Provider<CollectFragment> collectFragmentProvider, Provider<MineFragment> mineFragmentProvider) {
        return new MainFrameActivity_MembersInjector(mPresenterProvider, homeFragmentProvider, categoryFragmentProvider, babyTipFragmentProvider, collectFragmentProvider, mineFragmentProvider);
    }

    @Override
    public void injectMembers(MainFrameActivity instance) {
        // A null activity is rejected up front with a NullPointerException, before any provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether each get returns a new object or a shared one depends on the provider's binding;
        // this code stores whatever it gets, in this fixed order.
        instance.mPresenter = this.mPresenterProvider.get();
        instance.homeFragment = this.homeFragmentProvider.get();
        instance.categoryFragment = this.categoryFragmentProvider.get();
        instance.babyTipFragment = this.babyTipFragmentProvider.get();
        instance.collectFragment = this.collectFragmentProvider.get();
        instance.mineFragment = this.mineFragmentProvider.get();
    }

    /**
     * Sets only mPresenter, calling get on the given provider once; the instance must not be null.
     */
    public static void injectMPresenter(MainFrameActivity instance, Provider<MainFramePresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Like injectMPresenter, each of these sets one fragment field from the provider passed in.
     */
    public static void injectHomeFragment(MainFrameActivity instance, Provider<HomeFragment> homeFragmentProvider) {
        instance.homeFragment = homeFragmentProvider.get();
    }

    public static void injectCategoryFragment(MainFrameActivity instance, Provider<CategoryFragment> categoryFragmentProvider) {
        instance.categoryFragment = categoryFragmentProvider.get();
    }

    public static void injectBabyTipFragment(MainFrameActivity instance, Provider<BabyTipFragment> babyTipFragmentProvider) {
        instance.babyTipFragment = babyTipFragmentProvider.get();
    }

    public static void injectCollectFragment(MainFrameActivity instance, Provider<CollectFragment> collectFragmentProvider) {
        instance.collectFragment = collectFragmentProvider.get();
    }

    public static void injectMineFragment(MainFrameActivity instance, Provider<MineFragment> mineFragmentProvider) {
        instance.mineFragment = mineFragmentProvider.get();
    }
}
