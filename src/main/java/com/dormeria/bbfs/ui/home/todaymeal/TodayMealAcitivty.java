/*
 * Builds the week meal screen: a collapsing toolbar over a SlidingTabLayout and a NestedViewPager
 * with one meal page per entry of the week_arr string array. initViewAndEvent sets the title,
 * builds the tab labels rotated so that today comes first, and creates one TodayMealFragment per
 * label with its day offset from today. It then wires those pages into the pager and tab bar. The
 * presenter arrives through initInject, but both View callbacks are empty, so each page loads its
 * own data. Page start and end are reported to analytics in onResume and onPause.
 */
package com.dormeria.bbfs.ui.home.todaymeal;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.IBaseMvpActivity;
import com.common.util.DateUtil;
import com.umeng.analytics.MobclickAgent;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.BaseUmActivity;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.ui.home.todaymeal.page.TodayMealFragment;
import com.dormeria.bbfs.widget.NestedViewPager;
import com.dormeria.bbfs.widget.adapter.ViewPagerAdapter;
import com.dormeria.bbfs.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class TodayMealAcitivty extends BaseUmActivity implements IBaseMvpActivity<TodayMealPresenter>,TodayMealContract.View {

    private ViewPagerAdapter adapter;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.view_pager)
    NestedViewPager view_pager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @Inject
    TodayMealPresenter mPresenter;
    @BindView(R.id.back_iv)
    ImageView back_iv;

    /**
     * Tab labels in display order; after getTabData, index 0 is today, and each index also gives
     * that page's day_gap.
     */
    private List<String> titleName = new ArrayList<>();
    /**
     * Pages matching titleName index for index, so that the adapter pairs each label with its
     * fragment.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("今日餐单");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("今日餐单");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_todaymeal;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initViewAndEvent() {
        initTitlePart("今日餐单");

        // Order matters: the fragments are counted from titleName, and the adapter needs both
        // lists filled.
        getTabData();
        initFragment();
        setAdapter();

        // Selecting tab 1 and then tab 0 leaves the first tab, today, selected.
        tab_layout.setCurrentTab(1);
        tab_layout.setCurrentTab(0);


        MobclickAgent.onEvent(this, "014");

    }


    /**
     * Clears first so that a repeated call does not stack extra pages; day_gap i is the page's
     * offset in days from today, which matches the rotated labels.
     */
    private void initFragment() {
        mFragments.clear();
        int length = titleName.size();
        for(int i=0;i<length;i++){
             TodayMealFragment todayMealFragment = new TodayMealFragment();
             Bundle bundle = new Bundle();
             bundle.putInt("day_gap", i);
             todayMealFragment.setArguments(bundle);
             mFragments.add(todayMealFragment);
        }
    }
    private void initTitlePart(String title) {
        setSupportActionBar(toolbar);
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setTitle(title);
            collapsingToolbarLayout.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD);
            collapsingToolbarLayout.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    protected void setAdapter() {
        adapter = new ViewPagerAdapter(getSupportFragmentManager(),mFragments,titleName);
        view_pager.setAdapter(adapter);
        // A limit equal to the page count keeps every page alive while swiping.
        view_pager.setOffscreenPageLimit(titleName.size());//标签栏长短不一，这里可设置缓存多少页
        tab_layout.setViewPager(view_pager, titleName.toArray(new String[titleName.size()]));

    }

    private void getTabData() {

        titleName.clear();
        // Arrays.asList gives a fixed-size list over the resource array: set works on it, but the
        // rotation below copies into an ArrayList before any add.
        titleName = Arrays.asList(getResources().getStringArray(R.array.week_arr));
        // Used directly as an index into week_arr, so its numbering must match the array's order.
        int weekDay= DateUtil.getWeek();
        titleName.set(weekDay,"今天");
        // rotate the week so that today comes first
        List<String> temp = new ArrayList<>(titleName);
        // Example with weekDay 3: [d0,d1,d2,today,d4,d5,d6] becomes [today,d4,d5,d6] here, and the
        // loop then appends d0,d1,d2.
        temp = new ArrayList<>(temp.subList(weekDay,temp.size()));

        for(int i=0;i<weekDay;i++){
            String name = titleName.get(i);
            temp.add(name);
        }

        titleName =null;
        titleName=temp;
    }

    /**
     * Tapping the back icon closes the screen.
     */
    @OnClick(R.id.back_iv)
    public void onClickBack() {
        finish();
    }



    /**
     * Left empty: errors and data are handled inside each TodayMealFragment.
     */
    @Override
    public void showLoadFailed() {

    }

    @Override
    public TodayMealPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDataUpdated(Items items) {

    }
}
