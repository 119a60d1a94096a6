/*
 * Lists BabyKnow search results for one keyword as a single-column list with paging. When loadData
 * runs it shows a loading state and asks the presenter for page 1. The presenter answers through
 * the BabyKnowResultView methods, which replace the list, append a page, show a retry state or
 * show a no-result row. Reaching the end of the list or tapping retry requests the next page while
 * loading more is allowed, and a search-word event from the EventBus restarts from page 1 with the
 * new word.
 */
package com.dormeria.bbfs.ui.search.babyknow;

import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.common.widget.adapter.DefaultAdapterWrapper;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.babytip.BabyTip;
import com.dormeria.bbfs.model.bean.main.TitleBean;
import com.dormeria.bbfs.model.event.VisibleClickSearch;
import com.dormeria.bbfs.ui.babytip.BabyKnowDecoration;
import com.dormeria.bbfs.ui.babytip.lazyload.BaseFragment;
import com.dormeria.bbfs.ui.babytip.viewbinder.BabyKnowItemViewBinder;
import com.dormeria.bbfs.ui.main.viewbinder.TitleItemViewBinder;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;
import com.dormeria.bbfs.widget.adapter.binder.SearchNormalFailedBinder;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyKnowResultFragment extends BaseFragment<BabyKnowResultPresenter> implements BabyKnowResultView {


    /**
     * 界面元素
     * fl:分布布局，里面时recyclerview
     * rv：recyclerview
     */
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.rv_pages)
    RecyclerView mRecyclerView;

    /**
     * One span makes the GridLayoutManager a single column.
     */
    private static final int SPAN_COUNT = 1;


    /**
     * Set only by onPermissionLoadMore; false stops both the load-more and the retry callbacks
     * from requesting pages.
     */
    private boolean EnableLoadMore = true;
    private CommonAdapter mAdapter;
    private String keyword = null;
    @Override
    protected BabyKnowResultPresenter createPresenter() {
        return new BabyKnowResultPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_tippage_list;
    }

    @Override
    public View getStateViewRoot() {
        return mFlContent;
    }

    @Override
    public void initView(View view) {
        keyword = getArguments().getString("search_word");
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new BabyKnowDecoration());

        mAdapter = new CommonAdapter(0, 4);
        // This binder shows the no-result title and description when showLoadFailed runs.
        mAdapter.setLoadFailedBinder(new SearchNormalFailedBinder(R.string.search_noresult_title,R.string.search_noresult_des));

        mAdapter.register(TitleBean.class, new TitleItemViewBinder());
        mAdapter.register(BabyTip.class, new BabyKnowItemViewBinder(true));
        mAdapter.setOnLoadMoreListener(new DefaultAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                if (EnableLoadMore) {
                    // Type 3 matches the first-page requests in loadData and onEvent; the
                    // presenter keeps track of the page number.
                    mPresenter.getSearchBabyTipsLoadMore(3, keyword);
                }
            }
        });

        mAdapter.setOnClickRetryListener(new DefaultAdapterWrapper.OnClickRetryListener() {
            @Override
            public void onClickRetry() {
                if (EnableLoadMore) {
                    mPresenter.getSearchBabyTipsLoadMore(3,keyword);
                }
            }
        });
        mAdapter.setScrollSaveStrategyEnabled(true);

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
        mStateView.showLoading();
        mPresenter.getSearchBabyTips(3, keyword);
    }

    /**
     * 数据更新
     */
    @Override
    public void onDataUpdated(Items items, int state) {
        // A load-more page with no items marks the end: 0 items calls showNoMore, while 10 items
        // are appended and the adapter is told loading has completed.
        if (state == BabyKnowResultPresenter.STATE_LOAD_MORE) {
            if (items.size() == 0) {
                mAdapter.showNoMore();
            } else {
                mAdapter.addItems(items);
                // A synthetic ACTION_CANCEL is sent to the list to end any touch gesture in
                // progress before loading is marked complete.
                mRecyclerView.dispatchTouchEvent(MotionEvent
                        .obtain(SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_CANCEL, 0, 0, 0));
                mAdapter.loadMoreComplete();
            }

        } else {
            // Any other state replaces the whole list and resets load-more, then swaps the loading
            // state for the content.
            mAdapter.loadMoreReset();
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
            mStateView.showContent();
        }
    }


    @Override
    public void onError() {
        // A failed first-page request shows the state view's retry screen.
        mStateView.showRetry();
    }


    @Override
    public void showLoadMoreError() {
        mAdapter.showFailToLoadMore();
    }

    @Override
    public void showLoadFailed() {
        // Items are cleared so that only the no-result row shows, and the state view switches to
        // content so that row is visible.
        mAdapter.getItems().clear();
        mAdapter.showLoadFailed();
        mStateView.showContent();
    }

    @Override
    public void onPermissionLoadMore(boolean isEnable) {
        EnableLoadMore = isEnable;
        mAdapter.setLoadMoreEnabled(isEnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VisibleClickSearch visibleClickSearch) {
        // Keeps the new word so later load-more requests use it; the list reloads from page 1
        // without showing the loading screen.
        keyword = visibleClickSearch.getSearchword();
        mPresenter.getSearchBabyTips(3, keyword);
    }

}
