package com.dormeria.bbfs.util.slide;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the cards out as a stack: position 0 in front, up to ItemConfig.DEFAULT_SHOW_ITEM cards
 * behind it, each smaller and a little lower so its bottom edge shows under the card before it.
 * The stack never scrolls; an ItemTouchHelper with ItemTouchHelperCallback swipes its front card away.
 */
public class SlideLayoutManager extends RecyclerView.LayoutManager {

    /**
     * The helper attached to the same RecyclerView picks the front card up by itself, since
     * this manager never scrolls.
     */
    public SlideLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
    }

    /** How much lower than the card before it a card of the stack lies, in px. */
    static int levelOffset(View view) {
        return (int) (ItemConfig.DEFAULT_TRANSLATE_Y * view.getResources().getDisplayMetrics().density);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        // back to front, so that the front card is drawn last, on top
        for (int position = Math.min(count - 1, ItemConfig.DEFAULT_SHOW_ITEM); position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = getPaddingTop() + position * levelOffset(view);
            layoutDecorated(view, left, top, left + width, top + height);
            // smaller about the bottom edge, so the edge stays where it was laid out
            view.setPivotX(width / 2f);
            view.setPivotY(height);
            view.setScaleX(1 - position * ItemConfig.DEFAULT_SCALE);
            view.setScaleY(1 - position * ItemConfig.DEFAULT_SCALE);
            view.setTranslationX(0);
            view.setTranslationY(0);
            view.setRotation(0);
        }
    }
}
