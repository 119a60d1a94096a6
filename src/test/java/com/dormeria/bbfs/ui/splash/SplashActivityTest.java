/*
 * Robolectric tests of the launch flow, where the splash finishes by itself and its next screen
 * depends on whether the user is new. A new user gets a non-empty "UserUid" saved and goes through
 * the welcome screen to the birth-date chooser. A returning user goes straight to the main screen.
 */
package com.dormeria.bbfs.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.common.util.Utils;
import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.ui.birth.BirthChooseActivity;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @Test
    public void newUserGetsAUidAndGoesThroughWelcomeToBirthDate() {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes asynchronously, so the test polls isFinishing before checking the
        // saved uid.
        AppTestSupport.waitFor(splash::isFinishing);
        assertFalse(SpUtils.getString(Utils.getContext(), "UserUid", "").isEmpty());

        WelcomeActivity welcome = AppTestSupport.follow(splash, WelcomeActivity.class);
        welcome.findViewById(R.id.tv_start).performClick();
        // Tapping start on the welcome screen must open the birth-date chooser.
        AppTestSupport.follow(welcome, BirthChooseActivity.class);
    }

    @Test
    public void returningUserReachesTheMainScreenWithFiveTabs() {
        AppTestSupport.returningUser("2019-01-20");
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.waitFor(splash::isFinishing);

        MainFrameActivity main = AppTestSupport.follow(splash, MainFrameActivity.class);
        // The main activity's fragment manager holds five fragments, one per tab.
        assertEquals(5, main.getSupportFragmentManager().getFragments().size());
    }
}
