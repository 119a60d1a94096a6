/*
 * Shows the signed-in user's collected baby tips in a one-column list that loads page by page,
 * where a right swipe offers an item that cancels a collection. initView builds the adapter, the
 * load-more listener and the swipe menu. The lazy-load base then calls loadData, which asks
 * CollectPage2Presenter for page one only when the "isLogin" preference is true, and otherwise
 * shows the empty panel. The presenter answers through onDataUpdated, onPermissionLoadMore,
 * showLoadFailed, showLoadMoreError and deleteItem. A BabyTipRefresh event, handled on the main
 * thread, reloads page one.
 */
package com.dormeria.bbfs.ui.collect.page;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.common.widget.adapter.DefaultAdapterWrapper;
import com.umeng.analytics.MobclickAgent;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.babytip.BabyTip;
import com.dormeria.bbfs.model.event.BabyTipRefresh;
import com.dormeria.bbfs.ui.babytip.BabyKnowDecoration;
import com.dormeria.bbfs.ui.babytip.lazyload.BaseFragment;
import com.dormeria.bbfs.ui.babytip.viewbinder.BabyKnowItemViewBinder;
import com.dormeria.bbfs.util.SpUtils;
import com.dormeria.bbfs.util.config.Constants;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;
import com.dormeria.bbfs.widget.adapter.binder.SearchNormalFailedBinder;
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
 * @Description : 收藏育儿 TAB
 */
public class CollectPage2Fragment extends BaseFragment<CollectPage2Presenter> implements CollectPageView {

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.rv_pages)
    SwipeMenuRecyclerView mRecyclerView;
    /**
     * With one column, GridLayoutManager lays rows out as a plain vertical list.
     */
    private static final int SPAN_COUNT = 1;
    /**
     * Static, so one value is shared by every instance of this fragment; initView sets it and
     * every list request sends it.
     */
    private static String timeStamp = null;
    private CommonAdapter mAdapter;
    /**
     * Passed as the type argument of the list requests and of cancelCollect.
     */
    private static final int TYPE = 3;
    /**
     * Static flag written by onPermissionLoadMore after each first-page response; while it is
     * false, the load-more listener sends no request.
     */
    private static boolean EnableLoadMore = true;

    @Override
    protected CollectPage2Presenter createPresenter() {
        return new CollectPage2Presenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so refresh events reach this fragment from
        // onCreate to onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(getActivity(),"021");
        MobclickAgent.onPageStart("收藏育儿");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("收藏育儿");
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
        // Both reads fall back to defaults when the key is absent: uid becomes "0", and the
        // timestamp a fixed string. Constants.UID is global, so this value replaces whatever was
        // stored there before.
        Constants.UID = SpUtils.getString(getContext(), "uid", "0");
        timeStamp = SpUtils.getString(getActivity(), "birthStamp", "1533657600");

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new BabyKnowDecoration());
        mAdapter = new CommonAdapter(0, 4);
        // This panel is what showLoadFailed displays, both for an empty collection and for a
        // signed-out user.
        mAdapter.setLoadFailedBinder(new SearchNormalFailedBinder(R.string.collect_babytip_title, R.string.collect_babytip_des));
        mAdapter.register(BabyTip.class, new BabyKnowItemViewBinder());
        mAdapter.setOnLoadMoreListener(new DefaultAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once the first page has reported five or fewer items, scrolling to the end sends
                // no further page request.
                if (EnableLoadMore){
                    mPresenter.getBabyTipsLoadMoreList(Constants.UID, TYPE, timeStamp);
                }
            }

        });

        mAdapter.setScrollSaveStrategyEnabled(false);

        // The menu creator and the click listener below together make up the swipe-to-cancel path.
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {

    }


    @Override
    protected void loadData() {
        // Each branch ends the loading state: the presenter calls onDataUpdated or showLoadFailed,
        // and the signed-out branch calls showContent here.
        mStateView.showLoading();
        if (SpUtils.getBoolean(getContext(), "isLogin", false)) {
            mPresenter.getBabyTipsList(Constants.UID, TYPE, timeStamp);
        }else {
            mAdapter.showLoadFailed();
            mStateView.showContent();
        }
    }


    @Override
    public void onDataUpdated(Items items, int flag, int state) {
        // A first page replaces the whole list; the load-more footer is reset first so that paging
        // can start again after a reload.
        if (state == CollectPage2Presenter.STATE_INITIAL){
            mAdapter.loadMoreReset();//重置加载更多状态
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
            mStateView.showContent();
        }else {
            // An empty page means there is nothing further, so the footer shows "no more" and no
            // items are added.
            if (items.size() == 0) {
                mAdapter.showNoMore();
            } else {
                mAdapter.addItems(items);
                MotionEvent motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);
                mRecyclerView.dispatchTouchEvent(motionEvent);//取消进行中的触摸事件
                mAdapter.loadMoreComplete();
            }
        }
    }



    @Override
    public void onError() {
        mStateView.showRetry();
    }

    @Override
    public void showLoadMoreError(int type) {
        mAdapter.showFailToLoadMore();
    }

    @Override
    public void showLoadFailed(int type) {
        mAdapter.showLoadFailed();
        mStateView.showContent();
    }

    @Override
    public void onPermissionLoadMore(boolean allow) {
        // The flag is kept in two places: in the static field for the listener, and in the adapter
        // so the footer matches.
        EnableLoadMore = allow;
        mAdapter.setLoadMoreEnabled(allow);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void deleteItem(int position) {
        // Deleting the only remaining row clears the list and shows the empty-collection panel
        // instead of a blank list.
        if (position == 0 && mAdapter.getItems().size() == 1) {
            //删除最后一条数据时
            mAdapter.getItems().clear();
            mAdapter.notifyDataSetChanged();
            if (mAdapter.getItems().size() == 0){
                mAdapter.showLoadFailed();
            }
        }else {
            mAdapter.getItems().remove(position);
            mAdapter.notifyItemRemoved(position);
            // Rebinds the rows from the removed position to the end, so rows after the gap show
            // their new positions.
            mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount());
        }
    }

    /**
     * Each row gets a single right-side item with the cancel icon, a width from the dp_80 resource
     * and full row height; the left menu stays empty.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.white)
                    .setImage(R.mipmap.ic_cancelcollection)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The position is read before the menu closes. The presenter passes this same position
            // back to deleteItem once the server confirms the cancel.
            int adapterPosition = menuBridge.getAdapterPosition();
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            menuBridge.getPosition();
            // Only the right menu has an item, so this branch handles every tap on the cancel
            // icon.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                BabyTip babyTip = (BabyTip) mAdapter.getItems().get(adapterPosition);
                mPresenter.cancelCollect(babyTip.getId(),Constants.UID, TYPE, adapterPosition);
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BabyTipRefresh babyTipRefresh) {
        // The list is refreshed only for a signed-in user; otherwise the event is ignored and the
        // current rows stay.
        if (SpUtils.getBoolean(getContext(), "isLogin", false)) {
            mPresenter.getBabyTipsList(Constants.UID, TYPE, timeStamp);
        }
    }
}
