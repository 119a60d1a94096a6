package com.dormeria.bbfs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.util.Utils;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.util.SpUtils;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * What the app's tests share: the backend stand-in on the app's base-URL port, waiting on the main looper,
 * the SharedPreferences a returning user has, and the taps, layouts and look-ups on the screens.
 */
public final class AppTestSupport {

    private static StubServer server;

    private AppTestSupport() {
    }

    /**
     * Starts the backend stand-in once per test JVM (and again after serverDown()), on the port of the base-URL
     * setting R.string.api_base_url.
     */
    public static synchronized void startServer() {
        if (server == null) {
            server = StubServer.start(Uri.parse(Utils.getContext().getString(R.string.api_base_url)).getPort());
        }
    }

    /**
     * The server down: nothing listens on its port and the connections it kept are closed, until startServer()
     * (each test's @Before) starts it again, with its seed data alone.
     */
    public static synchronized void serverDown() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs main-looper tasks until cond holds (network answers come back through the main looper). */
    public static void waitFor(BooleanSupplier cond) {
        long deadline = System.nanoTime() + 15_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                fail("timed out waiting on the main looper");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The SharedPreferences of a user who went through the birth-date screen with this birth date. */
    public static void returningUser(String birthDate) {
        SpUtils.putBoolean(Utils.getContext(), "hasBaby", true);
        SpUtils.putString(Utils.getContext(), "babyName", "宝宝");
        SpUtils.putString(Utils.getContext(), "birthDate", birthDate);
        SpUtils.putString(Utils.getContext(), "birthStamp", "" + com.common.util.DateUtil.getStringToDate(birthDate, "yyyy-MM-dd"));
    }

    /** Starts the activity that `from` started last, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to be started, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** A tap on the view, then the main looper: ButterKnife takes taps again once its posted re-enable has run. */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays out the activity's window at the screen size. */
    public static void layout(Activity a) {
        View decor = a.getWindow().getDecorView();
        int w = a.getResources().getDisplayMetrics().widthPixels;
        int h = a.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
    }

    /**
     * Lays every row of the list out, so the footer binds and asks for the next page as a scroll to the end would;
     * returns lastRowText(rv).
     */
    public static String layoutAll(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        return lastRowText(rv);
    }

    /** The text of the list's last laid-out row (the load-more footer), or null if it is not a text. */
    public static String lastRowText(RecyclerView rv) {
        View last = rv.getChildAt(rv.getChildCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : null;
    }

    /** Scrolls the list to its last row and lays the window out. */
    public static void showEnd(Activity a, RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(a);
    }

    /** The collect button shows the screen's collect state (its icon is set), once the server's isloves answer came. */
    public static boolean loveStatusShown(TextView collect) {
        return collect.getCompoundDrawables()[0] != null;
    }

    /** The view under v (itself included) showing this text, or null. */
    public static View viewWithText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity's fragment of this type. */
    public static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    /** The main screen on the me tab, with nothing started yet. */
    public static MainFrameActivity openMine() {
        MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        main.setNavigationTab(MainFrameActivity.FIFTH);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** The bottom bar's tab views, in order. */
    public static void tabsOf(View v, List<View> out) {
        if (v.getClass().getSimpleName().endsWith("BottomNavigationTab")) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                tabsOf(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Drags the wheel by this many items (negative: up, to later entries), slowly, as a finger would. */
    public static void drag(View wheel, int items) {
        float step = items * 36 * wheel.getResources().getDisplayMetrics().scaledDensity / 10f;
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, x, y + 10 * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, x, y + 10 * step, 0));
    }
}
