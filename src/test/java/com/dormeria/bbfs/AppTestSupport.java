package com.dormeria.bbfs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.common.util.Utils;
import com.dormeria.bbfs.util.SpUtils;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * What the app's tests share: the backend stand-in on the app's base-URL port, waiting on the main looper,
 * and the SharedPreferences a returning user has.
 */
public final class AppTestSupport {

    private static StubServer server;

    private AppTestSupport() {
    }

    /** Starts the backend stand-in once per test JVM, on the port of the base-URL setting R.string.api_base_url. */
    public static synchronized void startServer() {
        if (server == null) {
            server = StubServer.start(Uri.parse(Utils.getContext().getString(R.string.api_base_url)).getPort());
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
}
