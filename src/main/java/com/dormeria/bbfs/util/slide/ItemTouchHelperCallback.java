/*
 * Turns ItemTouchHelper swipes into dismissals of a card stack. The helper asks it which holder
 * may move, calls onChildDraw on each frame of a swipe, and calls onSwiped once a card is gone.
 * onSwiped takes the item out of the list given at construction and refreshes the adapter, so that
 * list must be the one the adapter shows.
 */
package com.dormeria.bbfs.util.slide;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.List;

/**
 * Swipe handling of the stacked cards laid out by SlideLayoutManager: only the front card
 * (position 0) can be swiped, left or right. While it moves it tilts and the cards under it
 * come forward; once swiped away its item leaves the list, onSlided is called, and onClear
 * when no card is left.
 */
public class ItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {

    private final RecyclerView.Adapter mAdapter;
    private final List<T> mDataList;
    private OnSlideListener<T> mListener;

    public ItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList) {
        mAdapter = adapter;
        mDataList = dataList;
    }

    public void setOnSlideListener(OnSlideListener<T> listener) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only the front card gets left and right swipe flags; every other holder gets none, and
        // no holder gets drag flags.
        int swipeFlags = viewHolder.getAdapterPosition() == 0 ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // getAdapterPosition() is -1 while the adapter has pending changes, so such a swipe is
        // ignored instead of removing some other item.
        if (position < 0 || position >= mDataList.size()) {
            return;
        }
        T item = mDataList.remove(position);
        // A full refresh, so SlideLayoutManager lays out the whole stack again with every card one
        // level further forward.
        mAdapter.notifyDataSetChanged();
        if (mListener != null) {
            // Any direction other than LEFT is reported as a right slide.
            mListener.onSlided(viewHolder, item,
                    direction == ItemTouchHelper.LEFT ? ItemConfig.SLIDED_LEFT : ItemConfig.SLIDED_RIGHT);
            if (mDataList.isEmpty()) {
                mListener.onClear();
            }
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        View itemView = viewHolder.itemView;
        // -1 .. 1: how far the card is towards being swiped away
        float ratio = dX / (recyclerView.getWidth() * getSwipeThreshold(viewHolder));
        // With the default half-width swipe threshold, a 1000 px wide list and dX = -250 give
        // ratio -0.5 and a tilt of minus half DEFAULT_ROTATE_DEGREE; past the threshold the ratio
        // stays at -1.
        ratio = Math.max(-1f, Math.min(1f, ratio));
        itemView.setRotation(ratio * ItemConfig.DEFAULT_ROTATE_DEGREE);
        float progress = Math.abs(ratio);
        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = recyclerView.getChildAt(i);
            int level = recyclerView.getChildAdapterPosition(child);
            if (level > 0 && level <= ItemConfig.DEFAULT_SHOW_ITEM) {
                // At progress 0 a card at level n keeps the scale 1 - n * DEFAULT_SCALE it was
                // laid out with; at progress 1 it reaches the scale of level n - 1.
                float scale = 1 - (level - progress) * ItemConfig.DEFAULT_SCALE;
                child.setScaleX(scale);
                child.setScaleY(scale);
                // Lifts the card by up to one level offset, to where the card before it was laid
                // out.
                child.setTranslationY(-progress * SlideLayoutManager.levelOffset(child));
            }
        }
        if (mListener != null) {
            int direction = ratio < 0 ? ItemConfig.SLIDING_LEFT : ratio > 0 ? ItemConfig.SLIDING_RIGHT : ItemConfig.SLIDING_NONE;
            mListener.onSliding(viewHolder, ratio, direction);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The base class clears the translation, but the tilt from onChildDraw must be undone here
        // or a recycled view would keep it.
        viewHolder.itemView.setRotation(0f);
    }
}
