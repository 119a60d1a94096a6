package com.common.app;

import android.content.Context;

/**
 * What the application hands to the components that depend on it.
 */
public interface AppComponent {

    Context getContext();
}
