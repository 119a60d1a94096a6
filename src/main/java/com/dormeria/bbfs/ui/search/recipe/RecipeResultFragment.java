/*
 * Shows recipe search results in one list and, when a search finds nothing, recommended recipes in
 * a second list, keeping only one of the two visible. RecipeResultPresenter reports back through
 * onDataUpdated, where the flag picks the list (HAS_RESULT or NO_RESULT) and the state picks
 * replace or append; the error callbacks use the same flag. Each list has its own adapter and
 * load-more listener, and only the search list is gated by onPermissionLoadMore. The time stamp
 * and the last flag are static fields, so every instance shares them. While the fragment is
 * started, a VisibleClickSearch event reruns the search with the new word.
 */
package com.dormeria.bbfs.ui.search.recipe;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.common.widget.adapter.DefaultAdapterWrapper;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.collect.Title;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.model.bean.search.EmptySearch;
import com.dormeria.bbfs.model.event.VisibleClickSearch;
import com.dormeria.bbfs.ui.babytip.BabyKnowDecoration;
import com.dormeria.bbfs.ui.babytip.lazyload.BaseFragment;
import com.dormeria.bbfs.ui.collect.page.viewbinder.TitleCoItemViewBinder;
import com.dormeria.bbfs.ui.recipelist.viewbinder.RecipeItemViewBinder;
import com.dormeria.bbfs.ui.search.recipe.viewbinder.EmptySearchItemViewBinder;
import com.dormeria.bbfs.util.SpUtils;
import com.dormeria.bbfs.util.config.Constants;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 食谱搜索的结果页
 */

