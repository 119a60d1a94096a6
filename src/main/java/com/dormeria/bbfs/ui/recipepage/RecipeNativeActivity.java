/*
 * Shows one recipe's detail page. It reads the title and id from the launching Intent, builds a
 * one-column list whose adapter maps each bean class to its own view binder, and asks the
 * presenter for the detail and, when logged in, for the favorite state. The presenter answers
 * through the contract's View methods: onDataUpdated fills the cover and list, showPlay prepares
 * the video, and loveResult or updateIsLove set LOVE_STATUS and the collect button. EventBus is
 * registered from onStart to onStop, so a RefreshEvent reloads the page only while the screen is
 * started.
 */
package com.dormeria.bbfs.ui.recipepage;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.IBaseMvpActivity;
import com.common.util.ToastUtils;
import com.common.util.Utils;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.BaseUmActivity;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.model.bean.recipepage.DesBean;
import com.dormeria.bbfs.model.bean.recipepage.FromBean;
import com.dormeria.bbfs.model.bean.recipepage.RecStepOptimizer;
import com.dormeria.bbfs.model.bean.recipepage.ReciBodyBean;
import com.dormeria.bbfs.model.bean.recipepage.ReciStepTitleBean;
import com.dormeria.bbfs.model.bean.recipepage.ReciTitleBean;
import com.dormeria.bbfs.model.bean.recipepage.TagBean;
import com.dormeria.bbfs.model.bean.recipepage.TitleRecBean;
import com.dormeria.bbfs.model.event.LoveRefresh;
import com.dormeria.bbfs.model.event.RefreshEvent;
import com.dormeria.bbfs.ui.login.LoginActivity;
import com.dormeria.bbfs.ui.recipelist.viewbinder.RecipeItemViewBinder;
import com.dormeria.bbfs.ui.recipepage.viewbinder.DesItemViewBinder;
import com.dormeria.bbfs.ui.recipepage.viewbinder.FromItemViewBinder;
import com.dormeria.bbfs.ui.recipepage.viewbinder.RecStepBodyViewBinder;
import com.dormeria.bbfs.ui.recipepage.viewbinder.RecStepTitleViewBinder;
import com.dormeria.bbfs.ui.recipepage.viewbinder.ReciBodyItemViewBinder;
import com.dormeria.bbfs.ui.recipepage.viewbinder.ReciTitleItemViewBinder;
import com.dormeria.bbfs.ui.recipepage.viewbinder.TagItemViewBinder;
import com.dormeria.bbfs.ui.recipepage.viewbinder.TitleRecItemViewBinder;
import com.dormeria.bbfs.util.ShareUtils;
import com.dormeria.bbfs.util.SpUtils;
import com.dormeria.bbfs.util.config.Constants;
import com.dormeria.bbfs.widget.DrawableCenterTextView;
import com.dormeria.bbfs.widget.SharePopWindow;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecipeNativeActivity extends BaseUmActivity implements IBaseMvpActivity<RecipeNativePresenter>, RecipeNativeContract.View {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.iv_cover)
    SimpleDraweeView iv_cover;
    @BindView(R.id.player)
    IjkVideoView player;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.tv_collect)
    DrawableCenterTextView tv_collect;
    @BindView(R.id.tv_share)
    DrawableCenterTextView tv_share;
    private CommonAdapter mAdapter;
    private String title;
    private int id;
    /**
     * With one span the GridLayoutManager lays the items out as a plain vertical list.
     */
    private static final int SPAN_COUNT = 1;
    /**
     * Sent as the type argument of every favorite query, add and delete call in this class.
     */
    private static final int TYPE = 1;
    /**
     * The two states that loveResult and updateIsLove switch on. Any other value is still stored
     * in LOVE_STATUS but leaves the button unchanged.
     */
    private static final int LOVE_YES = 0;
    private static final int LOVE_NO = 1;

    /**
     * Each screen keeps its own: whatever its last loveResult or updateIsLove set decides what
     * its next collect click does.
     */
    private int LOVE_STATUS = LOVE_NO;
    /**
     * A new popup is built on every share click, and itemsOnClick dismisses whichever one was
     * built last.
     */
    private SharePopWindow sharePopWindow;
    /**
     * Set by onDataUpdated and reused as the share image and summary, so both stay null until the
     * detail has loaded.
     */
    private String imgUrl;
    private String summary;

    @Inject
    RecipeNativePresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nativerecipe;
    }


    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keeps the video from playing while the screen is
        // hidden.
        player.pause();
        MobclickAgent.onPageEnd("食谱详情页");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events posted while the screen
        // is stopped never reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.resume();
        MobclickAgent.onPageStart("食谱详情页");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is checked for null because the views may already have been unbound when
        // onDestroy runs.
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance to consume back; the activity closes only when
        // player.onBackPressed returns false.
        if (!player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void showPlay(String url, String title) {
        // The player is hidden and the play overlay shown, so the video waits for a tap on
        // iv_play. Any earlier playback is released before the new URL, title and controller are
        // set, which lets a reload after a RefreshEvent call this again.
        player.setVisibility(View.GONE);
        iv_play.setVisibility(View.VISIBLE);
        player.release();
        StandardVideoController controller = new StandardVideoController(this);
        player.setPlayerConfig(new PlayerConfig.Builder()
                .build());
        player.setUrl(url);
        player.setTitle(title);
        player.setVideoController(controller); //设置控制器
    }

    @Override
    public void loveResult(int state) {
        // The state is stored before the UI changes so the next collect click toggles in the right
        // direction. The toast tells the user what their click did.
        LOVE_STATUS = state;
        switch (state) {
            case LOVE_YES:
                tv_collect.setDrawable(0, getResources().getDrawable(R.mipmap.ic_footbar_focus), getResources().getDimensionPixelSize(R.dimen.dp_28), getResources().getDimensionPixelSize(R.dimen.dp_28));
                tv_collect.setText("已收藏");
                ToastUtils.showShortToast("收藏成功");
                break;
            case LOVE_NO:
                tv_collect.setDrawable(0, getResources().getDrawable(R.mipmap.ic_footbar_collection), getResources().getDimensionPixelSize(R.dimen.dp_28), getResources().getDimensionPixelSize(R.dimen.dp_28));
                tv_collect.setText("收藏");
                ToastUtils.showShortToast("取消收藏");
                break;
            default:
                break;
        }
        //先发一个点击收藏回去
        Log.e("cyh444", "post===============");
        // LoveRefresh is posted for every state, including values outside the switch, so
        // subscribers always learn the outcome.
        LoveRefresh loveRefresh = new LoveRefresh();
        loveRefresh.setState(state);
        EventBus.getDefault().post(loveRefresh);
    }

    @Override
    public void updateIsLove(int status) {
        // Same button update as loveResult but silent: no toast and no LoveRefresh post, which
        // suits a state that was only queried.
        LOVE_STATUS = status;
        switch (status) {
            case LOVE_YES:
                tv_collect.setDrawable(0, getResources().getDrawable(R.mipmap.ic_footbar_focus), getResources().getDimensionPixelSize(R.dimen.dp_28), getResources().getDimensionPixelSize(R.dimen.dp_28));
                tv_collect.setText("已收藏");
                break;
            case LOVE_NO:
                tv_collect.setDrawable(0, getResources().getDrawable(R.mipmap.ic_footbar_collection), getResources().getDimensionPixelSize(R.dimen.dp_28), getResources().getDimensionPixelSize(R.dimen.dp_28));
                tv_collect.setText("收藏");
                break;
            default:
                break;
        }
    }

    @Override
    public void initViewAndEvent() {
        // Reads the stored uid into the shared Constants.UID, falling back to "0" when none is
        // saved. The favorite calls below send this value.
        Constants.UID = SpUtils.getString(Utils.getContext(), "uid", "0");
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // A missing "id" extra falls back to recipe 1.
        id = intent.getIntExtra("id", 1);

        initTitlePart(title);
        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecipeItemDecoration());
        mAdapter = new CommonAdapter(0, 4);
        // Each bean class placed in the Items list is drawn by the binder registered for it here,
        // so a new item type needs its own register call.
        mAdapter.register(DesBean.class, new DesItemViewBinder());
        mAdapter.register(TagBean.class, new TagItemViewBinder());
        mAdapter.register(ReciStepTitleBean.class, new RecStepTitleViewBinder());
        mAdapter.register(ReciTitleBean.class, new ReciTitleItemViewBinder());
        mAdapter.register(ReciBodyBean.class, new ReciBodyItemViewBinder());
        mAdapter.register(RecStepOptimizer.class, new RecStepBodyViewBinder());
        mAdapter.register(FromBean.class, new FromItemViewBinder());
        mAdapter.register(TitleRecBean.class, new TitleRecItemViewBinder());
        mAdapter.register(RecipeBean.class, new RecipeItemViewBinder());
        mAdapter.setScrollSaveStrategyEnabled(true);
        mRecyclerView.setAdapter(mAdapter);
        //网络请求获取数据
        mPresenter.getRecipeDetail(id);
        if (SpUtils.getBoolean(Utils.getContext(),"isLogin",false)){
        //查询是不否收藏了
        mPresenter.isLoveItem(id, Constants.UID, TYPE);}
        //友盟统计点击次数
        MobclickAgent.onEvent(this, "016");
    }

    private void initTitlePart(String title) {
        setSupportActionBar(toolbar);
        // The null check lets a layout without a collapsing toolbar still show the page; the title
        // then simply is not set.
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setTitle(title);
            collapsingToolbarLayout.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD);
            collapsingToolbarLayout.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD);
        }
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The back icon is black only when the bar is fully collapsed. In the expanded and
                // in-between states it is white, so it stays visible over the cover image.
                if (state == State.EXPANDED) {
                    back_iv.setImageResource(R.mipmap.ic_back_white);
                } else if (state == State.COLLAPSED) {
                    back_iv.setImageResource(R.mipmap.ic_back_black);
                } else {
                    back_iv.setImageResource(R.mipmap.ic_back_white);
                }
            }
        });
    }


    @OnClick(R.id.back_iv)
    public void onClickBack() {
        // The back icon behaves exactly like the system back key, letting the player handle the
        // press first.
        if (!player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.iv_play)
    public void playClick() {
        // The overlay is swapped for the player before start, so this relies on showPlay having
        // set a URL. Before that, start has nothing to play.
        iv_play.setVisibility(View.GONE);
        player.setVisibility(View.VISIBLE);
        player.start();
    }

    @OnClick(R.id.tv_collect)
    public void loveClick() {
//友盟统计点击次数
        MobclickAgent.onEvent(this, "017");
        // Logged-out users get a toast and LoginActivity with isFromMine set to true, and no
        // favorite request is sent.
        if (SpUtils.getBoolean(Utils.getContext(), "isLogin",false)){
        // The toggle direction comes from LOVE_STATUS, not from the button's text.
        if (LOVE_STATUS == LOVE_YES) {
            mPresenter.delloveItem(id, TYPE, Constants.UID);
        } else {
            mPresenter.loveItem(id, TYPE, Constants.UID);
        }}else{
            ToastUtils.showShortToast("您还未登录，请登录");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("isFromMine", true);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_share)
    public void shareClick(View view) {
        //友盟统计点击次数
        MobclickAgent.onEvent(this, "018");
        // The clicked view is the popup's anchor. The popup is shown at the bottom centre with no
        // offset.
        sharePopWindow = new SharePopWindow(RecipeNativeActivity.this, itemsOnClick);
        //设置layout在PopupWindow中显示的位置
        sharePopWindow.setAnimationStyle(R.style.PopupWindow);
        sharePopWindow.showAtLocation(view,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    @Override
    public RecipeNativePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDataUpdated(Items items, String imgurl, String des) {
        // Cover and summary are kept for sharing. The whole list is replaced and redrawn with
        // notifyDataSetChanged.
        imgUrl = imgurl;
        summary = des;
        iv_cover.setImageURI(imgurl);
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailed() {
        // Any prepared video is released before the adapter shows its failure state, so nothing
        // keeps playing behind the error.
        if (player != null) {
            player.release();
        }
        mAdapter.showLoadFailed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Repeats the loading done in initViewAndEvent. It uses Constants.UID as it currently
        // stands rather than reading preferences again.
        mPresenter.getRecipeDetail(id);
        if (SpUtils.getBoolean(Utils.getContext(),"isLogin",false)){
        //查询是不否收藏了
        mPresenter.isLoveItem(id, Constants.UID, TYPE);}
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // The popup is dismissed and the window alpha restored to 1 before dispatch, so even
            // an unmatched id closes the dialog cleanly.
            sharePopWindow.dismiss();
            sharePopWindow.backgroundAlpha(RecipeNativeActivity.this, 1f);
            switch (v.getId()) {
                case R.id.wechatc:
                    // The three web targets share the same page built from id, together with the
                    // title, the summary and the cover loaded by onDataUpdated.
                    ShareUtils.shareWeb(RecipeNativeActivity.this, "http://api.recipes.example/v1.0.2/getrecommenfooddetail?type=share&id=" + id, title, summary, imgUrl, R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.weixinf:
                    // This target shares an in-app page path carrying the id instead of a web
                    // page.
                    ShareUtils.shareWeixinApp(RecipeNativeActivity.this, "pages/fushidetail/fushidetail?id=" + id + "&show=yes");
                    break;
                case R.id.qq:
                    ShareUtils.shareWeb(RecipeNativeActivity.this, "http://api.recipes.example/v1.0.2/getrecommenfooddetail?type=share&id=" + id, title, summary, imgUrl, R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                    break;
                case R.id.sina:
                    ShareUtils.shareWeb(RecipeNativeActivity.this, "http://api.recipes.example/v1.0.2/getrecommenfooddetail?type=share&id=" + id, title, summary, imgUrl, R.mipmap.ic_launcher, SHARE_MEDIA.SINA);
                    break;
                default:
                    break;
            }

        }
    };
}
