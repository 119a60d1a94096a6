package com.dormeria.bbfs;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric picks "Test" + the manifest's application class. Fresco's SoLoader can't load native
 * libraries on a desktop JVM: test mode makes it a no-op (Fresco then decodes in Java).
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
