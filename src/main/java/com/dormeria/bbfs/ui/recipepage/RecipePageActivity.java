/*
 * Shows one baby-food detail page in a WebView and adds favouriting and sharing around it. The
 * launching intent's "from" extra picks the start URL, the header layout and PREVIEW_TYPE, and
 * previewId keeps the starting item's id. Link taps inside the page go through
 * shouldOverrideUrlLoading, which parses a new id and TYPE from the URL and clears mIsRedirect.
 * Back navigation sets that flag again, so each favourite, share and refresh-event choice reads
 * either the previewId/PREVIEW_TYPE pair or the id/TYPE pair. The injected presenter answers
 * favourite queries and toggles through updateIsLove and loveResult, and a WebChromeClient drives
 * the top progress bar.
 */
package com.dormeria.bbfs.ui.recipepage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.IBaseMvpActivity;
import com.common.util.ToastUtils;
import com.common.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.BaseUmActivity;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.event.BabyTipRefresh;
import com.dormeria.bbfs.model.event.LoveRefresh;
import com.dormeria.bbfs.ui.login.LoginActivity;
import com.dormeria.bbfs.util.ShareUtils;
import com.dormeria.bbfs.util.SpUtils;
import com.dormeria.bbfs.util.config.Constants;
import com.dormeria.bbfs.widget.DrawableCenterTextView;
import com.dormeria.bbfs.widget.SharePopWindow;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;

public class RecipePageActivity extends BaseUmActivity implements IBaseMvpActivity<RecipePagePresenter>, RecipePageContract.View {
    /**
     * Share-link bases; itemsOnClick appends previewId or id to one of them, picked by fromid and
     * mIsRedirect.
     */
    private static final String shareRecipeUrl = "http://fushi.api.babyfood.example/v1.0.2/getrecommenfooddetail?type=share&id=";
    private static final String shareEatUrl = "http://fushi.api.babyfood.example/v1.0.2/getiseatdetail?type=share&id=";
    private static final String shareBabyTipUrl = "http://fushi.api.babyfood.example/v1.0.2/getablumdetail?type=share&id=";

    /**
     * Bases for the first page load in initViewAndEvent; the item id is appended directly after
     * the trailing "id=".
     */
    private static final String testBabyTipUrl = "http://ifushi.babyfood.example/v1.0.2/getablumdetail?id=";
    private static final String testISEATURL = "http://ifushi.babyfood.example/v1.0.2/getiseatdetail?id=";

    /**
     * Substrings tested with contains() against each tapped URL to decide the new TYPE and whether
     * to re-query the favourite state.
     */
    private static final String FLAG_RECIPE = "getrecommenfooddetail";
    private static final String FLAG_ISEAT = "getiseatdetail";
    private static final String FLAG_BABYKNOW = "getablumdetail";

