/*
 * Shows a one-column list of recipes in one of two modes, chosen by the "sid" intent extra. With
 * no sid (-1) the list is a tag list, loaded through getTagList and tagListLoadMore. Otherwise it
 * is a category list, loaded through getRecipeList and loadMore with a CateDesBean header built
 * from the extras. The initial load, pull-to-refresh, load-more and retry all go to the presenter.
 * The presenter answers through onDataUpdated with a state that says whether to replace the list,
 * merge a refreshed head into it, or append to it.
 */
package com.dormeria.bbfs.ui.recipelist;

import android.graphics.Typeface;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.IBaseMvpActivity;
import com.common.widget.adapter.DefaultAdapterWrapper;
import com.umeng.analytics.MobclickAgent;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.BaseUmActivity;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.model.bean.recipelist.CateDesBean;
import com.dormeria.bbfs.ui.recipelist.viewbinder.CateDesItemViewBinder;
import com.dormeria.bbfs.ui.recipelist.viewbinder.RecipeItemViewBinder;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

/**
 * 食谱列表界面
 */
public class RecipeListActivity extends BaseUmActivity implements IBaseMvpActivity<RecipeListPresenter>
        , RecipeListContract.View{
    /**
     * One span, so the grid is a single column.
     */
    private static final int SPAN_COUNT = 1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * The 0 default is replaced in initViewAndEvent; -1 then means tag mode and any other value
     * means category mode.
     */
    private int sid = 0;
    @Inject
    RecipeListPresenter mPresenter;
    private CommonAdapter mAdapter;
    /**
     * Becomes null in tag mode, so pullToRefresh then receives null.
     */
    private CateDesBean cateDesBean = new CateDesBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipelist;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The page name depends on the mode, and onPause picks it by the same test so that each
        // start is paired with an end of the same name.
        if(sid==-1){
            MobclickAgent.onPageStart("食谱标签列表页");
        }else {
            MobclickAgent.onPageStart("分类二级页面");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(sid==-1){
            MobclickAgent.onPageEnd("食谱标签列表页");
        }else {
            MobclickAgent.onPageEnd("分类二级页面");
        }
    }
    @Override
    public void initViewAndEvent() {
        // Defaults to 0 when the extra is absent. It is final because the listeners below capture
        // it.
        final int id = getIntent().getIntExtra("id",0);
        String title = getIntent().getStringExtra("title");
        String summary = getIntent().getStringExtra("summary");
        String catetitle = getIntent().getStringExtra("catetitle");
        // A missing "sid" extra gives -1, which selects tag mode.
        sid = getIntent().getIntExtra("sid",-1);
        initTitlePart(title);
        if(sid==-1) {
            cateDesBean = null;
        }else{
            // In category mode the header carries the sid, the summary and the "catetitle" extra,
            // not the toolbar title.
            cateDesBean.setSid(sid);
            cateDesBean.setSummary(summary);
            cateDesBean.setTitle(catetitle);
        }
        mRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // An empty list means the first page never arrived, so a refresh repeats the
                // initial load instead of calling pullToRefresh. mAdapter is assigned further
                // down, but it is read only when a refresh fires.
                if(mAdapter.getItems().size() == 0){
                    if(sid==-1) {
                        mPresenter.getTagList(id,RecipeListPresenter.STATE_INITIAL);
                    }else {
                        mPresenter.getRecipeList(id,RecipeListPresenter.STATE_INITIAL,cateDesBean);
                    }
                }else {
                    Log.e("cyh111","onRefresh else----");
                    mPresenter.pullToRefresh(id,cateDesBean);
                }
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new CommonAdapter(0,4);
        // Each item class maps to its own binder, so the CateDesBean header and the RecipeBean
        // rows can share one list.
        mAdapter.register(CateDesBean.class, new CateDesItemViewBinder());
        mAdapter.register(RecipeBean.class, new RecipeItemViewBinder());

        mAdapter.setOnLoadMoreListener(new DefaultAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more calls the paging method that matches the mode.
                if(sid == -1) {
                    mPresenter.tagListLoadMore(id);
                }else {
                    mPresenter.loadMore(id);
                }
            }
        });

        // Retry reloads page 1 when the first page failed, else repeats the load-more call that
        // scrolling triggers, chosen by mode.
        mAdapter.setOnClickRetryListener(new DefaultAdapterWrapper.OnClickRetryListener() {
            @Override
            public void onClickRetry() {
                if(mAdapter.getItems().size() == 0){
                    if(sid==-1) {
                        mPresenter.getTagList(id,RecipeListPresenter.STATE_INITIAL);
                    }else {
                        mPresenter.getRecipeList(id,RecipeListPresenter.STATE_INITIAL,cateDesBean);
                    }
                }else if(sid == -1) {
                    mPresenter.tagListLoadMore(id);
                }else {
                    mPresenter.loadMore(id);
                }
            }
        });
        mAdapter.setScrollSaveStrategyEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        // The first load uses STATE_INITIAL, which onDataUpdated handles by replacing the list.
        if(sid==-1) {
            mPresenter.getTagList(id,RecipeListPresenter.STATE_INITIAL);
        }else {
            mPresenter.getRecipeList(id,RecipeListPresenter.STATE_INITIAL, cateDesBean);
        }

    }

    /**
     * The title goes on the collapsing toolbar in bold for both the expanded and collapsed states,
     * and only when that layout is present.
     */
    private void initTitlePart(String title) {
        setSupportActionBar(toolbar);
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setTitle(title);
            collapsingToolbarLayout.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD);
            collapsingToolbarLayout.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD);
        }
    }


    @OnClick(R.id.back_iv)
    public void onClickBack() {
        finish();
    }

    @Override
    public RecipeListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDataUpdated(Items items, int state) {
        switch (state){
            case RecipeListPresenter.STATE_INITIAL:
                // Initial data replaces the whole list.
                mAdapter.setItems(items);
                mAdapter.notifyDataSetChanged();
                break;
            case RecipeListPresenter.STATE_REFRESHING:
                Items temp = new Items();
                // The refreshed items replace the first items.size() entries and the rest of the
                // old list is kept. For example, 25 old items and 10 refreshed give the 10 new
                // ones plus old entries 10 to 24; a refresh longer than the list keeps none.
                temp.addAll(mAdapter.getItems().subList(Math.min(items.size(),mAdapter.getItems().size()),mAdapter.getItems().size()));
                items.addAll(temp);
                mAdapter.setItems(items);
                mAdapter.notifyDataSetChanged();
                break;
            case RecipeListPresenter.STATE_LOAD_MORE:
                // An empty load-more page means the end of the data, so showNoMore is shown and
                // loadMoreComplete is not called.
                if(items.size() == 0){
                    mAdapter.showNoMore();
                }else {
                    mAdapter.addItems(items);
                    // Sends a synthetic ACTION_CANCEL at (0,0) to the list, ending any touch
                    // gesture in progress once the new rows are added.
                    mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                    mAdapter.loadMoreComplete();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean isRefresh) {
        // Mirrors the presenter's refreshing flag onto the swipe spinner.
        mRefreshLayout.setRefreshing(isRefresh);
    }

    @Override
    public void showLoadMoreError() {
        // A failed later page shows the adapter's load-more failure state, where retry can repeat
        // the load.
        mAdapter.showFailToLoadMore();
    }

    @Override
    public void showLoadFailed() {
        // A failed first page shows the adapter's load-failed state; its retry reloads page 1
        // because the list is still empty.
        mAdapter.showLoadFailed();
    }

}
