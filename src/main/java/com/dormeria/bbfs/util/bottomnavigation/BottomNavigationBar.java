/*
 * Subclasses the library's bottom navigation bar without adding behaviour, so layouts and code can
 * refer to it under this app's package.
 */
package com.dormeria.bbfs.util.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for the bottom-navigation-bar library's bar.
 */
public class BottomNavigationBar extends com.ashokvarma.bottomnavigation.BottomNavigationBar {

    public BottomNavigationBar(Context context) {
        super(context);
    }

    /**
     * Used when the bar is inflated from XML.
     */
    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
