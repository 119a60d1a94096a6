/*
 * Fragment that shows a one-column RecyclerView list through a multi-type CommonAdapter and acts
 * as the view for NewsListPresenter. initView injects the fragment through the application's
 * fragment component, and TestFragment_MembersInjector sets mPresenter from a provider. loadData
 * asks the presenter to load. The presenter calls back onDataUpdated or showLoadFailed, which
 * replace the adapter's items or show its failure state.
 */
package com.dormeria.bbfs.ui.babytip.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dormeria.bbfs.App;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.babytip.BabyTip;
import com.dormeria.bbfs.model.bean.main.TitleBean;
import com.dormeria.bbfs.ui.babytip.BabyKnowContract;
import com.dormeria.bbfs.ui.babytip.BabyKnowDecoration;
import com.dormeria.bbfs.ui.babytip.lazyload.BaseFragment;
import com.dormeria.bbfs.ui.babytip.viewbinder.BabyKnowItemViewBinder;
import com.dormeria.bbfs.ui.main.viewbinder.TitleItemViewBinder;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import me.drakeet.multitype.Items;

public class TestFragment extends BaseFragment<NewsListPresenter> implements BabyKnowContract.View{
    /**
     * Bound by ButterKnife to R.id.rv_category; it is null until the view is bound.
     */
    @BindView(R.id.rv_category)
    RecyclerView mRecyclerView;//主题列表

    private CommonAdapter mAdapter;


    private static final int SPAN_COUNT = 1;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @Override
    protected NewsListPresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_babyknow;
    }

    @Override
    public View getStateViewRoot() {
        return ll_root;
    }

    @Override
    public void initView(View rootView) {
        // Injection must run before loadData, because loadData dereferences mPresenter.
        App.getInstance().getFragmentComponent().inject(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new BabyKnowDecoration());
        mAdapter = new CommonAdapter(0,4);
        mAdapter.register(TitleBean.class, new TitleItemViewBinder());
        mAdapter.register(BabyTip.class, new BabyKnowItemViewBinder());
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
        mPresenter.loadData();
    }

    @Override
    public void onDataUpdated(Items items) {
        // setItems replaces the whole list, so notifyDataSetChanged is needed to redraw every row.
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailed() {
        mAdapter.showLoadFailed();
    }
}
