/*
 * Paged list of BabyTip entries for one baby-age range, read from the fragment arguments under
 * BABYAGE_START and BABYAGE_END. loadData shows the loading state and asks TipPagePresenter for
 * the first page. Scrolling to the end triggers load-more, and the presenter calls back
 * onDataUpdated with a state that says whether to replace or append. A RefreshEvent posted on
 * EventBus while the fragment is started reloads from the first page.
 */
package com.dormeria.bbfs.ui.babytip.lazyload;

import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.common.widget.adapter.DefaultAdapterWrapper;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.babytip.BabyTip;
import com.dormeria.bbfs.model.bean.main.TitleBean;
import com.dormeria.bbfs.model.event.RefreshEvent;
import com.dormeria.bbfs.ui.babytip.BabyKnowDecoration;
import com.dormeria.bbfs.ui.babytip.viewbinder.BabyKnowItemViewBinder;
import com.dormeria.bbfs.ui.main.viewbinder.TitleItemViewBinder;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 简述：tippage 列表Fragment
 */
public class TipPageFragment extends BaseFragment<TipPagePresenter> implements TipPageView {
    @BindView(R.id.rv_pages)
    RecyclerView mRecyclerView;//提示列表
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    private CommonAdapter mAdapter;


    private static final int SPAN_COUNT = 1;

    /**
     * These defaults are overwritten in initView; getInt returns 0 for a missing key, not 0 and
     * 100.
     */
    private int Start =0;
    private int End =100;

    @Override
    protected TipPagePresenter createPresenter() {
        return new TipPagePresenter(this);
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
    public void initView(View rootView) {
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle
        // holding these keys.
        Start = getArguments().getInt(Constant.BABYAGE_START);
        End = getArguments().getInt(Constant.BABYAGE_END);
        Log.e("cyh000", "start = " + Start + "End = " + End);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new BabyKnowDecoration());
        mAdapter = new CommonAdapter(0,4);
        mAdapter.register(TitleBean.class, new TitleItemViewBinder());
        mAdapter.register(BabyTip.class, new BabyKnowItemViewBinder());
        //加载更多
        mAdapter.setOnLoadMoreListener(new DefaultAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more and a retry after a failed load-more call the same method, which asks
                // again for a page that failed.
                mPresenter.getNewsListLoadMore(Start, End);
            }
        });
        //重试
        mAdapter.setOnClickRetryListener(new DefaultAdapterWrapper.OnClickRetryListener() {
            @Override
            public void onClickRetry() {
                // An empty list means no first page is shown, because it failed or came back
                // empty, so the whole first page is reloaded. Otherwise the failed load-more page
                // is asked for again.
                if (mAdapter.getItems().size() == 0) {
                    loadData();
                } else {
                    mPresenter.getNewsListLoadMore(Start, End);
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
        // The loading state is shown before the request; showContent in onDataUpdated or in
        // showLoadFailed replaces it.
        mStateView.showLoading();
        mPresenter.getNewsList(Start, End);
    }

    @Override
    public void onDataUpdated(Items items, int state) {
        // Load-more results are appended and any other state replaces the list; an empty load-more
        // page is read as the end of the data.
        if (state == mPresenter.STATE_LOAD_MORE) {
            if (items.size() == 0) {//没有更多数据
                mAdapter.showNoMore();
            } else {
                mAdapter.addItems(items);
                mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                mAdapter.loadMoreComplete();
            }
        } else {
            // The first page or a refresh replaces every item, so notifyDataSetChanged redraws all
            // rows before the loading view is swapped for content.
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
            mStateView.showContent();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means RefreshEvents arrive only while
        // the fragment is started; events posted while it is stopped are not received.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
            super.onStop();
    }

    @Override
    public void onError() {

    }


    @Override
    public void showLoadMoreError() {
        mAdapter.showFailToLoadMore();
    }

    @Override
    public void showLoadFailed() {
        mAdapter.showLoadFailed();
        // Content is shown even on failure, so the adapter's failure row, with its retry listener,
        // replaces the loading state.
        mStateView.showContent();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so loadData can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {//刷新
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
