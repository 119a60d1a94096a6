/*
 * Covers the birth-date screen against the stub server. Tapping go with the default wheels stores
 * 2018-08-08 as text and as epoch seconds, marks a baby, keeps a babyId from the server and opens
 * the main screen. A one-item drag gives the next year, and an unreachable server leaves the
 * screen open with a toast. The account link leads to login only while logged out.
 */
package com.dormeria.bbfs.ui.birth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.common.util.Utils;
import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.ui.login.LoginActivity;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.util.SpUtils;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BirthChooseActivityTest {

    @Before
    public void setUp() {
        // Starts the server again after a test has stopped it with serverDown; otherwise the
        // server keeps running across tests.
        AppTestSupport.startServer();
    }

    @Test
    public void goStoresTheDatePostsTheBabyAndOpensTheMainScreen() throws Exception {
        final BirthChooseActivity birth = Robolectric.buildActivity(BirthChooseActivity.class).setup().get();
        birth.findViewById(R.id.go_tv).performClick();
        AppTestSupport.waitFor(birth::isFinishing);

        assertEquals("2018-08-08", SpUtils.getString(Utils.getContext(), "birthDate", ""));
        // birthStamp holds seconds, which here are the local-midnight milliseconds divided by
        // 1000.
        long seconds = new SimpleDateFormat("yyyy-MM-dd").parse("2018-08-08").getTime() / 1000;
        assertEquals("" + seconds, SpUtils.getString(Utils.getContext(), "birthStamp", ""));
        assertTrue(SpUtils.getBoolean(Utils.getContext(), "hasBaby", false));
        assertFalse(SpUtils.getString(Utils.getContext(), "babyId", "").isEmpty());
        AppTestSupport.follow(birth, MainFrameActivity.class);
    }

    @Test
    public void theYearWheelDraggedOneItemUpGivesTheNextYear() {
        final BirthChooseActivity birth = Robolectric.buildActivity(BirthChooseActivity.class).setup().get();
        View year = birth.findViewById(R.id.picker_year);
        // a finger moving up by one item's height (36sp), slowly enough not to fling
        AppTestSupport.drag(year, -1);
        // Runs the tasks the drag left on the main looper before go is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        birth.findViewById(R.id.go_tv).performClick();
        AppTestSupport.waitFor(birth::isFinishing);
        // One item up moves the year from 2018 to 2019 and leaves the month and day unchanged.
        assertEquals("2019-08-08", SpUtils.getString(Utils.getContext(), "birthDate", ""));
    }

    @Test
    public void withTheServerUnreachableGoShowsTheNetworkToastAndStays() {
        AppTestSupport.serverDown();
        BirthChooseActivity birth = Robolectric.buildActivity(BirthChooseActivity.class).setup().get();
        birth.findViewById(R.id.go_tv).performClick();
        AppTestSupport.waitFor(() -> "请检查网络~~".equals(ShadowToast.getTextOfLatestToast()));
        // The failed request must neither finish the screen nor start another one.
        assertFalse(birth.isFinishing());
        assertEquals(null, shadowOf(birth).getNextStartedActivity());
    }

    @Test
    public void accountLinkOpensLoginOnlyWhileLoggedOut() {
        BirthChooseActivity birth = Robolectric.buildActivity(BirthChooseActivity.class).setup().get();
        birth.findViewById(R.id.tv_account).performClick();
        // While the user is logged out, the tap finishes this screen and starts login.
        assertTrue(birth.isFinishing());
        AppTestSupport.follow(birth, LoginActivity.class);

        // Once the user is logged in, a newly created screen hides the account link.
        SpUtils.putBoolean(Utils.getContext(), "isLogin", true);
        birth = Robolectric.buildActivity(BirthChooseActivity.class).setup().get();
        assertEquals(View.GONE, birth.findViewById(R.id.tv_account).getVisibility());
    }
}
