/*
 * Callbacks for swipeable item stacks: drag progress with its ratio, a finished swipe with its
 * item, and an emptied stack.
 */
package com.dormeria.bbfs.util.slide;

import android.support.v7.widget.RecyclerView;

public interface OnSlideListener<T> {
    //开始滑动item回调
    void onSliding(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    //item滑动结束后调
    void onSlided(RecyclerView.ViewHolder viewHolder, T t, int direction);

    //所有item滑完后调用
    void onClear();
}
