/*
 * Lists recipes saved on the device in a one-column list, where a right swipe offers an item that
 * deletes the recipe. loadData, and each LocalRefresh event on the main thread, ask
 * CollectPage3Presenter to read every stored recipe. The presenter answers with onDataUpdated for
 * a non-empty result, or with showLoadFailed, which shows the empty panel. A delete goes through
 * the presenter to local storage and comes back to deleteItem. This list has no paging, so the
 * load-more callbacks do nothing.
 */
package com.dormeria.bbfs.ui.collect.page;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.model.event.LocalRefresh;
import com.dormeria.bbfs.ui.babytip.BabyKnowDecoration;
import com.dormeria.bbfs.ui.babytip.lazyload.BaseFragment;
import com.dormeria.bbfs.ui.recipelist.viewbinder.RecipeItemViewBinder;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;
import com.dormeria.bbfs.widget.adapter.binder.SearchNormalFailedBinder;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description : 收藏历史 TAB
 */
public class CollectPage3Fragment extends BaseFragment<CollectPage3Presenter> implements CollectPageView {

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.rv_pages)
    SwipeMenuRecyclerView mRecyclerView;
    /**
     * With one column, GridLayoutManager lays rows out as a plain vertical list.
     */
    private static final int SPAN_COUNT = 1;
    private CommonAdapter mAdapter;

    @Override
    protected CollectPage3Presenter createPresenter() {
        return new CollectPage3Presenter(this);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_copage;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(getActivity(),"022");
        MobclickAgent.onPageStart("收藏历史");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("收藏历史");
    }
    @Override
    public View getStateViewRoot() {
        return mFlContent;
    }

    @Override
    public void initView(View rootView) {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new BabyKnowDecoration());
        mAdapter = new CommonAdapter( 0, 4);
        // The panel shown when no recipe is stored on the device.
        mAdapter.setLoadFailedBinder(new SearchNormalFailedBinder(R.string.collect_history_title, R.string.collect_history_des));
        mAdapter.register(RecipeBean.class, new RecipeItemViewBinder());

        mAdapter.setScrollSaveStrategyEnabled(false);

        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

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
        // The presenter reads storage synchronously, so the loading view is replaced before
        // loadData returns.
        mStateView.showLoading();
        mPresenter.getLocalRecipeInfos();
    }


    @Override
    public void onDataUpdated(Items items, int flag, int state) {
        // Every load returns the full stored list, so the items are always replaced, and flag and
        // state are ignored.
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
        mStateView.showContent();
    }

    @Override
    public void onError() {
        mStateView.showRetry();
    }

    @Override
    public void showLoadMoreError(int type) {
    }

    @Override
    public void showLoadFailed(int type) {
        mAdapter.showLoadFailed();
        mStateView.showContent();
    }

    @Override
    public void onPermissionLoadMore(boolean allow) {

    }

    @Override
    public void onDestroy() {
        // Paired with the register in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void deleteItem(int position) {
        // Deleting the only remaining row clears the list and shows the empty panel instead of a
        // blank list.
        if (position == 0 && mAdapter.getItems().size() == 1) {
            //删除最后一条数据时
            mAdapter.getItems().clear();
            mAdapter.notifyDataSetChanged();
            if (mAdapter.getItems().size() == 0){
                mAdapter.showLoadFailed();
            }
        }else {
            mAdapter.getItems().remove(position);
            mAdapter.notifyItemRemoved(position);
            // Rebinds the rows from the removed position to the end, so rows after the gap show
            // their new positions.
            mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount());
        }
    }

    /**
     * Each row gets a single right-side item with the cancel icon, a width from the dp_80 resource
     * and full row height.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.white)
                    .setImage(R.mipmap.ic_cancelcollection)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The presenter deletes synchronously and calls deleteItem with this position during
            // the same click.
            int adapterPosition = menuBridge.getAdapterPosition();
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            menuBridge.getPosition();
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                RecipeBean recipeBean = (RecipeBean) mAdapter.getItems().get(adapterPosition);
                // Only the right menu has an item, so each tap on it deletes the recipe behind
                // that row.
                mPresenter.deleteRecipe(recipeBean.getId(), adapterPosition);
            }
        }
    };

    /*----------- 刷新本地数据-----------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocalRefresh localRefresh) {
        // Re-reads the whole store, so rows saved or removed elsewhere appear here.
        mPresenter.getLocalRecipeInfos();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for LocalRefresh until onDestroy.
        EventBus.getDefault().register(this);
    }
}
