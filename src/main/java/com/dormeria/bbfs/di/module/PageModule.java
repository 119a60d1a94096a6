/*
 * Binds each of nine fragment types to a fresh instance from its no-argument constructor. Each
 * binding is marked PerActivity, which in Dagger keeps one instance per component of that scope
 * instead of constructing a new one per request. The PageModule_Provide…Factory classes call these
 * methods through module.provideX(), so changing a method's name or return type requires matching
 * changes there.
 */
package com.dormeria.bbfs.di.module;

import com.dormeria.bbfs.di.scope.PerActivity;
import com.dormeria.bbfs.ui.babytip.BabyKnowFragment;
import com.dormeria.bbfs.ui.babytip.BabyTipFragment;
import com.dormeria.bbfs.ui.babytip.base.TestFragment;
import com.dormeria.bbfs.ui.category.CategoryFragment;
import com.dormeria.bbfs.ui.collect.CollectFragment;
import com.dormeria.bbfs.ui.home.HomeFragment;
import com.dormeria.bbfs.ui.mine.MineFragment;
import com.dormeria.bbfs.ui.search.SearchHomeFragment;
import com.dormeria.bbfs.ui.search.SearchResultFragment;

import dagger.Provides;

@dagger.Module
public class PageModule {


    /**
     * The fragment returned here is built with its no-argument constructor and carries no
     * arguments or presenter. Filling its members is the job of an inject method such as
     * FragmentComponent's.
     */
    @PerActivity
    @Provides
    HomeFragment provideHomeFragment() {
        return new HomeFragment();
    }


    @PerActivity
    @Provides
    CategoryFragment provideCategoryFragment() { return new CategoryFragment();}


    @PerActivity
    @Provides
    BabyTipFragment provideBabyTipFragment() { return new BabyTipFragment();}


    @PerActivity
    @Provides
    BabyKnowFragment provideBabyKnowFragment() { return new BabyKnowFragment();}


    @PerActivity
    @Provides
    TestFragment provideTestFragment() {return new TestFragment(); }


    @PerActivity
    @Provides
    CollectFragment provideCollectFragment() {return new CollectFragment();}


    @PerActivity
    @Provides
    SearchResultFragment provideSearchResultFragment() {return new SearchResultFragment();}


    @PerActivity
    @Provides
    MineFragment provideMineFragment() {return new MineFragment();}


    @PerActivity
    @Provides
    SearchHomeFragment provideSearchHomeFragment() {return new SearchHomeFragment();}

}
