/*
 * Builds a fixed three-column grid of nine food categories and fades the collapsing header as the
 * page scrolls. initViewAndEvent sets up the grid adapter with EatCategoryItemViewBinder, then
 * initData turns the parallel titles, images and ids arrays into EatOrNotBean items, which reach
 * the adapter through onDataUpdated. The presenter is filled in through initInject and is only
 * handed out by getPresenter. initTitlePart registers the activity as the AppBarLayout offset
 * listener, after which onOffsetChanged tints the masks with mMaskColor and swaps the large and
 * small titles. Page views are reported to Umeng between onResume and onPause.
 */
package com.dormeria.bbfs.ui.home.eatornot;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.IBaseMvpActivity;
import com.umeng.analytics.MobclickAgent;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.BaseUmActivity;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.EatOrNotBean;
import com.dormeria.bbfs.ui.home.eatornot.viewbinder.EatCategoryItemViewBinder;
import com.dormeria.bbfs.ui.search.SearchActivity;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class EatOrNotActivity extends BaseUmActivity implements IBaseMvpActivity<EatOrNotPresenter>, EatOrNotContract.View,
        AppBarLayout.OnOffsetChangedListener {
    private final static int SPAN_COUNT = 3;
    @Inject
    EatOrNotPresenter mPresenter;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_smallTitle)
    TextView tv_smallTitle;
    @BindView(R.id.tv_bitTitle)
    TextView tv_bitTitle;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.search_tv)
    TextView search_tv;
    @BindView(R.id.v_toolbar_small_mask)
    View v_toolbar_small_mask;
    @BindView(R.id.include_toolbar_small)
    View include_toolbar_small;
    @BindView(R.id.v_title_big_mask)
    View v_title_big_mask;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    private CommonAdapter mAdapter;
    /**
     * Set to white once in initTitlePart; only its RGB channels are used, and each mask picks its
     * own alpha.
     */
    private int mMaskColor;
    private int[] titles = {R.string.iseat_1, R.string.iseat_2, R.string.iseat_3, R.string.iseat_4, R.string.iseat_5, R.string.iseat_6, R.string.iseat_7, R.string.iseat_8, R.string.iseat_9};
    private int[] images = {R.mipmap.icon_yesno_meategg, R.mipmap.icon_yesno_staplefood, R.mipmap.icon_yesno_fruit, R.mipmap.icon_yesno_placeholder,
            R.mipmap.icon_yesno_vegetables, R.mipmap.icon_yesno_fish, R.mipmap.icon_yesno_snacks, R.mipmap.icon_yesno_condiment, R.mipmap.icon_yesno_medicine};
    //分类id，与titles、images一一对应
    private int[] ids = {69, 65, 66, 71, 68, 67, 70, 72, 73};


    @Override
    public int getLayoutId() {
        return R.layout.activity_eatornot;
    }

    @Override
    public void initInject() {
        // Fills mPresenter through the activity component; getPresenter returns null until this
        // has run.
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initViewAndEvent() {
        initTitlePart("能不能吃");
        iv_search.setVisibility(View.GONE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new CommonAdapter(0, 4);
        mAdapter.register(EatOrNotBean.class, new EatCategoryItemViewBinder());
        mAdapter.setScrollSaveStrategyEnabled(true);
        mRecyclerView.setAdapter(mAdapter);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed in onPause so Umeng can close the interval it
        // opens here.
        MobclickAgent.onPageStart("能不能吃一级页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("能不能吃一级页面");
    }

    private void initData() {
        Items items = new Items();
        // The loop is bounded by titles.length but also indexes images and ids, so all three
        // arrays must keep the same length (nine now) or an ArrayIndexOutOfBoundsException
        // follows.
        for (int i = 0; i < titles.length; i++) {
            EatOrNotBean eatOrNotBean = new EatOrNotBean();
            eatOrNotBean.setImage(images[i]);
            eatOrNotBean.setId(ids[i]);
            eatOrNotBean.setTitle(titles[i]);
            items.add(eatOrNotBean);
        }
        onDataUpdated(items, 0);
    }


    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.iv_search)
    public void searchClick() {
        //搜索界面状态区分
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("from", 2);
        startActivity(intent);
    }


/**
 * 初始化TitlePart
 */
    private void initTitlePart(String title) {
        //动态设置蒙版颜色值
        mMaskColor = getResources().getColor(R.color.white);
        appbar.addOnOffsetChangedListener(this);
    }


    /**
     * 切换AppBarLayout是否随内容滚动
     */
    private void banAppBarScroll(boolean isScroll) {

        // Scroll flags live on the layout params of the AppBarLayout's first child, so that child
        // is the one whose scrolling changes.
        View mAppBarChildAt = appbar.getChildAt(0);
        AppBarLayout.LayoutParams mAppBarParams = (AppBarLayout.LayoutParams) mAppBarChildAt
                .getLayoutParams();
        if (isScroll) {
            // Scroll plus exit-until-collapsed lets the child scroll away until only its minimum
            // height stays on screen.
            mAppBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            mAppBarChildAt.setLayoutParams(mAppBarParams);
        } else {
            mAppBarParams.setScrollFlags(0);
        }
    }

    @Override
    public EatOrNotPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDataUpdated(Items items, int type) {
        // Replaces the whole item list and redraws every row rather than notifying single changes.
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailed() {
        mAdapter.showLoadFailed();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is zero or negative, so its magnitude in pixels is used directly as the
        // alpha, up to the opaque 255. For example, an offset of -60 gives a big mask alpha of 60
        // and a doubled small mask alpha of 120.
        int alpha = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // Math.min keeps each alpha at most 255 so it fits Color's 0 to 255 alpha channel.
        int argb = Color.argb(Math.min(alpha, 255), Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        int argbDouble = Color.argb(Math.min(alpha * 2, 255), Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        // The small toolbar mask fades the other way: alpha = min(max(200 - offset, 0) * 2, 255).
        // At an offset of 150 that is 100, at 60 it caps at 255, and from 200 onward it is 0.
        int title_small_argb = Color.argb(Math.min(((200 - alpha) < 0 ? 0 : 200 - alpha) * 2, 255), Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        // Past half the scroll range the small title replaces the big one; with a range of 400 the
        // switch happens once the offset passes 200.
        if (alpha <= totalScrollRange / 2) {
            tv_smallTitle.setVisibility(View.GONE);
            v_toolbar_small_mask.setBackgroundColor(argbDouble);
            tv_bitTitle.setVisibility(View.VISIBLE);
        } else {
            tv_smallTitle.setVisibility(View.VISIBLE);
            tv_bitTitle.setVisibility(View.GONE);
            v_toolbar_small_mask.setBackgroundColor(title_small_argb);
        }
        // The big title mask is updated in both branches, growing more opaque as the header
        // collapses.
        v_title_big_mask.setBackgroundColor(argb);
    }
}