public class RecipeResultFragment extends BaseFragment<RecipeResultPresenter> implements RecipeResultView {
    public static final int NO_RESULT=1;
    public static final int HAS_RESULT=2;
    /**
     * It gates only the search list, never the recommend list.
     */
    private boolean EnableLoadMore=true;
    /**
     * Static and reloaded from preferences in each initView, with a stored default; it is sent
     * with the first search and with every recommend page request.
     */
    private static String timeStamp=null;
    private static final int SPAN_COUNT=1;
    /**
     * Static, so all instances share it; it is written and read only in onDataUpdated.
     */
    private static int IS_RESULT=HAS_RESULT;
    private CommonAdapter mAdapter;
    private CommonAdapter recommendAdapter;
    private GridLayoutManager recommendLayoutManager;
    private String searchword;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recommend_rv)
    RecyclerView rv_recommend;

    @Override
    protected RecipeResultPresenter createPresenter() {
        return new RecipeResultPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
        return R.layout.fragment_searchresult;
    }

    @Override
    public View getStateViewRoot() {
        return mFlContent;
    }

    @Override
    public void initView(View rootView) {
        // Also updates the global Constants.UID from preferences, defaulting to "0".
        Constants.UID= SpUtils.getString(getContext(),"uid","0");
        timeStamp=SpUtils.getString(getActivity(),"birthStamp","1533657600");
        searchword=getArguments().getString("search_word");
        GridLayoutManager layoutManager=new GridLayoutManager(getActivity(),SPAN_COUNT);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter=new CommonAdapter(0,4);
        mAdapter.register(Title.class,new TitleCoItemViewBinder());
        mAdapter.register(EmptySearch.class,new EmptySearchItemViewBinder());
        mAdapter.register(RecipeBean.class,new RecipeItemViewBinder());
        mAdapter.setOnLoadMoreListener(new DefaultAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(EnableLoadMore)
                    mPresenter.getSearchMoreRecipes(1,searchword);
            }
        });
        // Scroll saving is on for the search list and off for the recommend list in
        // initRecommendAdapter.
        mAdapter.setScrollSaveStrategyEnabled(true);
        mRecyclerView.setAdapter(mAdapter);
        initRecommendAdapter();
    }

    /**
     * Builds the recommend list, whose load-more listener has no gate, so it keeps asking for
     * pages until an empty page calls showNoMore.
     */
    private void initRecommendAdapter() {
        // 推荐搜索结果
        recommendLayoutManager=new GridLayoutManager(getActivity(),SPAN_COUNT);
        rv_recommend.setLayoutManager(recommendLayoutManager);
        rv_recommend.addItemDecoration(new BabyKnowDecoration());
        recommendAdapter=new CommonAdapter(0,4);
        recommendAdapter.register(Title.class,new TitleCoItemViewBinder());
        recommendAdapter.register(EmptySearch.class,new EmptySearchItemViewBinder());
        recommendAdapter.register(RecipeBean.class,new RecipeItemViewBinder(1));
        recommendAdapter.setOnLoadMoreListener(new DefaultAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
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
        // Starts with page 1 of the search; when there are no hits, the presenter itself switches
        // to the recommend list.
        mPresenter.getSearchRecipes(1,searchword,timeStamp);

    }

    @Override
    public void onDataUpdated(Items items, int flag,int state) {
        // Example: flag NO_RESULT with state STATE_LOAD_MORE and an empty items list reaches
        // recommendAdapter.showNoMore and returns, leaving both the visibility and the state view
        // as they were.
        IS_RESULT=flag;
        if(IS_RESULT==NO_RESULT){
            // 使用recommendRv显示结果
            if(rv_recommend.getVisibility()!=View.VISIBLE){
                mRecyclerView.setVisibility(View.GONE);
                rv_recommend.setVisibility(View.VISIBLE);
            }
            if(state==RecipeResultPresenter.STATE_INITIAL){
                // A new first page resets the footer, so a list that earlier reached its end can
                // page again.
                recommendAdapter.loadMoreReset();
                recommendAdapter.setItems(items);
                recommendAdapter.notifyDataSetChanged();
            }else{
                if(items.size()==0){
                    recommendAdapter.showNoMore();
                    return;
                }else{
                    recommendAdapter.addItems(items);
                    // As in the search branch below, a synthetic ACTION_CANCEL ends any gesture
                    // the list is tracking before the footer is marked complete.
                    rv_recommend.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                    recommendAdapter.loadMoreComplete();
                }
            }
        }else{
            if(mRecyclerView.getVisibility()!=View.VISIBLE){
                mRecyclerView.setVisibility(View.VISIBLE);
                rv_recommend.setVisibility(View.GONE);
            }
            if(state==RecipeResultPresenter.STATE_INITIAL){
                mAdapter.loadMoreReset();
                mAdapter.setItems(items);
                mAdapter.notifyDataSetChanged();
            }else{
                if(items.size()==0){
                    mAdapter.showNoMore();
                    return;
                }else{
                    mAdapter.addItems(items);
                    mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                    mAdapter.loadMoreComplete();
                }
            }
        }
        // Reached only when rows were set or added; the empty load-more cases return before it.
        mStateView.showContent();
    }

    @Override
    public void onError() {
        mStateView.showRetry();
    }

    @Override
    public void showLoadMoreError(int type) {
        // HAS_RESULT routes to the search adapter; any other value, NO_RESULT included, routes to
        // the recommend adapter.
        if(type==HAS_RESULT){
            mAdapter.showFailToLoadMore();
        }else{
            recommendAdapter.showFailToLoadMore();
        }

    }

    @Override
    public void showLoadFailed(int type) {
        if(type==HAS_RESULT){
            mAdapter.showLoadFailed();
        }else{
            recommendAdapter.showLoadFailed();
        }
        // Switches the state view to content so the failed footer in the list is shown.
        mStateView.showContent();
    }

    @Override
    public void onPermissionLoadMore(boolean allow) {
        EnableLoadMore=allow;
        // Only the search adapter is affected; recommend paging stays on.
        mAdapter.setLoadMoreEnabled(allow);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VisibleClickSearch visibleClickSearch){
        // The presenter resets its page counters; the time stamp from initView is reused.
        searchword=visibleClickSearch.getSearchword();
        mPresenter.getSearchRecipes(1,searchword,timeStamp);
    }
}
