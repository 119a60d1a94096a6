/*
 * Robolectric tests for the native recipe detail screen, each opened on recipe 5. open() waits
 * until more than 5 rows are in the adapter and lays them all out, so that later lookups by
 * adapter position find bound view holders. The tests read the rows' texts, drive the video player
 * and its back handling, follow tag and recommendation taps, check that collecting needs a login
 * and sends LoveRefresh events, and go through the share popup. Login state is set in SpUtils
 * before a screen is opened, and each test that logs in uses its own uid.
 */
package com.dormeria.bbfs.ui.recipepage;

import static com.dormeria.bbfs.AppTestSupport.click;
import static com.dormeria.bbfs.AppTestSupport.layoutAll;
import static com.dormeria.bbfs.AppTestSupport.loveStatusShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.util.Utils;
import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.event.LoveRefresh;
import com.dormeria.bbfs.ui.login.LoginActivity;
import com.dormeria.bbfs.ui.recipelist.RecipeListActivity;
import com.dormeria.bbfs.util.SpUtils;
import com.dueeeke.videoplayer.player.IjkVideoView;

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

@RunWith(RobolectricTestRunner.class)
public class RecipeNativeActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        AppTestSupport.returningUser("2019-01-20");
    }

    /**
     * Subscriber registered on the default EventBus while a test runs. It keeps the state of each
     * LoveRefresh it receives, in arrival order.
     */
    public static class Events {
        final List<Integer> loves = new ArrayList<>();

        @Subscribe
        public void onEvent(LoveRefresh e) {
            loves.add(e.getState());
        }
    }

    /** Recipe 5 "红薯泥" (a video, labels 通便 and 易消化), once its rows are in. */
    private static RecipeNativeActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeNativeActivity.class)
                .putExtra("id", 5).putExtra("title", "红薯泥");
        final RecipeNativeActivity detail = Robolectric.buildActivity(RecipeNativeActivity.class, intent).setup().get();
        final RecyclerView rv = detail.findViewById(R.id.rv);
        AppTestSupport.waitFor(() -> rv.getAdapter().getItemCount() > 5);
        layoutAll(rv);
        return detail;
    }

    /**
     * Depth-first walk that appends each TextView's text followed by '|'. Texts in neighbouring
     * views can then be matched as one substring, for example "|通便|易消化|".
     */
    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void detailShowsVideoSummaryTagsIngredientsStepsSourceAndRecommendations() {
        RecipeNativeActivity detail = open();
        RecyclerView rv = detail.findViewById(R.id.rv);
        StringBuilder shown = new StringBuilder();
        texts(rv, shown);
        String s = shown.toString();
        assertTrue(s, s.contains("做法简单，红薯营养保留得好"));
        assertTrue(s, s.contains("|通便|易消化|"));
        assertTrue(s, s.contains("食材|红薯|1小块|"));
        // "2/4" is the step counter, which sits right before that step's text in the walk order.
        assertTrue(s, s.contains("|2/4|上锅蒸15分钟左右"));
        assertTrue(s, s.contains("本菜谱来自: 萌宝宝辅食编辑部"));

        // the video: play, full screen, back leaves full screen, then closes
        IjkVideoView player = detail.findViewById(R.id.player);
        assertTrue(player.getUrl().endsWith("video/recipe5.mp4"));
        // The click helper is used here to start playback, and the player is expected to be
        // playing right afterwards.
        click(detail.findViewById(R.id.iv_play));
        assertTrue(player.isPlaying());
        player.getChildAt(0).performClick();
        assertTrue(player.isFullScreen());
        // While the player is full screen, the first back press only leaves full screen and the
        // activity is not finishing. The second back press, further down, finishes it.
        detail.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(detail.isFinishing());

        // a tag chip opens that tag's list, a recommendation that recipe
        RecyclerView.ViewHolder tags = rv.findViewHolderForAdapterPosition(1);
        ((ViewGroup) tags.itemView.findViewById(R.id.tab_al)).getChildAt(0).performClick();
        Intent tag = shadowOf(detail).getNextStartedActivity();
        assertEquals(RecipeListActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals(5, tag.getIntExtra("id", 0));
        assertEquals(-1, tag.getIntExtra("sid", -1));
        layoutAll(rv);
        // The last row is a recommendation card.
        int last = rv.getAdapter().getItemCount() - 1;
        rv.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.card).performClick();
        RecipeNativeActivity other = AppTestSupport.follow(detail, RecipeNativeActivity.class);
        // The default of 5 makes the check fail if the id extra is missing.
        assertTrue(other.getIntent().getIntExtra("id", 5) != 5);

        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void collectAsksLoggedOutUsersToLoginAndTogglesTheFavouriteOtherwise() {
        RecipeNativeActivity detail = open();
        click(detail.findViewById(R.id.tv_collect));
        // While logged out, a collect tap only shows a toast and starts LoginActivity with
        // isFromMine set to true.
        assertEquals("您还未登录，请登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isFromMine", false));

        // The login flags only affect screens opened after they are written, so a new screen is
        // opened below.
        SpUtils.putBoolean(Utils.getContext(), "isLogin", true);
        SpUtils.putString(Utils.getContext(), "uid", "7001");
        Events events = new Events();
        EventBus.getDefault().register(events);
        final RecipeNativeActivity mine = open();
        final TextView collect = mine.findViewById(R.id.tv_collect);
        // The test waits for the collect status to load before tapping, so that the tap toggles a
        // known state.
        AppTestSupport.waitFor(() -> loveStatusShown(collect));
        click(collect);
        AppTestSupport.waitFor(() -> "已收藏".contentEquals(collect.getText()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A collect posts LoveRefresh with state 0. The later uncollect posts state 1.
        assertEquals(0, (int) events.loves.get(0));

        // the server keeps it: a new screen shows it collected, and a tap removes it
        final TextView again = open().findViewById(R.id.tv_collect);
        AppTestSupport.waitFor(() -> "已收藏".contentEquals(again.getText()));
        click(again);
        // The test waits on the toast and not on the label, then checks that the label has
        // returned to "收藏".
        AppTestSupport.waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏", again.getText().toString());
        assertEquals(1, (int) events.loves.get(1));
        EventBus.getDefault().unregister(events);
    }

    /** A collected recipe, with an uncollected one opened from it and left: a tap there still uncollects. */
    @Test
    public void eachScreenKeepsItsOwnCollectState() {
        SpUtils.putBoolean(Utils.getContext(), "isLogin", true);
        SpUtils.putString(Utils.getContext(), "uid", "7003");
        RecipeNativeActivity detail = open();
        TextView collect = detail.findViewById(R.id.tv_collect);
        AppTestSupport.waitFor(() -> loveStatusShown(collect));
        click(collect);
        AppTestSupport.waitFor(() -> "已收藏".contentEquals(collect.getText()));

        RecyclerView rv = detail.findViewById(R.id.rv);
        layoutAll(rv);
        // The recommendation opens a second screen whose recipe is not collected. That screen's
        // status loads after the first screen's.
        rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.card).performClick();
        TextView other = AppTestSupport.follow(detail, RecipeNativeActivity.class).findViewById(R.id.tv_collect);
        AppTestSupport.waitFor(() -> loveStatusShown(other));
        assertEquals("收藏", other.getText().toString());

        // The tap is on the first screen's button. It must uncollect, so the second screen's
        // loaded state did not replace the first screen's.
        click(collect);
        AppTestSupport.waitFor(() -> "收藏".contentEquals(collect.getText()));
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersFourTargetsThatEachShare() {
        RecipeNativeActivity detail = open();
        int[] targets = {R.id.weixinf, R.id.wechatc, R.id.qq, R.id.sina};
        // A target tap closes the popup, so the share button is tapped again on every pass.
        for (int target : targets) {
            click(detail.findViewById(R.id.tv_share));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(target).performClick();
            assertFalse(popup.isShowing());
            // The toasts are cleared so that the previous pass's "分享成功" cannot satisfy this pass's
            // wait.
            ShadowToast.reset();
            AppTestSupport.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
