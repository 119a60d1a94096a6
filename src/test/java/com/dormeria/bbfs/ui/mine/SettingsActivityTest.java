/*
 * Robolectric tests of the settings screen, started from the me tab with request code 103. The
 * first test sets the device state beforehand (notifications off and a cache file) and checks the
 * notification prompt, the cache size and its clearing, and that the account row is hidden when
 * logged out. The second test follows an account switch across three activities by passing each
 * result code by hand. Login returns 101 to settings, settings returns 102 to the main frame, and
 * the main frame then opens the birth-date screen. settingsIntent makes sure both tests build
 * settings from the very intent that the main frame started.
 */
package com.dormeria.bbfs.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.common.util.Utils;
import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.ui.birth.BirthChooseActivity;
import com.dormeria.bbfs.ui.login.LoginActivity;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.util.SpUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        AppTestSupport.returningUser("2019-01-20");
    }

    @Test
    public void notificationsOffCacheClearedAndBack() throws Exception {
        // Notifications are disabled through the shadow NotificationManager, so the row shows its
        // red prompt and links to the system settings.
        shadowOf((NotificationManager) Utils.getContext().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        try (FileOutputStream out = new FileOutputStream(new File(Utils.getContext().getCacheDir(), "big.bin"))) {
            // The cache gets 2 × 1024 × 1024 bytes, which the screen shows as "2.00M", that is
            // 2097152 / 1024 / 1024 = 2.00.
            out.write(new byte[2 * 1024 * 1024]);
        }
        MainFrameActivity main = AppTestSupport.openMine();
        // Settings is built from the intent that the main frame started, so it receives the same
        // extras.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent(main).intent)
                .setup().get();

        TextView notification = settings.findViewById(R.id.tv_notification);
        assertEquals("未开启，去设置", notification.getText().toString());
        assertEquals(settings.getResources().getColor(R.color.red_notification), notification.getCurrentTextColor());
        notification.performClick();
        Intent shortcut = shadowOf(settings).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shortcut.getAction());
        // The shortcut carries the app's own package, so it opens this app's notification page.
        assertEquals(settings.getPackageName(), shortcut.getStringExtra("android.provider.extra.APP_PACKAGE"));

        TextView amount = settings.findViewById(R.id.tv_amount);
        assertEquals("2.00M", amount.getText().toString());
        settings.findViewById(R.id.rl_cache).performClick();
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0MB", amount.getText().toString());
        // After clearing, the cache directory holds no files at all, not just a smaller total.
        assertEquals(0, Utils.getContext().getCacheDir().listFiles().length);
        // logged out: no account row
        assertEquals(View.GONE, settings.findViewById(R.id.rl_logout).getVisibility());

        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void switchAccountLogsInAnewAndOpensTheBirthDate() {
        // Logged-in keys are set so that the account row is shown.
        SpUtils.putBoolean(Utils.getContext(), "isLogin", true);
        SpUtils.putString(Utils.getContext(), "uid", "9431");
        SpUtils.putString(Utils.getContext(), "name", "小明妈妈");
        MainFrameActivity main = AppTestSupport.openMine();
        ShadowActivity.IntentForResult fromMain = settingsIntent(main);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, fromMain.intent).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_logout).getVisibility());

        settings.findViewById(R.id.rl_logout).performClick();
        // The logout row starts login for a result, and the switch extra tells login to return a
        // code instead of opening the main frame.
        ShadowActivity.IntentForResult toLogin = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
        assertTrue(toLogin.intent.getBooleanExtra("isExchange", false));

        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();
        // performClick toggles the checkbox, which starts unchecked, so after this tap it is
        // checked.
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.weibo_tv).performClick();
        AppTestSupport.waitFor(login::isFinishing);
        // The new account has no baby, so login finishes with 101.
        assertEquals(101, shadowOf(login).getResultCode());
        assertEquals("周暖暖", SpUtils.getString(Utils.getContext(), "name", ""));

        // Results are passed by hand in the order the activities would receive them: 101 reaches
        // settings, which finishes with 102, and 102 reaches the main frame, which finishes and
        // starts BirthChooseActivity.
        shadowOf(settings).receiveResult(toLogin.intent, 101, null);
        assertTrue(settings.isFinishing());
        assertEquals(102, shadowOf(settings).getResultCode());
        shadowOf(main).receiveResult(fromMain.intent, 102, null);
        assertTrue(main.isFinishing());
        assertEquals(BirthChooseActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the settings row of the me tab: the main frame starts settings for result 103. */
    private static ShadowActivity.IntentForResult settingsIntent(MainFrameActivity main) {
        AppTestSupport.fragment(main, MineFragment.class).getView().findViewById(R.id.tv_setting).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), started.intent.getComponent().getClassName());
        // The main frame uses request code 103 for settings, and its result handler is fed the 102
        // under that request.
        assertEquals(103, started.requestCode);
        return started;
    }
}
