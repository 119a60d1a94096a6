/*
 * Hosts five tab screens in one container and switches between them from a bottom navigation bar.
 * Injection fills five fragment fields and a presenter. onCreate copies the fragments into
 * mFragments, indexed by the FIRST to FIFTH constants, and the tab listener shows the fragment at
 * the selected index. A fresh start loads all five at once with FIRST visible, while a restored
 * screen looks the existing ones up by class. Back presses pop stacked fragments first; otherwise
 * two presses within two seconds exit.
 */
package com.dormeria.bbfs.ui.main;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.common.base.IBaseMvpActivity;
import com.common.util.ToastUtils;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.BaseUmActivity;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.ui.babytip.BabyTipFragment;
import com.dormeria.bbfs.ui.birth.BirthChooseActivity;
import com.dormeria.bbfs.ui.category.CategoryFragment;
import com.dormeria.bbfs.ui.collect.CollectFragment;
import com.dormeria.bbfs.ui.home.HomeFragment;
import com.dormeria.bbfs.ui.mine.MineFragment;
import com.dormeria.bbfs.util.bottomnavigation.BottomNavigationBar;
import com.dormeria.bbfs.util.bottomnavigation.BottomNavigationItem;

import io.reactivex.annotations.Nullable;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

public class MainFrameActivity extends BaseUmActivity implements IBaseMvpActivity<MainFramePresenter>, MainFrameContract.View {
    @Inject
    MainFramePresenter mPresenter;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar mBottomNavigationBar;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private long mExitTime;
    @Inject
    HomeFragment homeFragment;
    @Inject
    CategoryFragment categoryFragment;
    @Inject
    BabyTipFragment babyTipFragment;
    @Inject
    CollectFragment collectFragment;
    @Inject
    MineFragment mineFragment;
    /**
     * Holds the five tab fragments. Slot order must match the order of items added to the
     * navigation bar, since a tab position is used as the index.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];

    public final static int FIRST = 0;
    public final static int SECOND = 1;
    public final static int THIRD = 2;
    public final static int FOURTH = 3;
    public final static int FIFTH = 4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mainframe;
    }

    @Override
    public void initInject() {
        // Sets the @Inject fields. onCreate copies them into mFragments, so this must have run
        // before that copy or the slots stay null.
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments[FIRST] = homeFragment;
        mFragments[SECOND] = categoryFragment;
        mFragments[THIRD] = babyTipFragment;
        mFragments[FOURTH] = collectFragment;
        mFragments[FIFTH] = mineFragment;

        if (savedInstanceState == null) {
            // All five roots are added to home_content in one step, and only the one at FIRST is
            // shown; the rest stay hidden until their tab is selected.
            loadMultipleRootFragment(R.id.home_content, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOURTH],
                    mFragments[FIFTH]);
        } else {
            // A recreated screen takes the restored fragments and starts on FIRST, as the bar does.
            mFragments[FIRST] = findFragment(HomeFragment.class);
            mFragments[SECOND] = findFragment(CategoryFragment.class);
            mFragments[THIRD] = findFragment(BabyTipFragment.class);
            mFragments[FOURTH] = findFragment(CollectFragment.class);
            mFragments[FIFTH] = findFragment(MineFragment.class);
            showHideFragment(mFragments[FIRST]);
        }
    }

    @Override
    public void initViewAndEvent() {
        initNavBar();
    }

    /**
     * 初始化导航栏
     */
    private void initNavBar() {
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        mBottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        // Items are added in the same order as the FIRST to FIFTH slots, and position 0 starts
        // selected to match the fragment shown in onCreate.
        mBottomNavigationBar
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_select_home, R.string.home_title_name)
                        .setInactiveIconResource(R.mipmap.tabbar_notselect_home))
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_select_classify, R.string.category_title_name)
                        .setInactiveIconResource(R.mipmap.tabbar_notselect_classify))
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_select_knowledge, R.string.babytip_title_name)
                        .setInactiveIconResource(R.mipmap.tabbar_notselect_knowledge))
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_select_collection, R.string.collect_title_name)
                        .setInactiveIconResource(R.mipmap.tabbar_notselect_collection))
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_select_me, R.string.mine_title_name)
                        .setInactiveIconResource(R.mipmap.tabbar_notselect_me))
                .setFirstSelectedPosition(0)
                .initialise();
        mBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Each case shows the fragment whose slot equals the position, in place of the
                // current one; a position outside 0 to 4 changes nothing.
                switch (position) {
                    case FIRST:
                        showHideFragment(mFragments[FIRST]);
                        break;
                    case SECOND:
                        showHideFragment(mFragments[SECOND]);
                        break;
                    case THIRD:
                        showHideFragment(mFragments[THIRD]);
                        break;
                    case FOURTH:
                        showHideFragment(mFragments[FOURTH]);
                        break;
                    case FIFTH:
                        showHideFragment(mFragments[FIFTH]);
                        break;
                }
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }

    public void setNavigationTab(int id) {
        // Does nothing while the bar field is null.
        if (mBottomNavigationBar != null) {
            mBottomNavigationBar.selectTab(id);
        }
    }

    @Override
    public MainFramePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 103 answered with result code 102 goes further; that case opens
        // BirthChooseActivity and closes this screen.
        if (requestCode == 103 && resultCode == 102) {
            startActivity(new Intent(this, BirthChooseActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // With more than one back-stack entry the top fragment is popped instead of exiting.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            // Example: a press at time t shows the toast and stores t. A second press at t+1500 ms
            // exits, while one at t+2500 ms shows the toast again and stores the new time.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.showLongToast("再按一次退出萌宝宝辅食");
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
        }

    }
}
