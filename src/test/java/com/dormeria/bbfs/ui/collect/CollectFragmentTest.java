/*
 * Exercises the favourites tab of the main screen: recipe favourites, collected tips and browsing
 * history, each page a swipe-menu list, against the local server, logged in or out. Tests seed
 * favourites with HTTP calls to the same API base the app reads from its resources. They then open
 * the main screen on that tab with login values written to shared preferences, wait for the
 * asynchronous adapters, lay the lists out so rows exist, and swipe rows away through their right
 * menu. EventBus posts make a page reload after data changed outside the screen.
 */
package com.dormeria.bbfs.ui.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.util.Utils;
import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.babytip.BabyTip;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.model.event.BabyTipRefresh;
import com.dormeria.bbfs.model.event.LoveRefresh;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.ui.recipepage.RecipeNativeActivity;
import com.dormeria.bbfs.util.SpUtils;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectFragmentTest {

    @Before
    public void setUp() {
        // Each logged-in test uses its own uid (9411, 9412, 9413), so favourites seeded by one
        // test do not show in another.
        AppTestSupport.startServer();
        AppTestSupport.returningUser("2019-01-20");
    }

    @Test
    public void loggedInRecipesLoadMoreSwipeDeleteAndRefresh() throws Exception {
        // Eleven favourites with ids 1 to 11 are one more than the first page of 10, so the test
        // can watch load-more bring the eleventh.
        for (int id = 1; id <= 11; id++) {
            api("loves/addloves?type=1&uid=9411&id=" + id);
        }
        View page = collectPage(open("9411"), 0);
        final RecyclerView loves = page.findViewById(R.id.rv_pages);
        final CommonAdapter adapter = adapter(loves);
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 10);
        // While favourites are present the recommendation list stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.rv_recommend).getVisibility());
        // Once the tall layout puts the list's end on screen, the second page arrives and the
        // count reaches 11.
        layout(loves);
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 11);

        // the newest favourite (11) is first; swipe it away
        assertEquals(11, ((RecipeBean) adapter.getItems().get(0)).getId());
        swipeDelete(loves, 0);
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 10);
        // Asks the server directly, so the swipe must have reached the backend, not just the
        // adapter.
        assertFalse(api("loves/isloves?type=1&uid=9411&id=11").contains("\"status\":0"));

        api("loves/addloves?type=1&uid=9411&id=12");
        EventBus.getDefault().post(new LoveRefresh());
        // A favourite added outside the screen shows only after LoveRefresh is posted; id 12 is
        // the newest, so it becomes item 0.
        AppTestSupport.waitFor(() -> ((RecipeBean) adapter.getItems().get(0)).getId() == 12);
    }

    @Test
    public void removingTheLastFavouriteBringsRecommendations() throws Exception {
        // A single favourite, so one swipe empties the list.
        api("loves/addloves?type=1&uid=9412&id=3");
        View page = collectPage(open("9412"), 0);
        final RecyclerView loves = page.findViewById(R.id.rv_pages);
        final CommonAdapter adapter = adapter(loves);
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 1);
        layout(loves);
        swipeDelete(loves, 0);
        // Read after the swipe: emptying the favourites switches this page to recommendations,
        // which load over the network.
        final CommonAdapter recommend = adapter(page.findViewById(R.id.rv_recommend));
        AppTestSupport.waitFor(() -> recommend.getItems().size() > 2);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rv_recommend).getVisibility());
        assertEquals(0, adapter.getItems().size());
    }

    @Test
    public void loggedOutRecommendationsNoTipsAndBrowsingHistory() {
        // A null uid leaves the login keys unwritten, so the screen opens logged out.
        MainFrameActivity main = open(null);
        ViewPager pager = tabs(main);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager returns false for a touch down, so it does not consume the gesture.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));

        final RecyclerView recommend = collectPage(main, 0).findViewById(R.id.rv_recommend);
        final CommonAdapter recAdapter = adapter(recommend);
        AppTestSupport.waitFor(() -> recAdapter.getItems().size() > 2);
        assertEquals(View.VISIBLE, recommend.getVisibility());

        // collected tips: the empty-state row alone
        pager.setCurrentItem(1);
        RecyclerView tips = collectPage(main, 1).findViewById(R.id.rv_pages);
        // The adapter holds no items, yet one child appears after layout: the only row is an
        // empty-state row drawn outside the item list.
        assertEquals(0, adapter(tips).getItems().size());
        layout(tips);
        assertEquals(1, tips.getChildCount());
        assertEquals("还没有收藏的育儿知识", ((TextView) tips.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // open two recommended recipes: they become the history, newest first
        layout(recommend);
        // Positions 2 and 3 of the recommendations are opened in turn; each opening is expected to
        // land in the history.
        recommend.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.card).performClick();
        // Advancing the clock and sleeping briefly makes the second opening come later than the
        // first, which fixes their order in history.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        sleep();
        recommend.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.card).performClick();
        int newest = ((RecipeBean) recAdapter.getItems().get(3)).getId();
        // Runs main-thread work posted by the clicks before switching to the history page.
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(2);
        final RecyclerView history = collectPage(main, 2).findViewById(R.id.rv_pages);
        final CommonAdapter histAdapter = adapter(history);
        AppTestSupport.waitFor(() -> histAdapter.getItems().size() == 2);
        // The recipe opened second, from position 3, comes first in history.
        assertEquals(newest, ((RecipeBean) histAdapter.getItems().get(0)).getId());

        layout(history);
        swipeDelete(history, 0);
        AppTestSupport.waitFor(() -> histAdapter.getItems().size() == 1);
        layout(history);
        // Clears the activities started by the earlier card taps, so getNextStartedActivity
        // returns the one from this tap.
        shadowOf(main).clearNextStartedActivities();
        history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(RecipeNativeActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the tapped row's recipe id under "id".
        assertEquals(((RecipeBean) histAdapter.getItems().get(0)).getId(), detail.getIntExtra("id", 0));
    }

    @Test
    public void loggedInNoRecipesCollectedTipsRefreshAndSwipeDelete() throws Exception {
        // These favourites use type=3 and go into the tips list; this uid has none of type 1, so
        // page 0 shows recommendations.
        api("loves/addloves?type=3&uid=9413&id=5");
        api("loves/addloves?type=3&uid=9413&id=6");
        MainFrameActivity main = open("9413");
        // no collected recipes: recommendations instead
        final CommonAdapter recommend = adapter(collectPage(main, 0).findViewById(R.id.rv_recommend));
        AppTestSupport.waitFor(() -> recommend.getItems().size() > 2);
        tabs(main).setCurrentItem(1);
        final CommonAdapter tips = adapter(collectPage(main, 1).findViewById(R.id.rv_pages));
        AppTestSupport.waitFor(() -> tips.getItems().size() == 2);
        // Id 6 was added last and comes first: the tips list is newest first.
        assertEquals(6, ((BabyTip) tips.getItems().get(0)).getId());

        api("loves/addloves?type=3&uid=9413&id=7");
        // BabyTipRefresh makes the tips page reload, so id 7 appears and the count goes from 2 to
        // 3.
        EventBus.getDefault().post(new BabyTipRefresh());
        AppTestSupport.waitFor(() -> tips.getItems().size() == 3);

        RecyclerView list = collectPage(main, 1).findViewById(R.id.rv_pages);
        layout(list);
        swipeDelete(list, 0);
        AppTestSupport.waitFor(() -> tips.getItems().size() == 2);
        // Id 7, now at the front, is the one swiped away, and the server's answer confirms the
        // removal.
        assertFalse(api("loves/isloves?type=3&uid=9413&id=7").contains("\"status\":0"));
    }

    /** The main screen on the favourites tab, logged in as uid (null: logged out). */
    private static MainFrameActivity open(String uid) {
        if (uid != null) {
            // The keys are written before the activity is built; uid and UserUid both get the same
            // value.
            SpUtils.putBoolean(Utils.getContext(), "isLogin", true);
            SpUtils.putString(Utils.getContext(), "uid", uid);
            SpUtils.putString(Utils.getContext(), "UserUid", uid);
            SpUtils.putString(Utils.getContext(), "name", "小明妈妈");
        }
        MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        // Switches to the favourites tab, then idles the main looper so the tab's fragment and
        // pager pages exist before callers look them up.
        main.setNavigationTab(MainFrameActivity.FOURTH);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static ViewPager tabs(MainFrameActivity main) {
        // The pager sits inside CollectFragment; the tests use its pages 0, 1 and 2 for recipes,
        // tips and history.
        return AppTestSupport.fragment(main, CollectFragment.class).getView().findViewById(R.id.viewpager);
    }

    private static View collectPage(MainFrameActivity main, int i) {
        // Page views are read through the pager adapter's getItem; the tests move the pager to a
        // page before reading pages 1 and 2.
        return ((FragmentPagerAdapter) tabs(main).getAdapter()).getItem(i).getView();
    }

    private static CommonAdapter adapter(View list) {
        // The swipe list wraps the app's adapter; getOriginAdapter gives the CommonAdapter whose
        // items the tests check.
        return (CommonAdapter) ((SwipeMenuRecyclerView) list).getOriginAdapter();
    }

    private static void layout(RecyclerView rv) {
        // A tall exact size lays out every row of these short lists at once, so a view holder
        // exists for any position the tests use.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    /** Opens the row's right swipe menu, as a left swipe does, and taps its item. */
    private static void swipeDelete(RecyclerView rv, int position) {
        SwipeMenuLayout row = (SwipeMenuLayout) rv.findViewHolderForAdapterPosition(position).itemView;
        // Opens the menu by scrolling, not by touch. Idling for a second and calling computeScroll
        // once finish that scroll, so isRightMenuOpen holds.
        row.smoothOpenRightMenu();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.computeScroll();
        assertTrue(row.isRightMenuOpen());
        ((ViewGroup) row.findViewById(R.id.swipe_right)).getChildAt(0).performClick();
    }

    /** A call on the backend stand-in, as the user's other screens would make it. */
    private static String api(String path) throws Exception {
        // The base URL comes from the app's resources, so these calls reach the same server the
        // screens use, under the 1.0.1/ prefix.
        String base = Utils.getContext().getString(R.string.api_base_url);
        try (InputStream in = new URL(base + "1.0.1/" + path).openStream()) {
            return new String(readAll(in), "UTF-8");
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies the stream in 4096-byte chunks until read reports no more bytes.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            // An interruption fails the test as an AssertionError instead of being swallowed.
            throw new AssertionError(e);
        }
    }
}
