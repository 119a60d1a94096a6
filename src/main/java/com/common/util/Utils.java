package com.common.util;

import android.content.Context;

/**
 * Keeps the application context for the static helpers; App calls init() first thing.
 */
public class Utils {

    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
