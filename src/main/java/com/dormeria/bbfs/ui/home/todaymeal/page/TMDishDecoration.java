package com.dormeria.bbfs.ui.home.todaymeal.page;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a day's meal list: a margin at both sides and a gap under each row.
 */
public class TMDishDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        outRect.set((int) (15 * density), 0, (int) (15 * density), (int) (8 * density));
    }
}
