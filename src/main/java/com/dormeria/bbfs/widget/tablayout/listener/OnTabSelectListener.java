package com.dormeria.bbfs.widget.tablayout.listener;

/**
 * Taps on the tabs of a SlidingTabLayout.
 */
public interface OnTabSelectListener {
    // another tab was tapped
    void onTabSelect(int position);

    // the current tab was tapped again
    void onTabReselect(int position);
}
