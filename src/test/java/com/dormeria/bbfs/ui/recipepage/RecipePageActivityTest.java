package com.dormeria.bbfs.ui.recipepage;

import static com.dormeria.bbfs.AppTestSupport.click;
import static com.dormeria.bbfs.AppTestSupport.loveStatusIs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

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
        RecipePageActivity eat = open(2, "id", 1, "鸡蛋");
        assertEquals("http://ifushi.babyfood.example/v1.0.2/getiseatdetail?id=1", web(eat).getLastLoadedUrl());
        assertEquals("鸡蛋", title(eat));
        assertEquals(View.VISIBLE, eat.findViewById(R.id.iv_share).getVisibility());
        assertEquals(View.GONE, eat.findViewById(R.id.bottom_share).getVisibility());
        RecipePageActivity recipe = open(3, "id", 5, null);
        assertEquals(RECIPE_LINK.replace("12", "5"), web(recipe).getLastLoadedUrl());
        assertEquals("食谱详情", title(recipe));

        RecipePageActivity tip = open(1, "sid", 3, "新生儿脐带护理要点");
        WebView webView = tip.findViewById(R.id.web_view);
        assertEquals("http://ifushi.babyfood.example/v1.0.2/getablumdetail?id=3", web(tip).getLastLoadedUrl());
        assertEquals(View.VISIBLE, tip.findViewById(R.id.bottom_share).getVisibility());
        // a recipe link in the article opens in the same view; back returns to the article
        assertFalse(web(tip).getWebViewClient().shouldOverrideUrlLoading(webView, RECIPE_LINK));
        web(tip).pushEntryToHistory(web(tip).getLastLoadedUrl());
        web(tip).pushEntryToHistory(RECIPE_LINK);
        assertEquals("食谱详情", title(tip));
        click(tip.findViewById(R.id.back_iv));
        assertEquals(1, web(tip).getGoBackInvocations());
        assertEquals("", title(tip));
        assertFalse(tip.isFinishing());

        web(tip).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", RECIPE_LINK);
        assertEquals(View.VISIBLE, tip.findViewById(R.id.ll_webFail).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        click(tip.findViewById(R.id.reload_tv));
        assertEquals(View.GONE, tip.findViewById(R.id.ll_webFail).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(1, web(tip).getReloadInvocations());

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
        AppTestSupport.forgetLoveStatus(RecipePageActivity.class);
        RecipePageActivity tip = open(1, "sid", 3, "新生儿脐带护理要点");
        final TextView collect = tip.findViewById(R.id.tv_collect);
        AppTestSupport.waitFor(() -> loveStatusIs(RecipePageActivity.class, 1));
        click(collect);
        AppTestSupport.waitFor(() -> "已收藏".contentEquals(collect.getText()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // the linked recipe 12 is collected as a recipe (type 1)
        web(tip).getWebViewClient().shouldOverrideUrlLoading((WebView) tip.findViewById(R.id.web_view), RECIPE_LINK);
        AppTestSupport.waitFor(() -> "收藏".contentEquals(collect.getText()));
        click(collect);
        AppTestSupport.waitFor(() -> "已收藏".contentEquals(collect.getText()));
        assertEquals("[tip, love0]", events.posted.toString());
        EventBus.getDefault().unregister(events);

        // the tip is still collected as a tip when opened again
        final TextView again = open(1, "sid", 3, "新生儿脐带护理要点").findViewById(R.id.tv_collect);
        AppTestSupport.waitFor(() -> "已收藏".contentEquals(again.getText()));
    }

    @Test
    public void shareFromTheBottomBarAndFromTheEatOrNotTitle() {
        RecipePageActivity tip = open(1, "sid", 3, "新生儿脐带护理要点");
        RecipePageActivity eat = open(2, "id", 1, "鸡蛋");
        int[] targets = {R.id.weixinf, R.id.wechatc, R.id.qq, R.id.sina};
        for (int i = 0; i < targets.length; i++) {
            RecipePageActivity page = i % 2 == 0 ? tip : eat;
            click(page.findViewById(i % 2 == 0 ? R.id.tv_share : R.id.iv_share));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(targets[i]).performClick();
            ShadowToast.reset();
            AppTestSupport.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
