/*
 * Shows a tabbed pager of TipPageFragment pages plus a search box that displays a hot keyword and
 * opens the search screen when clicked. On view setup it fills six age sections, reads the tab
 * titles from a string array resource, builds one page per title with that section's start and end
 * ages as arguments, then attaches the adapter and the tab strip. The injected BabyTipPresenter
 * passes the hot keyword to onDataUpdated. onResume and onPause start and end the analytics page
 * record under the same page name.
 */
package com.dormeria.bbfs.ui.babytip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseMvpFragment;
import com.umeng.analytics.MobclickAgent;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.babytip.SectionBean;
import com.dormeria.bbfs.ui.babytip.lazyload.TipPageFragment;
import com.dormeria.bbfs.ui.search.SearchActivity;
import com.dormeria.bbfs.widget.NestedViewPager;
import com.dormeria.bbfs.widget.adapter.ViewPagerAdapter;
import com.dormeria.bbfs.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BabyTipFragment extends BaseMvpFragment<BabyTipPresenter> implements BabyTipContract.View  {
    /**
     * Tab titles; its size sets how many pages are built, so it may not hold more entries than
     * list.
     */
    private List<String> titleName = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Age sections kept in step with titleName by index: page i receives list.get(i).
     */
    private List<SectionBean> list = new ArrayList<>();
    private ViewPagerAdapter adapter;


    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.view_pager)
    NestedViewPager view_pager;
    @BindView(R.id.tv_search)
    TextView tv_search;



    @Override
    public void onDataUpdated(String strHotKey) {
       // Replaces the search box text with the keyword delivered by the presenter.
       tv_search.setText(strHotKey);

    }



    @Override
    public void showLoadFailed() {

    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_babytip;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);

    }

    @Override
    protected void initViewAndEvent() {
        // Order matters here: the sections and titles must exist before the pages are built, and
        // the pages must exist before the adapter.
        initData();
        getTabData();
        initFragment();
        setAdapter();
        // Moving to tab 1 and back to tab 0 leaves the first tab selected after an actual
        // selection change.
        tab_layout.setCurrentTab(1);
        tab_layout.setCurrentTab(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs an analytics event and starts the page record, which onPause ends under the same
        // page name.
        MobclickAgent.onEvent(getActivity(), "023");
        MobclickAgent.onPageStart("育儿知识一级页面");
    }

    private void initData() {
        SectionBean bean1 = new SectionBean(0, 5);
        SectionBean bean2 = new SectionBean(6, 7);
        SectionBean bean3 = new SectionBean(8, 9);
        SectionBean bean4 = new SectionBean(10, 12);
        SectionBean bean5 = new SectionBean(12, 24);
        SectionBean bean6 = new SectionBean(25);
        // Cleared first so that a repeated view setup does not append a second set of six
        // sections.
        list.clear();
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        list.add(bean6);

    }
    @OnClick(R.id.tv_search)
    public void ClickSearch(View view) {
        Intent intent = new Intent(getActivity(),SearchActivity.class);
        // Sends the extra "from" with value 1 for the search screen to read.
        intent.putExtra("from", 1);
        startActivity(intent);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("育儿知识一级页面");
    }
    /**
     * 加载fragment
     */
    private void initFragment() {
        mFragments.clear();
        // More than six titles in the resource would make list.get(i) throw
        // IndexOutOfBoundsException, while fewer titles leave the later sections unused.
        int typeLength = titleName.size();
        for (int i = 0;i < typeLength; i++){
            TipPageFragment tipPageFragment = new TipPageFragment();
            Bundle bundle=new Bundle();
            SectionBean sectionBean = list.get(i);
            bundle.putInt("babyage_start",sectionBean.getStart());
            bundle.putInt("babyage_end",sectionBean.getEnd());
            tipPageFragment.setArguments(bundle);
            mFragments.add(tipPageFragment);
        }
    }
    /**
     * 加载适配器
     */
    protected void setAdapter() {
        adapter = new ViewPagerAdapter(getChildFragmentManager(), mFragments, titleName);

        view_pager.setAdapter(adapter);
        // The offscreen limit equals the page count, so all pages stay alive once created; six
        // titles, for example, keep all six pages.
        view_pager.setOffscreenPageLimit(titleName.size());
        // The tab strip gets the titles as an array, in the same order as the pages in the
        // adapter.
        tab_layout.setViewPager(view_pager, titleName.toArray(new String[titleName.size()]));

    }
    private void getTabData() {
        titleName.clear();
        // Refilled in place, so a second view creation can clear it again.
        titleName.addAll(Arrays.asList(getResources().getStringArray(R.array.babytip_cate)));
    }


}
