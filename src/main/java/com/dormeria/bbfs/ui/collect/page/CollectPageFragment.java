/*
 * Shows the user's collected recipes in one swipeable list, or recommended recipes in a second
 * list when the user is not logged in or has no favorites. loadData and LoveRefresh events read
 * the stored login flag to choose which request the presenter makes. The presenter answers through
 * onDataUpdated, whose flag decides which list is visible and which adapter gets the items.
 * Swiping a favorite and tapping its button asks the presenter to cancel it, and a confirmed
 * cancel comes back as deleteItem.
 */
package com.dormeria.bbfs.ui.collect.page;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.common.widget.adapter.DefaultAdapterWrapper;
import com.umeng.analytics.MobclickAgent;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.collect.Empty;
import com.dormeria.bbfs.model.bean.collect.Title;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.model.event.LoveRefresh;
import com.dormeria.bbfs.ui.babytip.BabyKnowDecoration;
import com.dormeria.bbfs.ui.babytip.lazyload.BaseFragment;
import com.dormeria.bbfs.ui.collect.page.viewbinder.EmptyItemViewBinder;
import com.dormeria.bbfs.ui.collect.page.viewbinder.TitleCoItemViewBinder;
import com.dormeria.bbfs.ui.recipelist.viewbinder.RecipeItemViewBinder;
import com.dormeria.bbfs.util.SpUtils;
import com.dormeria.bbfs.util.config.Constants;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏食谱-具体食谱页面
 */
