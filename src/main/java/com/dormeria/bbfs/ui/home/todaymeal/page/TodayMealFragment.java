/*
 * Shows one day of the meal pager as a single-column RecyclerView of title and dish rows. initView
 * reads the stored birth timestamp and this page's day_gap argument and sets up the adapter.
 * loadData then shows the loading state and asks TMPagePresenter for that day's meals. The
 * presenter's callbacks either fill the list and show the content or show a retry state.
 */
package com.dormeria.bbfs.ui.home.todaymeal.page;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.TodayMealBean;
import com.dormeria.bbfs.model.bean.main.TitleBean;
import com.dormeria.bbfs.ui.babytip.lazyload.BaseFragment;
import com.dormeria.bbfs.ui.home.todaymeal.page.viewbinder.TMDishViewBinder;
import com.dormeria.bbfs.ui.home.todaymeal.page.viewbinder.TMTitleViewBinder;
import com.dormeria.bbfs.util.SpUtils;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import me.drakeet.multitype.Items;

public class TodayMealFragment extends BaseFragment<TMPagePresenter> implements TMPageView {
    /**
     * One column, so the grid lays rows out like a plain list.
     */
    private static final int SPAN_COUNT = 1;

    @BindView(R.id.rv_pages)
    RecyclerView mRecyclerView;

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    private CommonAdapter mAdapter;

    private  String timeStamp = null;
    private  int dayGap = 0;

    @Override
    protected TMPagePresenter createPresenter() {
        return new TMPagePresenter(this);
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
        // Stored as a string of seconds; the fallback is used when nothing is saved.
        timeStamp = SpUtils.getString(getActivity(),"birthStamp","1533657600");
        // Offset from today set by the activity for this page's tab.
        dayGap = getArguments().getInt("day_gap",0);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new TMDishDecoration());
        mAdapter = new CommonAdapter(0, 4);
        // These two registrations cover every row type TMPagePresenter emits, TitleBean and
        // TodayMealBean.
        mAdapter.register(TitleBean.class,new TMTitleViewBinder());
        mAdapter.register(TodayMealBean.class, new TMDishViewBinder());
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

        // days elapsed since the stored birth timestamp (in seconds)
        long nowTimeStamp= System.currentTimeMillis()/1000;
        // Whole days since birth, truncated by integer division: 200000 seconds / 86400 = 2, and
        // with dayGap 3 the request is for day 5.
        int currentDays = (int)((nowTimeStamp-Long.parseLong(timeStamp))/(60*60*24));
        mPresenter.getCurrentMeals(currentDays + dayGap);
    }

    @Override
    public void onDataUpdated(Items items) {
        // Replaces the whole list and redraws every row.
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
        mStateView.showContent();
    }

    @Override
    public void onError() {
        // Any failed request leaves the page in the retry state.
        mStateView.showRetry();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
