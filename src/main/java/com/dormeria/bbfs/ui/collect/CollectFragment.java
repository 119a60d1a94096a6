/*
 * Hosts the collect screen as three child page fragments inside a tab strip and view pager. After
 * injection through the app's fragment component, initViewAndEvent loads the tab titles from a
 * string array, creates the three pages, binds the adapter and tabs, then toggles the selected
 * tab. The Items and failure callbacks from the contract have empty bodies here.
 */
package com.dormeria.bbfs.ui.collect;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.common.base.BaseMvpFragment;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.ui.collect.page.CollectPage2Fragment;
import com.dormeria.bbfs.ui.collect.page.CollectPage3Fragment;
import com.dormeria.bbfs.ui.collect.page.CollectPageFragment;
import com.dormeria.bbfs.widget.NoScrollViewPager;
import com.dormeria.bbfs.widget.adapter.ViewPagerAdapter;
import com.dormeria.bbfs.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.Items;

public class CollectFragment extends BaseMvpFragment<CollectPresenter> implements CollectContract.View{

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;

    private ViewPagerAdapter adapter;
    private String[] mTitles;
    /**
     * Page order here must line up with the order of titles in collect_arr, since both are handed
     * to the adapter as parallel lists.
     */
    private List<Fragment> mFragments = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {

        // Titles are read before setAdapter, which uses both their contents and their length.
        // initChildFragment also runs first, so the adapter receives a filled page list.
        mTitles = getResources().getStringArray(R.array.collect_arr);
        initChildFragment();
        setAdapter();
        //先切到第二个标签，再切回第一个
        tabLayout.setCurrentTab(1);
        tabLayout.setCurrentTab(0);
    }


    @Override
    public void onDataUpdated(Items Items) {

    }

    @Override
    public void showLoadFailed() {

    }
    protected void setAdapter() {
        adapter = new ViewPagerAdapter(getChildFragmentManager(), mFragments, Arrays.asList(mTitles));
        viewPager.setAdapter(adapter);
        // The limit equals the title count, and the pager keeps up to that many pages on each side
        // of the current one. With three pages, none are destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(mTitles.length);
        tabLayout.setViewPager(viewPager, mTitles);
    }
    /**
     * Each call appends three more pages; the list is never cleared here.
     */
    private void initChildFragment() {
        CollectPageFragment collectPageFragment = new CollectPageFragment();
        mFragments.add(collectPageFragment);
        CollectPage2Fragment collectPage2Fragment = new CollectPage2Fragment();
        mFragments.add(collectPage2Fragment);
        CollectPage3Fragment collectPage3Fragment = new CollectPage3Fragment();
        mFragments.add(collectPage3Fragment);

    }
}
