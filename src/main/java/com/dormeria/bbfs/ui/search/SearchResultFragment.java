/*
 * Shows search results as three swipeable tabs backed by the recipe, BabyKnow and EatOrNot result
 * fragments, each built from this fragment's arguments. initViewAndEvent reads the keyword and
 * "from" value, builds the children and the pager, picks the starting tab, then asks the presenter
 * for a combined search. The presenter answers through onDataUpdated, which puts a dot on each tab
 * that has results. Selecting a tab, by tap or swipe, clears its dot, and while started the
 * fragment reruns the combined search for search words arriving on the default EventBus.
 */
package com.dormeria.bbfs.ui.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.common.base.BaseMvpFragment;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.event.VisibleClickSearch;
import com.dormeria.bbfs.ui.search.babyknow.BabyKnowResultFragment;
import com.dormeria.bbfs.ui.search.eatornot.EatOrNotFragment;
import com.dormeria.bbfs.ui.search.recipe.RecipeResultFragment;
import com.dormeria.bbfs.widget.adapter.ViewPagerAdapter;
import com.dormeria.bbfs.widget.tablayout.SlidingTabLayout;
import com.dormeria.bbfs.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultFragment extends BaseMvpFragment<SearchResultPresenter>
        implements SearchResultContract.View {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private String[] mTitles;
    private ViewPagerAdapter adapter;
    private List<Fragment> mFragments = new ArrayList<>();
    private String keyword = null;
    /**
     * Chooses the starting tab from the "from" argument: 1 picks tab 1, 2 picks tab 2, and 3 or
     * any other value leaves tab 0.
     */
    private int isFrom = 0;
    @Override
    public void showLoadFailed() {

    }
    @Override
    public void onDataUpdated(boolean hasRecipe, boolean hasBabyknow, boolean hasEatOrNot) {
        // Dot indices 0, 1 and 2 follow the order in which initChildFragment adds the children.
        if (hasRecipe)
            tabLayout.showDot(0);
        else
            tabLayout.hideMsg(0);
        if (hasBabyknow)
            tabLayout.showDot(1);
        else
            tabLayout.hideMsg(1);
        if (hasEatOrNot)
            tabLayout.showDot(2);
        else
            tabLayout.hideMsg(2);
        // The visible tab never keeps a dot: with tab 0 shown and hasRecipe true, dot 0 is set
        // above and then cleared here.
        tabLayout.hideMsg(tabLayout.getCurrentTab());
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so search-word events posted while stopped
        // are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // The same arguments Bundle is handed to every child fragment, so they all read the same
        // "search_word".
        keyword = getArguments().getString("search_word");
        isFrom = getArguments().getInt("from");
        mTitles = null;
        mTitles = getResources().getStringArray(R.array.search_arr);
        initChildFragment();
        setAdapter();
        // Switching to tab 1 and back leaves tab 0 current before the switch below applies the
        // "from" choice.
        tabLayout.setCurrentTab(1);
        tabLayout.setCurrentTab(0);
        switch (isFrom) {
            case 1:
                tabLayout.setCurrentTab(1);
                break;
            case 2:
                tabLayout.setCurrentTab(2);
                break;
            case 3:
                tabLayout.setCurrentTab(0);
                break;
            default:
                break;
        }
        // Uses only the keyword read at start; later words come in through onEvent.
        mPresenter.getSearchRecipes(0, keyword);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabLayout.hideMsg(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * 初始化ViewPager
     */
    protected void setAdapter() {
        // Titles and fragments are paired by position, so R.array.search_arr is expected to list
        // three titles in the child order.
        adapter = new ViewPagerAdapter(getChildFragmentManager(), mFragments, Arrays.asList(mTitles));
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(mTitles.length);//增加缓存，防止重复创建和销毁fragment
        tabLayout.setViewPager(viewPager, mTitles);
        // Swipes clear the dot of the page coming into view, as tab taps do through the listener
        // set in initViewAndEvent.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.hideMsg(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * 初始化Fragment
     */
    private void initChildFragment() {
        // Clearing first keeps the list at exactly three children if this runs again.
        mFragments.clear();
        Bundle bundle = getArguments();

        RecipeResultFragment recipeResultFragment = new RecipeResultFragment();
        recipeResultFragment.setArguments(bundle);
        mFragments.add(recipeResultFragment);
        BabyKnowResultFragment babyKnowResultFragment = new BabyKnowResultFragment();
        babyKnowResultFragment.setArguments(bundle);
        mFragments.add(babyKnowResultFragment);
        EatOrNotFragment eatOrNotFragment = new EatOrNotFragment();
        eatOrNotFragment.setArguments(bundle);
        mFragments.add(eatOrNotFragment);

    }
    /**
     * Runs on the main thread and reruns the combined search with the event's word, but leaves the
     * keyword field unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VisibleClickSearch visibleClickSearch) {
        mPresenter.getSearchRecipes(0, visibleClickSearch.getSearchword());
    }


}
