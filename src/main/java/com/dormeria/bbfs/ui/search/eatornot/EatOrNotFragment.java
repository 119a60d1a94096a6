/*
 * Shows search results for one keyword as a single-column list, loaded a page at a time through
 * EatOrNotPresenter. loadData shows the loading state and asks for the first page. The presenter
 * answers through the EatOrNotView callbacks: onDataUpdated replaces the list for STATE_INITIAL
 * and appends to it for STATE_LOAD_MORE. The EnableLoadMore flag, set by onPermissionLoadMore,
 * gates the adapter's load-more requests. While the fragment is started, a VisibleClickSearch
 * event swaps the keyword and reruns the first-page search.
 */
package com.dormeria.bbfs.ui.search.eatornot;

import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.common.widget.adapter.DefaultAdapterWrapper;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.EatBean;
import com.dormeria.bbfs.model.event.VisibleClickSearch;
import com.dormeria.bbfs.ui.babytip.BabyKnowDecoration;
import com.dormeria.bbfs.ui.babytip.lazyload.BaseFragment;
import com.dormeria.bbfs.ui.home.eatornot.eatornotlist.viewbinder.EatOrNotListItemViewBinder;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;
import com.dormeria.bbfs.widget.adapter.binder.SearchNormalFailedBinder;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 能不能吃
 */

public class EatOrNotFragment extends BaseFragment<EatOrNotPresenter> implements EatOrNotView {
    private static final int SPAN_COUNT=1;
    /**
     * Written only by onPermissionLoadMore; it is checked in the load-more listener as well as
     * passed to the adapter.
     */
    private boolean EnableLoadMore=true;
    private CommonAdapter mAdapter;
    private String keyword=null;


    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.rv_pages)
    RecyclerView mRecyclerView;


    @Override
    protected EatOrNotPresenter createPresenter() {
        return new EatOrNotPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so search events arrive only while the
        // fragment is started, and each start is paired with one stop.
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
    public void initView(View rootView) {
        // The arguments bundle must be present; the keyword read here is later replaced by
        // onEvent.
        keyword=getArguments().getString("search_word");
        GridLayoutManager layoutManager=new GridLayoutManager(getActivity(),SPAN_COUNT);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new BabyKnowDecoration());
        mAdapter=new CommonAdapter(0,4);
        mAdapter.setLoadFailedBinder(new SearchNormalFailedBinder(R.string.search_noresult_title,
                R.string.search_noresult_des));
        mAdapter.register(EatBean.class,new EatOrNotListItemViewBinder(true));
        mAdapter.setOnLoadMoreListener(new DefaultAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(EnableLoadMore)
                    mPresenter.getSearchEatListLoadMore(2,keyword);
            }
        });
        mAdapter.setScrollSaveStrategyEnabled(false);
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
        mPresenter.getSearchEatList(2,keyword);

    }

    @Override
    public void onDataUpdated(Items items, int state) {
        // Load-more pages are appended; an empty page marks the end with showNoMore instead of
        // adding rows.
        if(state==EatOrNotPresenter.STATE_LOAD_MORE){
            if(items.size()==0){
                mAdapter.showNoMore();
            }else{
                mAdapter.addItems(items);
                // A synthetic ACTION_CANCEL ends any touch gesture the list is tracking after new
                // rows are added, before the footer is marked complete.
                mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                mAdapter.loadMoreComplete();
            }
        }else{
            // 上拉加载需要重置
            mAdapter.loadMoreReset();
            // The whole list is replaced and redrawn, then the loading view that loadData showed
            // is hidden.
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
            mStateView.showContent();
        }
    }

    @Override
    public void onError() {
        mStateView.showRetry();
    }

    @Override
    public void showLoadMoreError() {
        mAdapter.showFailToLoadMore();
    }

    @Override
    public void showLoadFailed() {
        // Old rows are dropped first so the no-result binder set in initView is shown alone.
        mAdapter.getItems().clear();
        mAdapter.showLoadFailed();
        mStateView.showContent();
    }

    @Override
    public void onPermissionLoadMore(boolean allow) {
        EnableLoadMore=allow;
        mAdapter.setLoadMoreEnabled(allow);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VisibleClickSearch visibleClickSearch){
        // The new keyword is kept so later load-more calls page through it. The presenter restarts
        // at page 1, and unlike loadData no loading state is shown.
        keyword=visibleClickSearch.getSearchword();
        mPresenter.getSearchEatList(2,keyword);
    }
}