public class CollectPageFragment extends BaseFragment<CollectPagePresenter> implements
        CollectPageView {
    /**
     * Holds the flag from the latest onDataUpdated call: NO_RECIPE for recommendations, any other
     * value for favorites.
     */
    private static int IS_RECIPE = 1;

    /**
     * Flag values the presenter passes back to name the list a result belongs to: NO_RECIPE is the
     * recommendation list and HAS_RECIPE is the favorites list.
     */
    public static final int NO_RECIPE = 1;
    public static final int HAS_RECIPE = -1;

    // 一行1列
    private static final int SPAN_COUNT = 1;
    /**
     * Type code sent with every favorites request and with cancelCollect.
     */
    private static final int TYPE = 1;
    /**
     * Stored birth timestamp, read in initView and passed with every list request. It is static,
     * so all instances share it.
     */
    private static String timeStamp = null;
    /**
     * Gate for the favorites load-more listener, set by onPermissionLoadMore.
     */
    private static boolean EnableLoadMore = true;

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.rv_pages)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.rv_recommend)
    SwipeMenuRecyclerView rv_recommend;

    private GridLayoutManager layoutManager;
    private GridLayoutManager recommendLayoutManager;

    private CommonAdapter mAdapter;

    private CommonAdapter recommendAdapter;

    /**
     * Gives each row whose position is above -1 a single right-side button with the
     * cancel-collection icon, 80dp wide and as tall as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            if (position > -1) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                        .setBackground(R.color.white)
                        .setImage(R.mipmap.ic_cancelcollection)
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        }
    };

    /**
     * Closes the menu first. For the right-side menu, it passes the row's adapter position to the
     * presenter so that a confirmed cancel can remove that same row in deleteItem.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new
            SwipeMenuItemClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge menuBridge) {
                    int position = menuBridge.getAdapterPosition();
                    menuBridge.closeMenu();
                    int direction = menuBridge.getDirection(); //左侧还是右侧菜单
                    int menuPosition = menuBridge.getPosition(); //菜单在RecyclerView的item中的Position
                    if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                        // The cast relies on the favorites requests filling this adapter only with
                        // RecipeBean entries.
                        RecipeBean recipeBean = (RecipeBean) mAdapter.getItems()
                                .get(position);
                        mPresenter.cancelCollect(recipeBean.getId(), Constants.UID, TYPE,
                                position);
                    }
                }
            };

    @Override
    protected CollectPagePresenter createPresenter() {
        return new CollectPagePresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(getActivity(), "020");
        MobclickAgent.onPageStart("收藏食谱"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("收藏食谱");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_copage;
    }

    @Override
    public View getStateViewRoot() {
        return mFlContent;
    }

    @Override
    public void initView(View rootView) {
        // Constants.UID is a shared static read by the favorites and cancel requests, so it is
        // refreshed here from preferences, with "0" when none is stored.
        Constants.UID = SpUtils.getString(getContext(), "uid", "0");
        // 初始化生日时间
        timeStamp = SpUtils.getString(getActivity(), "birthStamp", "1533657600");

        initAdapter();
        initRecommendAdapter();
    }

    private void initAdapter() {
        layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new BabyKnowDecoration());
        mAdapter = null;
        mAdapter = new CommonAdapter(0, 4);
        mAdapter.register(Title.class, new TitleCoItemViewBinder());
        mAdapter.register(Empty.class, new EmptyItemViewBinder());
        mAdapter.register(RecipeBean.class, new RecipeItemViewBinder());
        mAdapter.setOnLoadMoreListener(new DefaultAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A favorites page is requested only while EnableLoadMore is true, and each
                // initial favorites load resets that flag from the total count.
                if (EnableLoadMore) {
                    mPresenter.getLovesLoadMoreList(Constants.UID, TYPE, timeStamp);
                }
            }
        });
        mAdapter.setScrollSaveStrategyEnabled(false);
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRecommendAdapter() {
        recommendLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        rv_recommend.setLayoutManager(recommendLayoutManager);
        rv_recommend.addItemDecoration(new BabyKnowDecoration());
        recommendAdapter = new CommonAdapter(0, 4);
        recommendAdapter.register(Title.class, new TitleCoItemViewBinder());
        recommendAdapter.register(Empty.class, new EmptyItemViewBinder());
        recommendAdapter.register(RecipeBean.class, new RecipeItemViewBinder());
        recommendAdapter.setOnLoadMoreListener(new DefaultAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The recommendation list has no gate, so each load-more asks for its next page.
                mPresenter.getRecommendLoadMoreList(timeStamp);
            }
        });
        recommendAdapter.setScrollSaveStrategyEnabled(false);
        rv_recommend.setAdapter(recommendAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    protected void loadData() {
        // 加载列表数据，默认显示loading页面
        mStateView.showLoading();
        // Logged-in users get their favorites; everyone else gets recommendations.
        boolean hadLogin = SpUtils.getBoolean(getContext(), "isLogin", false);
        if (hadLogin) {
            mPresenter.getLovesList(Constants.UID, TYPE, timeStamp);
        } else {
            mPresenter.getRecommendList(timeStamp);
        }
    }

    /**
     * A flag of NO_RECIPE (1) shows the recommendation list and hides favorites, and any other
     * flag does the reverse. Visibility changes only when the target list is hidden. STATE_INITIAL
     * replaces the items, and other states append them. An empty appended batch calls showNoMore
     * and returns before showContent; for example, a favorites load-more with 0 items ends the
     * list and leaves the state view unchanged.
     */
    @Override
    public void onDataUpdated(Items items, int flag, final int state) {
        IS_RECIPE = flag;
        if (IS_RECIPE == NO_RECIPE) {
            if (rv_recommend.getVisibility() != View.VISIBLE) {
                mRecyclerView.setVisibility(View.GONE);
                rv_recommend.setVisibility(View.VISIBLE);
            }
            if (state == CollectPagePresenter.STATE_INITIAL) {
                recommendAdapter.setItems(items);
                recommendAdapter.notifyDataSetChanged();
            } else {
                if (items.size() == 0) {
                    recommendAdapter.showNoMore();
                    return;
                }
                // 加载更多
                recommendAdapter.addItems(items);
                // Sends a synthetic ACTION_CANCEL event stamped with the current uptime, so any
                // gesture the list was tracking ends after the rows are added. Load-more is then
                // marked complete.
                rv_recommend.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                recommendAdapter.loadMoreComplete();
            }
        } else {
            if (mRecyclerView.getVisibility() != View.VISIBLE) {
                mRecyclerView.setVisibility(View.VISIBLE);
                rv_recommend.setVisibility(View.GONE);
            }
            if (state == CollectPagePresenter.STATE_INITIAL) {
                // Load-more state is reset before the items are replaced, because an initial load
                // restarts paging from the first page.
                mAdapter.loadMoreReset();
                mAdapter.setItems(items);
                mAdapter.notifyDataSetChanged();
            } else {
                if (items.size() == 0) {
                    mAdapter.showNoMore();
                    return;
                }
                // 加载更多
                mAdapter.addItems(items);
                mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                mAdapter.loadMoreComplete();
            }
        }
        mStateView.showContent();
    }

    /**
     * Runs after the server confirms a cancel. Removing the only row (position 0 of 1) clears the
     * list and requests recommendations, which then switch the page through onDataUpdated.
     * Otherwise the row is removed and the rows from that position onward rebind; for example,
     * removing position 2 of 5 leaves 4 rows and rebinds rows 2 onward.
     */
    @Override
    public void deleteItem(int position) {
        // 删除最后一条收藏后改为显示推荐列表
        if (position == 0 && mAdapter.getItems().size() == 1) {
            mAdapter.getItems().clear();
            mAdapter.notifyDataSetChanged();
            if (mAdapter.getItems().size() == 0) {
                mPresenter.getRecommendList(timeStamp);
            }
            return;
        }
        mAdapter.getItems().remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount());
    }

    @Override
    public void onError() {
        mStateView.showRetry();
    }

    /**
     * HAS_RECIPE marks the favorites footer as failed, and any other type marks the recommendation
     * footer.
     */
    @Override
    public void showLoadMoreError(int type) {
        if (type == HAS_RECIPE) {
            mAdapter.showFailToLoadMore();
        } else {
            recommendAdapter.showFailToLoadMore();
        }
    }

    /**
     * Marks the chosen list as failed, then replaces the loading view with the content so the
     * failure shows inside the list.
     */
    @Override
    public void showLoadFailed(int type) {
        if (type == HAS_RECIPE) {
            mAdapter.showLoadFailed();
        } else {
            recommendAdapter.showLoadFailed();
        }
        mStateView.showContent();
    }

    /**
     * Sets both the static gate read by the load-more listener and the adapter's own load-more
     * switch.
     */
    @Override
    public void onPermissionLoadMore(boolean allow) {
        EnableLoadMore = allow;
        mAdapter.setLoadMoreEnabled(allow);
    }

    /**
     * Ends the EventBus registration made in onCreate before the fragment is torn down.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread when a LoveRefresh is posted. It reloads by the same login rule as
     * loadData but does not switch to the loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoveRefresh loveRefresh) {
        boolean hadLogin = SpUtils.getBoolean(getContext(), "isLogin", false);
        if (hadLogin) {
            mPresenter.getLovesList(Constants.UID, TYPE, timeStamp);
        } else {
            mPresenter.getRecommendList(timeStamp);
        }
    }

}
