/*
 * Declares the activity-level injection graph, with one inject overload per screen class. Each
 * overload fills that screen's injected members from two modules, ActivityModule and PageModule,
 * plus the CommonApis that a supplied ApiComponent exposes. The graph is scoped with @PerActivity.
 * An ApiComponent instance must exist before this component can be built.
 */
package com.dormeria.bbfs.di.component;

import com.dormeria.bbfs.di.module.ActivityModule;
import com.dormeria.bbfs.di.module.PageModule;
import com.dormeria.bbfs.di.scope.PerActivity;
import com.dormeria.bbfs.ui.birth.BirthChooseActivity;
import com.dormeria.bbfs.ui.home.eatornot.EatOrNotActivity;
import com.dormeria.bbfs.ui.home.eatornot.eatornotlist.EatOrNotListActivity;
import com.dormeria.bbfs.ui.home.fashdish.FashDishAcitivity;
import com.dormeria.bbfs.ui.home.todaymeal.TodayMealAcitivty;
import com.dormeria.bbfs.ui.login.LoginActivity;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.ui.mine.babyedit.BabyEditActivity;
import com.dormeria.bbfs.ui.recipelist.RecipeListActivity;
import com.dormeria.bbfs.ui.recipepage.RecipeNativeActivity;
import com.dormeria.bbfs.ui.recipepage.RecipePageActivity;
import com.dormeria.bbfs.ui.search.SearchActivity;
import com.dormeria.bbfs.ui.splash.SplashActivity;
import com.dormeria.bbfs.ui.splash.WelcomeActivity;

import dagger.Component;

/**
 * Because ApiComponent is a dependency rather than a module, its builder requires an ApiComponent
 * instance and refuses to build without one.
 */
@PerActivity
@Component(dependencies = ApiComponent.class, modules = {ActivityModule.class, PageModule.class})
public interface ActivityComponent {

    /** 以下需注入 跳转类名 --按模块拆分 **/
    //   ***********************启动页 与 登录**********************************
    void inject(LoginActivity activity);

    // The splash and welcome screens both receive a SplashPresenter from the same provider.
    void inject(SplashActivity activity);
    void inject(WelcomeActivity activity);

    //  ***********************MainActivity相关页面**********************************
    void inject(MainFrameActivity activity);

    //  ***********************宝宝数据**********************************
    void inject(BabyEditActivity activity);

    // Gets a BirthChoosePresenter backed by CommonApis.
    void inject(BirthChooseActivity activity);

    //  ***********************食谱列表、食谱详情**********************************
    void inject(RecipeListActivity activity);

    // RecipePageActivity and RecipeNativeActivity each get their own presenter type, and both
    // presenters receive CommonApis.
    void inject(RecipePageActivity activity);

    //  ***********************宝宝吃与不吃**********************************
    void inject(EatOrNotActivity activity);
    // The list screen has a separate presenter from EatOrNotActivity.
    void inject(EatOrNotListActivity activity);
    //  ***********************时令菜谱**********************************
    void inject(FashDishAcitivity activity);
    // TodayMealAcitivty is spelled as it stands in the class name; the inject overload must match
    // it exactly.
    void inject(TodayMealAcitivty activity);
    void inject(RecipeNativeActivity activity);
    // Search injection also supplies the search home and search result fragments, alongside a
    // presenter that needs no CommonApis.
    void inject(SearchActivity activity);

}
