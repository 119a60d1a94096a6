package com.dormeria.bbfs.ui.recipepage;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of the recipe detail rows: a margin at both sides and a small gap under each row.
 */
public class RecipeItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        outRect.set((int) (15 * density), 0, (int) (15 * density), (int) (6 * density));
    }
}
