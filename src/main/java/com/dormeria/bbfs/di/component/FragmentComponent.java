/*
 * Declares the fragment injection entry points, with DaggerFragmentComponent as the
 * implementation. The component is scoped PerFragment and takes CommonApis from an ApiComponent
 * dependency, which its builder requires. Each inject overload fills the given fragment's injected
 * members.
 */
package com.dormeria.bbfs.di.component;

import com.dormeria.bbfs.di.module.FragmentModule;
import com.dormeria.bbfs.di.module.PageModule;
import com.dormeria.bbfs.di.scope.PerFragment;
import com.dormeria.bbfs.ui.babytip.BabyKnowFragment;
import com.dormeria.bbfs.ui.babytip.BabyTipFragment;
import com.dormeria.bbfs.ui.babytip.base.TestFragment;
import com.dormeria.bbfs.ui.category.CategoryFragment;
import com.dormeria.bbfs.ui.collect.CollectFragment;
import com.dormeria.bbfs.ui.home.HomeFragment;
import com.dormeria.bbfs.ui.mine.MineFragment;
import com.dormeria.bbfs.ui.search.SearchHomeFragment;
import com.dormeria.bbfs.ui.search.SearchResultFragment;

import dagger.Component;

/**
 * Listing ApiComponent under dependencies is why the builder demands an ApiComponent instance. The
 * two listed modules appear in the builder only as optional setters.
 */
@PerFragment
@Component(dependencies = ApiComponent.class, modules = {FragmentModule.class, PageModule.class})
public interface FragmentComponent {

    void inject(HomeFragment homeFragment);

    void inject(CategoryFragment categoryFragment);

    void inject(BabyTipFragment babyTipFragment);

    void inject(BabyKnowFragment babyKnowFragment);

    void inject(TestFragment testFragment);

    void inject(CollectFragment collectFragment);

    void inject(SearchResultFragment searchResultFragment);

    void inject(MineFragment mineFragment);

    void inject(SearchHomeFragment searchHomeFragment);

}
