package com.dormeria.bbfs;

import com.dormeria.bbfs.util.RealmHelper;
import com.facebook.soloader.SoLoader;

/**
 * Robolectric picks "Test" + the manifest's application class. Fresco's SoLoader can't load native
 * libraries on a desktop JVM: test mode makes it a no-op (Fresco then decodes in Java). Each test's app
 * starts with no RealmHelper, as a new process would, so none holds the previous test's store, and with
 * ButterKnife's click guard open (a test that ends right after a click leaves it shut for the next).
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        try {
            java.lang.reflect.Field instance = RealmHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
