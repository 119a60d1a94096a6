/*
 * Shows baby tips as a one-column list whose items arrive through onDataUpdated. initViewAndEvent
 * sets the layout, the spacing decoration and an adapter with a binder for BabyTip rows. Each
 * later update hands the adapter a new item list and redraws it, and a failure is passed to the
 * adapter's failed state.
 */
package com.dormeria.bbfs.ui.babytip;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.common.base.test.BaseMvpLazyFragment;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.babytip.BabyTip;
import com.dormeria.bbfs.ui.babytip.viewbinder.BabyKnowItemViewBinder;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import me.drakeet.multitype.Items;

/**
 * 育儿知识列表
 */
public class BabyKnowFragment extends BaseMvpLazyFragment<BabyKnowPresenter> implements BabyKnowContract.View {
    @BindView(R.id.rv_category)
    RecyclerView mRecyclerView;

    private CommonAdapter mAdapter;

    /**
     * One span makes the GridLayoutManager a single column, which matches BabyKnowDecoration
     * padding every card at both sides.
     */
    private static final int SPAN_COUNT = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_babyknow;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), SPAN_COUNT));
        mRecyclerView.addItemDecoration(new BabyKnowDecoration());
        mAdapter = new CommonAdapter(0, 4);
        mAdapter.register(BabyTip.class, new BabyKnowItemViewBinder());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDataUpdated(Items items) {
        mAdapter.setItems(items);
        // Each update is followed by a full notifyDataSetChanged, so every visible row is rebound.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailed() {
        // No retry listener is set on this adapter, unlike the one in CategoryFragment.
        mAdapter.showLoadFailed();
    }
}
