/*
 * Robolectric tests of the me tab inside MainFrameActivity, reached through
 * AppTestSupport.openMine. The logged-out test taps each row and reads the intent the main frame
 * started: login, about, agreement pages, settings, baby edit, and the QQ and Weibo follow links.
 * It then shares the app to the four targets of the share popup. The logged-in test presets the
 * login keys in SpUtils before opening the tab, so the header shows the stored name and avatar and
 * the login row starts nothing. It also checks that the Weibo share callback activity is declared
 * and can be created.
 */
package com.dormeria.bbfs.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.util.Utils;
import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.BuildConfig;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.WBShareActivity;
import com.dormeria.bbfs.ui.home.WebPageActivity;
import com.dormeria.bbfs.ui.login.LoginActivity;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.ui.mine.babyedit.BabyEditActivity;
import com.dormeria.bbfs.util.SpUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        AppTestSupport.returningUser("2019-01-20");
    }

    @Test
    public void loggedOutMeTabOpensLoginPagesIntentsAndShares() {
        MainFrameActivity main = AppTestSupport.openMine();
        View mine = AppTestSupport.fragment(main, MineFragment.class).getView();
        assertEquals("点击登录", ((TextView) mine.findViewById(R.id.tv_login)).getText().toString());
        // next taps the row and returns the intent the main frame started, so no target activity
        // runs.
        Intent login = next(main, mine, R.id.rl_login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isFromMine", false));

        mine.findViewById(R.id.tv_about).performClick();
        AboutActivity about = AppTestSupport.follow(main, AboutActivity.class);
        // The expected text is built from BuildConfig.VERSION_NAME, so it follows the build
        // version.
        assertEquals("版本 " + BuildConfig.VERSION_NAME, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        Intent agreement = next(main, mine, R.id.tv_about1);
        assertEquals(WebPageActivity.class.getName(), agreement.getComponent().getClassName());
        // WebPageActivity receives the page's asset URL in the "id" extra.
        assertEquals("file:///android_asset/userprotocle.html", agreement.getStringExtra("id"));
        assertEquals("file:///android_asset/index.html", next(main, mine, R.id.tv_about2).getStringExtra("id"));
        assertEquals(SettingsActivity.class.getName(), next(main, mine, R.id.tv_setting).getComponent().getClassName());
        assertEquals(BabyEditActivity.class.getName(), next(main, mine, R.id.tv_baby).getComponent().getClassName());
        // Only the scheme and path prefix are checked; the rest of the data string is left open.
        assertTrue(next(main, mine, R.id.tv_addsheep).getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
        assertEquals("http://weibo.cn/qr/userinfo?uid=6612930777", next(main, mine, R.id.tv_addweibo).getDataString());

        // share the app: each of the four targets reports success
        int[] targets = {R.id.weixinf, R.id.wechatc, R.id.qq, R.id.sina};
        for (int target : targets) {
            // The popup is opened again for each target because a tap on a target closes it, as
            // asserted below.
            mine.findViewById(R.id.tv_share).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(target).performClick();
            assertTrue(!popup.isShowing());
            // Idling the main looper runs the tasks that were posted, so each share's callback
            // runs before the next round.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Four toasts, one per target, show that every share reported back. The latest toast then
        // shows the success text.
        AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInHeaderShowsNameAndAvatarAndLoginIsNotOffered() throws Exception {
        // The login keys are written before openMine so that the header reads them when the tab is
        // created.
        SpUtils.putBoolean(Utils.getContext(), "isLogin", true);
        SpUtils.putString(Utils.getContext(), "uid", "9421");
        SpUtils.putString(Utils.getContext(), "name", "林小溪");
        SpUtils.putString(Utils.getContext(), "iconurl", "http://127.0.0.1/img/avatar_weixin.png");
        MainFrameActivity main = AppTestSupport.openMine();
        View mine = AppTestSupport.fragment(main, MineFragment.class).getView();
        assertEquals("林小溪", ((TextView) mine.findViewById(R.id.tv_login)).getText().toString());
        // The avatar is checked through the drawee controller's text, which is expected to contain
        // the stored file name.
        assertTrue(((SimpleDraweeView) mine.findViewById(R.id.avatar)).getController().toString()
                .contains("avatar_weixin.png"));
        mine.findViewById(R.id.rl_login).performClick();
        // Logged in, a tap on the header starts no login screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        // the Weibo share callback is declared and opens
        RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), WBShareActivity.class), 0);
        Robolectric.buildActivity(WBShareActivity.class).setup();
    }

    /** Taps the row and returns the intent it started. */
    private static Intent next(MainFrameActivity main, View mine, int id) {
        AppTestSupport.click(mine.findViewById(id));
        return shadowOf(main).getNextStartedActivity();
    }
}