    /**
     * Values the presenter reports through loveResult and updateIsLove; LOVE_STATUS holds one of
     * them to decide whether a collect tap adds or removes.
     */
    private static final int LOVE_YES = 0;
    private static final int LOVE_NO = 1;

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.tv_recipeTitle)
    TextView tv_recipeTitle;
    @BindView(R.id.bottom_share)
    LinearLayout bottom_share;
    @BindView(R.id.tv_collect)
    DrawableCenterTextView tv_collect;
    @BindView(R.id.tv_share)
    DrawableCenterTextView tv_share;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.ll_webFail)
    LinearLayout ll_webFail;
    @BindView(R.id.reload_tv)
    TextView reload_tv;

    /**
     * Id of the item currently shown; it starts equal to previewId and is overwritten by the
     * number parsed from each tapped link.
     */
    private int id;

    /**
     * Content kind, as the code assigns it: 1 for recipe pages, 2 for the can-eat start page, 3
     * for baby-knowledge pages. TYPE follows link taps, while PREVIEW_TYPE stays fixed for the
     * start page.
     */
    private int TYPE = 3;
    private int PREVIEW_TYPE = 3;

    @BindView(R.id.webprogress)
    ProgressBar progressBarView;

    /**
     * Progress shown just before the latest callback, used as the start value of the next progress
     * animation.
     */
    private int currentProgress;
    /**
     * Set while the fade-out runs, so repeated 100% callbacks do not start a second fade.
     */
    private boolean isAnimStart = false;

    /**
     * Starts as not-favourited until the presenter reports otherwise; loveClick reads it to choose
     * between loveItem and delloveItem.
     */
    private int LOVE_STATUS = LOVE_NO;

    /**
     * 预览时传过来的ID
     */
    private int previewId;

    /**
     * Launch mode from the intent's "from" extra; it keeps deciding the header layout on back and
     * the share URL base after start-up.
     */
    private int fromid;

    private String title;

    /**
     * True while the start page is meant to be showing (initially and after each back step), false
     * once a link inside the page has been tapped.
     */
    private boolean mIsRedirect = true;

    /**
     * Path set by shareClick or eatShareClick just before the popup opens, then read by the
     * weixinf item.
     */
    private String shareUrl = null;

    @Inject
    RecipePagePresenter mPresenter;

    private SharePopWindow sharePopWindow;

    @Override
    public int getLayoutId() {
        return R.layout.recipe_webview;
    }

    @Override
    public void initInject() {
        // Fills mPresenter through the app's activity component; every presenter call below
        // depends on this having run first.
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initViewAndEvent() {
        // Refreshes the shared Constants.UID from preferences, defaulting to "0", before any
        // presenter call passes it on.
        Constants.UID = SpUtils.getString(Utils.getContext(), "uid", "0");
        String url = null;
        // Each case reads its id from a different extra ("sid" or "id") and sets PREVIEW_TYPE plus
        // the header and share-bar visibility. Only cases 1 and 2 read the "title" extra, so title
        // stays null for the others.
        fromid = getIntent().getIntExtra("from",0);
        switch (fromid){
            case 1:
                PREVIEW_TYPE =3;
                id = getIntent().getIntExtra("sid",0);
                title = getIntent().getStringExtra("title");
                previewId = id;
                Log.e("dev666", "id = " + id);
                url = testBabyTipUrl + id;
                tv_recipeTitle.setText("");
                iv_share.setVisibility(View.GONE);
                bottom_share.setVisibility(View.VISIBLE);
                break;
            // The can-eat mode is the only one that also sets TYPE (to 2) and that shows the
            // header share icon instead of the bottom bar.
            case 2:
                TYPE = 2;
                PREVIEW_TYPE = 2;
                id = getIntent().getIntExtra("id",0);
                title = getIntent().getStringExtra("title");
                previewId = id;
                url = testISEATURL + id;
                tv_recipeTitle.setText(title);
                tv_recipeTitle.setTextSize(17);
                iv_share.setVisibility(View.VISIBLE);
                bottom_share.setVisibility(View.GONE);
                break;
            // Recipe mode sets PREVIEW_TYPE to 1 but leaves TYPE at its default 3 until a link is
            // tapped.
            case 3:
                PREVIEW_TYPE= 1;
                id = getIntent().getIntExtra("id", 0);
                previewId = id;
                url = "https://java.api.babyfood.example/api//v1.0.2/getrecommenfooddetail?id=" + id;
                tv_recipeTitle.setText("食谱详情");
                tv_recipeTitle.setTextSize(19);
                iv_share.setVisibility(View.GONE);
                bottom_share.setVisibility(View.VISIBLE);
                break;
            case 4:
                id = getIntent().getIntExtra("sid",0);
                previewId = id;
                url = testBabyTipUrl + id;
                Log.e("dev666", "id = " + id);
                tv_recipeTitle.setText("");
                tv_recipeTitle.setTextSize(19);
                iv_share.setVisibility(View.GONE);
                bottom_share.setVisibility(View.GONE);
                break;
            // An absent or unknown "from" (default 0) behaves like case 4, except that the bottom
            // bar stays visible and the title size is not changed.
            default:
                id = getIntent().getIntExtra("sid",0);
                previewId = id;
                url = testBabyTipUrl + id;
                tv_recipeTitle.setText("");
                tv_recipeTitle.setTextSize(19);
                iv_share.setVisibility(View.GONE);
                bottom_share.setVisibility(View.VISIBLE);
                break;
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The older overload shows the error page for any failure it reports, whereas the
                // newer one below filters to the main frame.
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e("dev111", "onReceivedError: --------> errorCode" + errorCode
                        + "description = " + description + "failingUrl = " + failingUrl);
                showErrorPage();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("dev111", "onReceivedError : ");
                // Failing sub-resources such as images leave the page visible; only a failed main
                // document swaps in the error layout.
                if (request.isForMainFrame()) {
                    showErrorPage();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // From here on, favourite and share actions use id and TYPE rather than previewId
                // and PREVIEW_TYPE.
                mIsRedirect = false;
                // Takes the text after the last '='. For "...detail?id=42" the parts are
                // ["...detail?id", "42"], so id becomes 42. A URL whose tail is not a number
                // throws, is logged, and keeps the previous id.
                String[] strs = url.split("=");
                if (strs != null && strs.length > 0) {
                    try {
                        id = Integer.parseInt(strs[strs.length - 1]);
                    } catch (NumberFormatException e) {
                        Log.e("dev444", "shouldOverrideUrlLoading no numeric id in url = " + url);
                    }
                }
                // Only recipe links change the header; baby-knowledge links just set TYPE to 3,
                // and any other link leaves TYPE as it was.
                if(url.contains(FLAG_RECIPE)){
                    TYPE = 1;
                    tv_recipeTitle.setText("食谱详情");
                    tv_recipeTitle.setTextSize(19);
                    iv_share.setVisibility(View.GONE);
                    bottom_share.setVisibility(View.VISIBLE);

                }else if(url.contains(FLAG_BABYKNOW)){
                    TYPE = 3;
                }
                loadUrl(view, url);
                Log.e("dev444", "shouldOverrideUrlLoading TYPE = " + TYPE + "id=" + id);

                /**
                 * 跳转此界面都需要动态设置图标
                 */
                if (url.contains(FLAG_BABYKNOW) || url.contains(FLAG_RECIPE)) {
                    // Favourite state is queried only for recipe or baby-knowledge links and only
                    // when the stored login flag is true.
                    if (SpUtils.getBoolean(Utils.getContext(), "isLogin", false)) {
                        mPresenter.isLoveItem(id, Constants.UID, TYPE);
                    }
                }
                // Returning false lets the WebView itself load the tapped URL.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Alpha is reset because the previous fade-out left the bar fully transparent.
                progressBarView.setVisibility(View.VISIBLE);
                progressBarView.setAlpha(1f);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.loadUrl(url);

        // Initial favourite lookup for the start item, using PREVIEW_TYPE since no link has been
        // tapped yet.
        if (SpUtils.getBoolean(Utils.getContext(), "isLogin", false)) {
            mPresenter.isLoveItem(id, Constants.UID, PREVIEW_TYPE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // Analytics page names are picked from TYPE at the time of each call. TYPE 1 records
        // nothing, so onPause only ends the page onResume started if TYPE is unchanged between
        // them.
        if(TYPE != 1 && TYPE != 3){
            MobclickAgent.onPageStart("能不能吃详情页");
        }
        if(TYPE == 3){
            MobclickAgent.onPageStart("育儿知识详情页");
            MobclickAgent.onEvent(RecipePageActivity.this,"024");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        if(TYPE != 1 && TYPE != 3){
            MobclickAgent.onPageEnd("能不能吃详情页");
        }
        if(TYPE == 3){
            MobclickAgent.onPageEnd("育儿知识详情页");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first; the WebView is then destroyed to release its resources.
        if (webView != null) {
            webView.destroy();
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar is read before any new animation starts, so each step animates from where
            // the bar currently stands.
            if (progressBarView != null) {
                currentProgress = progressBarView.getProgress();
                // With isAnimStart already set, another 100% callback takes the else branch and
                // only animates toward 100.
                if (newProgress >= 100 && !isAnimStart) {
                    isAnimStart = true;
                    progressBarView.setProgress(newProgress);
                    startDismissAnimation(progressBarView.getProgress());
                } else {
                    startProgressAnimation(newProgress);
                }
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    @OnClick(R.id.back_iv)
    public void onBack() {
        // With history to go back to, the screen state is reset to the start item before goBack.
        // With no history, the activity finishes.
        if (webView.canGoBack()) {
            // Going back counts as returning to the start page, so later favourite and share
            // actions use previewId and PREVIEW_TYPE again.
            mIsRedirect = true;
            Log.e("dev444", "gobanck----------------------");
            // Can-eat mode restores its own header; other modes re-query the favourite state of
            // the start item so the collect button matches it.
            if(fromid == 2){
                tv_recipeTitle.setText(title);
                tv_recipeTitle.setTextSize(17);
                iv_share.setVisibility(View.VISIBLE);
                bottom_share.setVisibility(View.GONE);
            }else{
                if (PREVIEW_TYPE == 3) {
                    tv_recipeTitle.setText("");
                }
                if (SpUtils.getBoolean(Utils.getContext(), "isLogin", false)) {
                    Log.e("dev444", "登录了----------------------");
                    mPresenter.isLoveItem(previewId, Constants.UID, PREVIEW_TYPE);
                }
            }
            webView.goBack();
        } else {
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // Repeats onBack for the hardware back key; other keys, and back with no history, fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                mIsRedirect = true;
                if(fromid == 2){
                    tv_recipeTitle.setText(title);
                    tv_recipeTitle.setTextSize(17);
                    iv_share.setVisibility(View.VISIBLE);
                    bottom_share.setVisibility(View.GONE);
                }else{
                    if (PREVIEW_TYPE == 3) {
                        tv_recipeTitle.setText("");
                    }
                    if (SpUtils.getBoolean(Utils.getContext(), "isLogin", false)) {
                        mPresenter.isLoveItem(previewId, Constants.UID, PREVIEW_TYPE);
                    }
                }
                webView.goBack();
            } else {
                ret = super.onKeyDown(keyCode, event);
            }

        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    private void startProgressAnimation(int newProgress) {
        // Animates the bar's progress property from currentProgress to newProgress over 300 ms,
        // slowing toward the end.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBarView, "progress", currentProgress, newProgress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Fades the bar out over 1500 ms while moving its progress from the given value to 100 in step
     * with the fade.
     */
    private void startDismissAnimation(final int progress) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(progressBarView, "alpha", 1.0f, 0.0f);
        anim.setDuration(1500);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = valueAnimator.getAnimatedFraction();
                // For progress 60, offset is 40, so halfway through the fade (fraction 0.5) the
                // bar shows 60 + 20 = 80.
                int offset = 100 - progress;
                if (progressBarView != null) {
                    progressBarView.setProgress((int) (progress + offset * fraction));
                }
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                if (progressBarView != null) {
                    // Resets to 0 and hides, so the next page load starts from an empty bar that
                    // onPageStarted makes visible again.
                    progressBarView.setProgress(0);
                    progressBarView.setVisibility(View.GONE);
                }
                // Clearing the guard here lets the next page reaching 100% start its own fade.
                isAnimStart = false;
            }
        });
        anim.start();
    }

    public void loadUrl(final WebView webView, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }

    @Override
    public void onDataUpdated(Items items) {

    }

    @Override
    public void showLoadFailed() {

    }

    @Override
    public void loveResult(int state) {
        // Result of an add or remove request: it updates the button, shows a toast, and notifies
        // other screens through EventBus.
        LOVE_STATUS = state;
        // States other than 0 and 1 are still stored, but leave the button and toast unchanged.
        switch (state) {
            case LOVE_YES:
                tv_collect.setDrawable(0, getResources().getDrawable(R.mipmap.ic_footbar_focus),
                        getResources().getDimensionPixelSize(R.dimen.dp_28),
                        getResources().getDimensionPixelSize(R.dimen.dp_28));
                tv_collect.setText("已收藏");
                ToastUtils.showShortToast("收藏成功");
                break;
            case LOVE_NO:
                tv_collect.setDrawable(0, getResources().getDrawable(R.mipmap.ic_footbar_collection),
                        getResources().getDimensionPixelSize(R.dimen.dp_28),
                        getResources().getDimensionPixelSize(R.dimen.dp_28));
                tv_collect.setText("收藏");
                ToastUtils.showShortToast("取消收藏");
                break;
        }
        Log.e("dev444", "post===============");
        // On the start page a BabyTipRefresh event is posted; after a link tap a LoveRefresh event
        // carrying the new state is posted instead.
        if(mIsRedirect){
            BabyTipRefresh babyTipRefresh = new BabyTipRefresh();
            EventBus.getDefault().post(babyTipRefresh);
        }else{
            LoveRefresh loveRefresh = new LoveRefresh();
            loveRefresh.setState(state);
            EventBus.getDefault().post(loveRefresh);
        }
    }

    @OnClick(R.id.tv_collect)
    public void loveClick() {
        // The analytics events fire only for baby-knowledge content, checking whichever type field
        // matches the current page.
        if(mIsRedirect){
            if(PREVIEW_TYPE ==3){
                MobclickAgent.onEvent(RecipePageActivity.this,"026");
                MobclickAgent.onEvent(RecipePageActivity.this,"101");
            }

        }else{
            if(TYPE ==3){
                MobclickAgent.onEvent(RecipePageActivity.this,"026");
                MobclickAgent.onEvent(RecipePageActivity.this,"101");
            }
        }
        if (SpUtils.getBoolean(Utils.getContext(), "isLogin", false)) {
            // Toggles: an item reported as favourited is removed, anything else is added. These
            // calls take (id, type, uid), unlike isLoveItem's (id, uid, type).
            if (LOVE_STATUS == LOVE_YES) {
                if(mIsRedirect){
                    mPresenter.delloveItem(previewId, PREVIEW_TYPE, Constants.UID);
                }else{
                    mPresenter.delloveItem(id, TYPE, Constants.UID);
                }
            } else {
                if(mIsRedirect){
                    mPresenter.loveItem(previewId, PREVIEW_TYPE, Constants.UID);
                }else{
                    mPresenter.loveItem(id, TYPE, Constants.UID);
                }
            }
        } else {
            // Without login the tap opens LoginActivity with the "isFromMine" extra, and the
            // favourite state is not changed.
            ToastUtils.showShortToast("您还未登录，请登录");
            Intent intent = new Intent(RecipePageActivity.this,LoginActivity.class);
            intent.putExtra("isFromMine",true);
            startActivity(intent);

        }
    }

    @Override
    public void updateIsLove(int status) {
        // Same button update as loveResult but with no toast and no EventBus post, so merely
        // loading a page does not notify other screens.
        LOVE_STATUS = status;
        switch (status) {
            case LOVE_YES:
                tv_collect.setDrawable(0, getResources().getDrawable(R.mipmap.ic_footbar_focus),
                        getResources().getDimensionPixelSize(R.dimen.dp_28),
                        getResources().getDimensionPixelSize(R.dimen.dp_28));
                tv_collect.setText("已收藏");
                break;
            case LOVE_NO:
                tv_collect.setDrawable(0, getResources().getDrawable(R.mipmap.ic_footbar_collection),
                        getResources().getDimensionPixelSize(R.dimen.dp_28),
                        getResources().getDimensionPixelSize(R.dimen.dp_28));
                tv_collect.setText("收藏");
                break;
        }
    }

    @Override
    public RecipePagePresenter getPresenter() {
        return mPresenter;
    }

    private void showErrorPage() {
        // The bottom bar is hidden as well; onClickReload does not show it again.
        webView.setVisibility(View.GONE);
        bottom_share.setVisibility(View.GONE);
        ll_webFail.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.reload_tv)
    public void onClickReload() {
        ll_webFail.setVisibility(View.GONE);
        // History is cleared before reload, so after a recovered failure the back button finishes
        // the activity instead of stepping back.
        webView.clearHistory();
        webView.setVisibility(View.VISIBLE);
        webView.reload();
    }

    @OnClick(R.id.tv_share)
    public void shareClick(View v) {
        // A type of 1 gets the recipe mini-page path; any other type logs two analytics events and
        // gets the daily-eat path. Only the id source differs between the two branches.
        if (mIsRedirect){
            if(PREVIEW_TYPE ==1){
                shareUrl = "pages/fushidetail/fushidetail?id="+previewId+"&show=yes";
                shareShow(v);
            }else{
                MobclickAgent.onEvent(RecipePageActivity.this,"027");
                MobclickAgent.onEvent(RecipePageActivity.this,"100");
                shareUrl  = "pages/dailyeat/dailyeat?id="+previewId+"&show=yes";
                shareShow(v);
            }


        }else{
            if(TYPE ==1){
                shareUrl = "pages/fushidetail/fushidetail?id="+id+"&show=yes";
                shareShow(v);
            }else{
                MobclickAgent.onEvent(RecipePageActivity.this,"027");
                MobclickAgent.onEvent(RecipePageActivity.this,"100");
                shareUrl  = "pages/dailyeat/dailyeat?id="+id+"&show=yes";
                shareShow(v);
            }


        }
    }

    @OnClick(R.id.ll_share)
    public void eatShareClick(View v) {
        // Start-page shares point to the can-eat path with previewId; after a link tap they point
        // to the recipe path with the parsed id.
        if (mIsRedirect){
            shareUrl  = "pages/caneatdetail/caneatdetail?id="+previewId+"&show=yes";
            shareShow(v);
        }else{
            shareUrl = "pages/fushidetail/fushidetail?id="+id+"&show=yes";
            shareShow(v);
        }
    }

    private void shareShow(View v) {
        // The popup is created once and reused. Only reopenings dim the window to 0.6 here, and
        // every item click restores it to 1.0.
        if (sharePopWindow == null) {
            sharePopWindow = new SharePopWindow(RecipePageActivity.this, itemsOnClick);
            sharePopWindow.setAnimationStyle(R.style.PopupWindow);
            sharePopWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            sharePopWindow.backgroundAlpha(RecipePageActivity.this, 0.6f);
            sharePopWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The popup is dismissed and the dim cleared before any share starts, whichever item
            // was tapped.
            sharePopWindow.dismiss();
            sharePopWindow.backgroundAlpha(RecipePageActivity.this, 1.0f);
            switch (v.getId()) {
                // This target shares the shareUrl path prepared by the click handler; the other
                // three build a full web link from the share bases instead.
                case R.id.weixinf:
                    ShareUtils.shareWeixinApp(RecipePageActivity.this, shareUrl);
                    break;
                case R.id.wechatc:
                    // The base and id come from the launch mode and the flag: can-eat start page
                    // uses shareEatUrl with previewId, other start pages use shareBabyTipUrl with
                    // previewId, and after any link tap shareRecipeUrl with id is used.
                    if(fromid == 2){
                        if(mIsRedirect){
                            ShareUtils.shareWeb(RecipePageActivity.this, shareEatUrl+previewId, title, "宝宝辅食", null, R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }else{
                            ShareUtils.shareWeb(RecipePageActivity.this, shareRecipeUrl+id, title, "宝宝辅食", null, R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }
                    }else{
                        if(mIsRedirect){
                            ShareUtils.shareWeb(RecipePageActivity.this, shareBabyTipUrl+previewId, title, "宝宝辅食", null, R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }else{
                            ShareUtils.shareWeb(RecipePageActivity.this, shareRecipeUrl+id, title, "宝宝辅食", null, R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }
                    }

                    break;
                case R.id.sina:
                    if(fromid == 2){
                        if(mIsRedirect){
                            ShareUtils.shareWeb(RecipePageActivity.this, shareEatUrl+previewId, title, "宝宝辅食", null, R.mipmap.ic_launcher, SHARE_MEDIA.SINA);
                        }else{
                            ShareUtils.shareWeb(RecipePageActivity.this, shareRecipeUrl+id, title, "宝宝辅食", null, R.mipmap.ic_launcher, SHARE_MEDIA.SINA);
                        }
                    }else{
                        if(mIsRedirect){
                            ShareUtils.shareWeb(RecipePageActivity.this, shareBabyTipUrl+previewId, title, "宝宝辅食", null, R.mipmap.ic_launcher, SHARE_MEDIA.SINA);
                        }else{
                            ShareUtils.shareWeb(RecipePageActivity.this, shareRecipeUrl+id, title, "宝宝辅食", null, R.mipmap.ic_launcher, SHARE_MEDIA.SINA);
                        }
                    }

                    break;
                case R.id.qq:
                    if(fromid == 2){
                        if(mIsRedirect){
                            ShareUtils.shareWeb(RecipePageActivity.this, shareEatUrl+previewId, title, "宝宝辅食", null, R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                        }else{
                            ShareUtils.shareWeb(RecipePageActivity.this, shareRecipeUrl+id, title, "宝宝辅食", null, R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                        }
                    }else{
                        if(mIsRedirect){
                            ShareUtils.shareWeb(RecipePageActivity.this, shareBabyTipUrl+previewId, title, "宝宝辅食", null, R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                        }else{
                            ShareUtils.shareWeb(RecipePageActivity.this, shareRecipeUrl+id, title, "宝宝辅食", null, R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                        }
                    }

                    break;
            }
        }
    };
}
