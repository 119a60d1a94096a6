package com.dormeria.bbfs.ui.birth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.common.util.Utils;
import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.ui.login.LoginActivity;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.util.SpUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import org.junit.After;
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
        AppTestSupport.startServer();
    }

    /** Runs what the last click posted (ButterKnife's click gate opens again on the main looper). */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void goStoresTheDatePostsTheBabyAndOpensTheMainScreen() throws Exception {
        final BirthChooseActivity birth = Robolectric.buildActivity(BirthChooseActivity.class).setup().get();
        birth.findViewById(R.id.go_tv).performClick();
        AppTestSupport.waitFor(birth::isFinishing);

        assertEquals("2018-08-08", SpUtils.getString(Utils.getContext(), "birthDate", ""));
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
        float step = -36 * year.getResources().getDisplayMetrics().scaledDensity / 10f;
        float x = year.getWidth() / 2f;
        float y = year.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            year.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, x, y + 10 * step, 0));
        shadowOf(Looper.getMainLooper()).idle();

        birth.findViewById(R.id.go_tv).performClick();
        AppTestSupport.waitFor(birth::isFinishing);
        assertEquals("2019-08-08", SpUtils.getString(Utils.getContext(), "birthDate", ""));
    }

    @Test
    public void withTheServerUnreachableGoShowsTheNetworkToastAndStays() {
        // every connection goes through a proxy that nothing listens on, as with the server down
        ProxySelector saved = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        try {
            BirthChooseActivity birth = Robolectric.buildActivity(BirthChooseActivity.class).setup().get();
            birth.findViewById(R.id.go_tv).performClick();
            AppTestSupport.waitFor(() -> "请检查网络~~".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(birth.isFinishing());
            assertEquals(null, shadowOf(birth).getNextStartedActivity());
        } finally {
            ProxySelector.setDefault(saved);
        }
    }

    @Test
    public void accountLinkOpensLoginOnlyWhileLoggedOut() {
        BirthChooseActivity birth = Robolectric.buildActivity(BirthChooseActivity.class).setup().get();
        birth.findViewById(R.id.tv_account).performClick();
        assertTrue(birth.isFinishing());
        AppTestSupport.follow(birth, LoginActivity.class);

        SpUtils.putBoolean(Utils.getContext(), "isLogin", true);
        birth = Robolectric.buildActivity(BirthChooseActivity.class).setup().get();
        assertEquals(View.GONE, birth.findViewById(R.id.tv_account).getVisibility());
    }
}
