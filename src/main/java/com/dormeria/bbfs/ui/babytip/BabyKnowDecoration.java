package com.dormeria.bbfs.ui.babytip;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a one-column list of cards: a margin at both sides and a gap under each card.
 */
public class BabyKnowDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        int side = (int) (12 * density);
        outRect.set(side, parent.getChildAdapterPosition(view) == 0 ? side : 0, side, (int) (10 * density));
    }
}
