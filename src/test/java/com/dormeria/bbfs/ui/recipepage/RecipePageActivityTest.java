/*
 * Robolectric tests for the WebView-based page screen. The "from" extra, together with an "id" or
 * "sid" extra, picks the URL to load: 1 loads an album detail, 2 loads an eat-or-not detail and 3
 * loads a recommended recipe. The tests check the results through ShadowWebView: the last loaded
 * URL, pushed history entries, and counts of goBack and reload calls. The WebViewClient callbacks
 * are invoked directly to simulate links and load errors. Other tests check that collecting needs
 * a login, that a tip and a linked recipe are collected separately, that each page keeps its own
 * collect state, and that sharing works from two entry points.
 */
package com.dormeria.bbfs.ui.recipepage;

import static com.dormeria.bbfs.AppTestSupport.click;
import static com.dormeria.bbfs.AppTestSupport.loveStatusShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.util.Utils;
import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.event.BabyTipRefresh;
import com.dormeria.bbfs.model.event.LoveRefresh;
import com.dormeria.bbfs.ui.login.LoginActivity;
import com.dormeria.bbfs.util.SpUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class RecipePageActivityTest {

    /**
     * Link to recommended recipe 12. The only "12" in it is the id, so replace("12", "5") turns it
     * into the link for recipe 5.
     */
    private static final String RECIPE_LINK = "https://java.api.babyfood.example/api//v1.0.2/getrecommenfooddetail?id=12";

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        AppTestSupport.returningUser("2019-01-20");
    }

    public static class Events {
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void onEvent(LoveRefresh e) {
            posted.add("love" + e.getState());
        }

        @Subscribe
        public void onEvent(BabyTipRefresh e) {
            posted.add("tip");
        }
    }

    /**
     * The key is the extra name that carries the id, either "id" or "sid".
     */
    private static RecipePageActivity open(int from, String key, int id, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipePageActivity.class)
                .putExtra("from", from).putExtra(key, id).putExtra("title", title);
        return Robolectric.buildActivity(RecipePageActivity.class, intent).setup().get();
    }

    private static ShadowWebView web(RecipePageActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_view));
    }

    private static String title(RecipePageActivity page) {
        return ((TextView) page.findViewById(R.id.tv_recipeTitle)).getText().toString();
    }

    @Test
    public void eachEntryLoadsItsPageLinksOpenInPlaceBackReturnsAndErrorsReload() {
        // An eat-or-not page shows its title from the extra and the title-bar share icon, but not
        // the bottom share bar.
        RecipePageActivity eat = open(2, "id", 1, "鸡蛋");
        assertEquals("http://ifushi.babyfood.example/v1.0.2/getiseatdetail?id=1", web(eat).getLastLoadedUrl());
        assertEquals("鸡蛋", title(eat));
        assertEquals(View.VISIBLE, eat.findViewById(R.id.iv_share).getVisibility());
        assertEquals(View.GONE, eat.findViewById(R.id.bottom_share).getVisibility());
        // With a null title, the page shows "食谱详情".
        RecipePageActivity recipe = open(3, "id", 5, null);
        assertEquals(RECIPE_LINK.replace("12", "5"), web(recipe).getLastLoadedUrl());
        assertEquals("食谱详情", title(recipe));

        RecipePageActivity tip = open(1, "sid", 3, "新生儿脐带护理要点");
        WebView webView = tip.findViewById(R.id.web_view);
        assertEquals("http://ifushi.babyfood.example/v1.0.2/getablumdetail?id=3", web(tip).getLastLoadedUrl());
        assertEquals(View.VISIBLE, tip.findViewById(R.id.bottom_share).getVisibility());
        // a recipe link in the article opens in the same view; back returns to the article
        assertFalse(web(tip).getWebViewClient().shouldOverrideUrlLoading(webView, RECIPE_LINK));
        // The shadow's history is filled in by hand, article first and then the link, so that back
        // has an entry to return to.
        web(tip).pushEntryToHistory(web(tip).getLastLoadedUrl());
        web(tip).pushEntryToHistory(RECIPE_LINK);
        assertEquals("食谱详情", title(tip));
        // With history present, back calls goBack once and clears the title instead of finishing.
        click(tip.findViewById(R.id.back_iv));
        assertEquals(1, web(tip).getGoBackInvocations());
        assertEquals("", title(tip));
        assertFalse(tip.isFinishing());

        // a failed image or script of the page leaves it shown; a failed page shows the error
        web(tip).getWebViewClient().onReceivedError(webView, subresource(), null);
        assertEquals(View.GONE, tip.findViewById(R.id.ll_webFail).getVisibility());
        // The older callback, which takes an error code and carries no request, shows the error
        // view and hides the WebView.
        web(tip).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", RECIPE_LINK);
        assertEquals(View.VISIBLE, tip.findViewById(R.id.ll_webFail).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        // Reload hides the error view, shows the WebView again and calls reload exactly once.
        click(tip.findViewById(R.id.reload_tv));
        assertEquals(View.GONE, tip.findViewById(R.id.ll_webFail).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(1, web(tip).getReloadInvocations());

        // This back press finishes the activity instead of going back again.
        click(tip.findViewById(R.id.back_iv));
        assertTrue(tip.isFinishing());
    }

    @Test
    public void collectIsLoginGatedAndKeepsTipsAndLinkedRecipesApart() {
        RecipePageActivity out = open(1, "sid", 3, "新生儿脐带护理要点");
        click(out.findViewById(R.id.tv_collect));
        assertEquals("您还未登录，请登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(out).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isFromMine", false));

        SpUtils.putBoolean(Utils.getContext(), "isLogin", true);
        SpUtils.putString(Utils.getContext(), "uid", "7002");
        Events events = new Events();
        EventBus.getDefault().register(events);
        RecipePageActivity tip = open(1, "sid", 3, "新生儿脐带护理要点");
        final TextView collect = tip.findViewById(R.id.tv_collect);
        AppTestSupport.waitFor(() -> loveStatusShown(collect));
        click(collect);
        AppTestSupport.waitFor(() -> "已收藏".contentEquals(collect.getText()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // the linked recipe 12 is collected as a recipe (type 1)
        web(tip).getWebViewClient().shouldOverrideUrlLoading((WebView) tip.findViewById(R.id.web_view), RECIPE_LINK);
        AppTestSupport.waitFor(() -> "收藏".contentEquals(collect.getText()));
        click(collect);
        AppTestSupport.waitFor(() -> "已收藏".contentEquals(collect.getText()));
        // Collecting the tip posted BabyTipRefresh, and collecting the linked recipe posted
        // LoveRefresh with state 0, in that order.
        assertEquals("[tip, love0]", events.posted.toString());
        EventBus.getDefault().unregister(events);

        // the tip is still collected as a tip when opened again
        final TextView again = open(1, "sid", 3, "新生儿脐带护理要点").findViewById(R.id.tv_collect);
        AppTestSupport.waitFor(() -> "已收藏".contentEquals(again.getText()));
    }

    /** A tip collected on one page; on the next, a tap before its own isloves answer collects that tip. */
    @Test
    public void eachPageKeepsItsOwnCollectState() {
        SpUtils.putBoolean(Utils.getContext(), "isLogin", true);
        SpUtils.putString(Utils.getContext(), "uid", "7004");
        final TextView first = open(1, "sid", 3, "新生儿脐带护理要点").findViewById(R.id.tv_collect);
        AppTestSupport.waitFor(() -> loveStatusShown(first));
        click(first);
        AppTestSupport.waitFor(() -> "已收藏".contentEquals(first.getText()));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipePageActivity.class)
                .putExtra("from", 1).putExtra("sid", 4).putExtra("title", "宝宝");
        // The activity is built through resume, and the tap follows at once without waiting for
        // loveStatusShown, so it comes before this page's own status answer.
        RecipePageActivity next = Robolectric.buildActivity(RecipePageActivity.class, intent).create().start().resume().get();
        // The first page's "收藏成功" toast is cleared so that it cannot satisfy the wait below.
        ShadowToast.reset();
        next.findViewById(R.id.tv_collect).performClick();
        // A success toast means the tap collected tip 4. It did not act on the collected state of
        // tip 3 from the previous page.
        AppTestSupport.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** After a link inside the eat-or-not page and back, the share names the food again. */
    @Test
    public void theEatOrNotShareAfterALinkAndBackNamesTheFood() throws Exception {
        RecipePageActivity eat = open(2, "id", 1, "鸡蛋");
        // The page follows a link and then goes back through the pushed history before sharing.
        web(eat).getWebViewClient().shouldOverrideUrlLoading((WebView) eat.findViewById(R.id.web_view), RECIPE_LINK);
        web(eat).pushEntryToHistory(web(eat).getLastLoadedUrl());
        web(eat).pushEntryToHistory(RECIPE_LINK);
        click(eat.findViewById(R.id.back_iv));
        click(eat.findViewById(R.id.iv_share));
        // shareUrl is private and is read by reflection. It must name food 1 again, not the linked
        // recipe.
        Field shareUrl = RecipePageActivity.class.getDeclaredField("shareUrl");
        shareUrl.setAccessible(true);
        assertEquals("pages/caneatdetail/caneatdetail?id=1&show=yes", shareUrl.get(eat));
    }

    /** A request of the page's own images or scripts. */
    private static WebResourceRequest subresource() {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(RECIPE_LINK);
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        };
    }

    @Test
    public void shareFromTheBottomBarAndFromTheEatOrNotTitle() {
        RecipePageActivity tip = open(1, "sid", 3, "新生儿脐带护理要点");
        RecipePageActivity eat = open(2, "id", 1, "鸡蛋");
        int[] targets = {R.id.weixinf, R.id.wechatc, R.id.qq, R.id.sina};
        for (int i = 0; i < targets.length; i++) {
            // Even passes use the tip's bottom share button and odd passes use the eat page's
            // title icon, so each target is tried once across both pages.
            RecipePageActivity page = i % 2 == 0 ? tip : eat;
            click(page.findViewById(i % 2 == 0 ? R.id.tv_share : R.id.iv_share));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(targets[i]).performClick();
            // The toasts are cleared after the target tap, so the wait needs the toast produced by
            // this pass's share.
            ShadowToast.reset();
            AppTestSupport.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
