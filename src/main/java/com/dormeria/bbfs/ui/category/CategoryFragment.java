/*
 * Shows the category tab as a three-column grid in which title rows fill a whole line and each
 * category item takes one cell. initViewAndEvent registers a binder per row type, wires the retry
 * click to the presenter's loadData, and sets a span lookup that reads the adapter's current
 * items. onDataUpdated then hands over new items and redraws, and a load failure switches the
 * adapter to its failed state, where retry reloads.
 */
package com.dormeria.bbfs.ui.category;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.common.base.BaseMvpFragment;
import com.common.widget.adapter.DefaultAdapterWrapper;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.category.CategoryBean;
import com.dormeria.bbfs.model.bean.category.CategorybgBean;
import com.dormeria.bbfs.model.bean.main.TitleBean;
import com.dormeria.bbfs.ui.category.viewbinder.CategoryItemViewBinder;
import com.dormeria.bbfs.ui.category.viewbinder.CategorybgItemViewBinder;
import com.dormeria.bbfs.ui.main.MainRvItemDecoration;
import com.dormeria.bbfs.ui.main.viewbinder.TitleItemViewBinder;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import me.drakeet.multitype.Items;

/**
 * Category tab: a three-column grid of the small categories under full-width section titles.
 */
public class CategoryFragment extends BaseMvpFragment<CategoryPresenter> implements CategoryContract.View {
    private static final int SPAN_COUNT = 3;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private CommonAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        mAdapter = new CommonAdapter(0, 4);
        mAdapter.register(TitleBean.class, new TitleItemViewBinder());
        mAdapter.register(CategoryBean.class, new CategoryItemViewBinder());
        // CategorybgBean extends CategoryBean but is registered on its own, so its rows use
        // CategorybgItemViewBinder rather than the plain binder.
        mAdapter.register(CategorybgBean.class, new CategorybgItemViewBinder());
        mAdapter.setOnClickRetryListener(new DefaultAdapterWrapper.OnClickRetryListener() {
            @Override
            public void onClickRetry() {
                // Retry goes straight to the presenter, so after a failure the same loading path
                // runs again.
                mPresenter.loadData();
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: items [Title, Cat, Cat, Cat, Cat, Title] give one full row, a row of
                // three, a single cell, then a fresh full row for the second title. The lookup
                // reads the adapter's list on each layout pass, so it follows whatever setItems
                // last stored.
                return mAdapter.getItems().get(position) instanceof TitleBean ? SPAN_COUNT : 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        // The same MainRvItemDecoration used by the main screen's list spaces these cells.
        mRecyclerView.addItemDecoration(new MainRvItemDecoration());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDataUpdated(Items items) {
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailed() {
        mAdapter.showLoadFailed();
    }
}
