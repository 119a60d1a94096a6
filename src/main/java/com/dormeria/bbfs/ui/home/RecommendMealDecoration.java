package com.dormeria.bbfs.ui.home;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of the horizontal strip of today's meals: a margin before the first card and a gap
 * after each card.
 */
public class RecommendMealDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? (int) (16 * density) : 0;
        outRect.right = (int) (10 * density);
    }
}
