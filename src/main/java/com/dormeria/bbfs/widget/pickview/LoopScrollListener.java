package com.dormeria.bbfs.widget.pickview;

/**
 * Told the index of the item a LoopView settles on after the user scrolled it.
 */
public interface LoopScrollListener {
    void onItemSelect(int item);
}
