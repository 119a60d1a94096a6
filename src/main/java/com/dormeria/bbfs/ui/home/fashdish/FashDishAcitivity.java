/*
 * Sets up a single-column recipe list with a bold collapsing-toolbar title and binds it to
 * FashDishPresenter, which is field-injected in initInject and returned by getPresenter.
 * initViewAndEvent registers the recipe row binder and wires the adapter's load-more and retry
 * callbacks to the presenter. The presenter then calls back into onDataUpdated, showLoadMoreError
 * and showLoadFailed, which drive the adapter's items and footer state. mAdapter is only created
 * in initViewAndEvent, so those callbacks rely on it having run first.
 */
package com.dormeria.bbfs.ui.home.fashdish;

import android.graphics.Typeface;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.IBaseMvpActivity;
import com.common.widget.adapter.DefaultAdapterWrapper;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.BaseUmActivity;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.ui.recipelist.viewbinder.RecipeItemViewBinder;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

/**
 * Screen listing quick recipes in one column. Rows come from FashDishPresenter through
 * onDataUpdated, and both reaching the end of the list and tapping retry ask it for the next page;
 * a retry after a failed first load starts again from the category.
 */
public class FashDishAcitivity extends BaseUmActivity implements
        IBaseMvpActivity<FashDishPresenter>, FashDishContract.View {

    /**
     * One span makes the GridLayoutManager lay rows out as a plain vertical list; a larger value
     * would put that many recipes side by side.
     */
    private static final int SPAN_COUNT = 1;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Assigned when initInject runs the activity component's inject; null before that.
     */
    @Inject
    FashDishPresenter mPresenter;
    private CommonAdapter mAdapter;

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_fashdish;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initViewAndEvent() {

        int id = getIntent().getIntExtra("id", 0);
        String title = getIntent().getStringExtra("title");
        String summary = getIntent().getStringExtra("summary");
        String cateTitle = getIntent().getStringExtra("catetitle");
        int sid = getIntent().getIntExtra("sid", 1);

        initTitlePart("快手菜");
        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new CommonAdapter(0, 4);
        mAdapter.register(RecipeBean.class, new RecipeItemViewBinder());
        mAdapter.setOnLoadMoreListener(new DefaultAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        mAdapter.setOnClickRetryListener(new DefaultAdapterWrapper.OnClickRetryListener() {
            @Override
            public void onClickRetry() {
                // An empty adapter means the first page never arrived, so the retry starts over
                // from the category lookup. Otherwise loadMore asks again for the page that
                // failed, because the presenter steps its page counter back when a load-more
                // request errors.
                if (mAdapter.getItems().size() == 0) {
                    mPresenter.loadData();
                } else {
                    mPresenter.loadMore();
                }
            }
        });
        mAdapter.setScrollSaveStrategyEnabled(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.back_iv)
    public void onClickBack() {
        finish();
    }

    private void initTitlePart(String title) {
        setSupportActionBar(toolbar);
        // The title and both bold typefaces are applied only when the layout supplies a collapsing
        // toolbar.
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setTitle(title);
            collapsingToolbarLayout.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD);
            collapsingToolbarLayout.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public FashDishPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDataUpdated(Items items, int state) {
        // STATE_INITIAL replaces the whole list and refreshes every row, while STATE_LOAD_MORE
        // appends one page; any other state value is ignored.
        switch (state) {
            case FashDishPresenter.STATE_INITIAL:
                mAdapter.setItems(items);
                mAdapter.notifyDataSetChanged();
                break;
            case FashDishPresenter.STATE_LOAD_MORE:
                // An empty page marks the end of the list: the footer switches to no-more and
                // loadMoreComplete is skipped.
                if (items.size() == 0) {
                    mAdapter.showNoMore();
                    return;
                }
                mAdapter.addItems(items);
                // A synthetic ACTION_CANCEL, stamped with the current uptime, ends whatever touch
                // gesture the RecyclerView was tracking before the load-more footer is reset.
                this.mRecyclerView.dispatchTouchEvent(
                        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_CANCEL, 0, 0, 0));
                mAdapter.loadMoreComplete();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoadMoreError() {
        mAdapter.showFailToLoadMore();
    }

    @Override
    public void showLoadFailed() {
        mAdapter.showLoadFailed();
    }
}
