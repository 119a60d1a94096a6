package com.dormeria.bbfs.util.bottomnavigation;

/**
 * The app's name for the bottom-navigation-bar library's tab item.
 */
public class BottomNavigationItem extends com.ashokvarma.bottomnavigation.BottomNavigationItem {

    public BottomNavigationItem(int iconResource, int titleResource) {
        super(iconResource, titleResource);
    }
}
