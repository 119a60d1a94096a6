/*
 * Shows a one-column list of EatBean rows for the id and title passed in the launching Intent,
 * with back and search buttons in the header. initInject must fill mPresenter before
 * initViewAndEvent runs, because initViewAndEvent asks the presenter for the first page. The
 * presenter answers through onDataUpdated, showLoadFailed and showLoadMoreError. STATE_INITIAL
 * replaces the rows, and any other state appends a page. Paging is driven by the adapter's
 * load-more listener, which asks the presenter for the next page with the same id.
 */
package com.dormeria.bbfs.ui.home.eatornot.eatornotlist;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.IBaseMvpActivity;
import com.common.widget.adapter.DefaultAdapterWrapper;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.BaseUmActivity;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.EatBean;
import com.dormeria.bbfs.ui.home.eatornot.eatornotlist.viewbinder.EatOrNotListItemViewBinder;
import com.dormeria.bbfs.ui.search.SearchActivity;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

/**
 * eatornot detail page
 * */
public class EatOrNotListActivity extends BaseUmActivity implements IBaseMvpActivity<EatOrNotListPresenter>, EatOrNotListContract.View{
    /**
     * One span makes the GridLayoutManager lay rows out as a single vertical column.
     */
    private static final int SPAN_COUNT = 1;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.tv_smallTitle)
    TextView tv_smallTitle;
    @Inject
    EatOrNotListPresenter mPresenter;
    private CommonAdapter mAdapter;
    /**
     * Category id read from the "id" extra; it falls back to 0 when the extra is missing and is
     * sent with every page request.
     */
    private int id;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_eatornotlist;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initViewAndEvent() {
        id = getIntent().getIntExtra("id", 0);
        // Null when the launching Intent has no "title" extra; it is shown as-is in the header.
        title = getIntent().getStringExtra("title");
        tv_smallTitle.setVisibility(View.VISIBLE);
        tv_smallTitle.setText(title);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new CommonAdapter(0, 4);
        // Only EatBean items have a registered binder, so pages must contain EatBean objects.
        mAdapter.register(EatBean.class, new EatOrNotListItemViewBinder());

        // load the next page when the list reaches its end
        mAdapter.setOnLoadMoreListener(new DefaultAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getEatDetailListLoadMore(id);
            }
        });
        mAdapter.setScrollSaveStrategyEnabled(true);
        mRecyclerView.setAdapter(mAdapter);

        // Asks for page one; the result comes back later on the main thread through onDataUpdated
        // or showLoadFailed.
        mPresenter.getEatDetailList(id);
    }
    @OnClick(R.id.back_iv)
    public void onClickBack(){
        finish();
    }
    @OnClick(R.id.iv_search)
    public void onClickSearch(View view){
        Intent intent = new Intent(EatOrNotListActivity.this, SearchActivity.class);
        // SearchActivity receives the integer extra "from" with value 2.
        intent.putExtra("from",2);
        startActivity(intent);

    }
    @Override
    public EatOrNotListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDataUpdated(Items items, int what) {
        // The initial load (STATE_INITIAL, value 1) swaps in the whole list. A load-more page
        // (STATE_LOAD_MORE, value 3) takes the else branch and is appended.
        if (what == EatOrNotListPresenter.STATE_INITIAL) {
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty load-more page marks the end of the list: showNoMore is called and
            // loadMoreComplete is skipped.
            if(items.size()==0){
                mAdapter.showNoMore();
            }else {
                mAdapter.addItems(items);
                // A synthetic ACTION_CANCEL ends any touch gesture in progress on the list before
                // the load-more state is reset.
                mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_CANCEL,
                        0f,
                        0f,
                        0
                ));
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showLoadMoreError() {
        // Puts the adapter's load-more footer into its failed state; the presenter has already
        // stepped its page counter back.
        mAdapter.showFailToLoadMore();
    }

    @Override
    public void showLoadFailed() {
        // Used when the first-page request fails.
        mAdapter.showLoadFailed();
    }



}
