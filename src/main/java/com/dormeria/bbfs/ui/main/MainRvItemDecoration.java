/*
 * Sets spacing around items of a RecyclerView laid out by a GridLayoutManager with three columns.
 * Full-width items get only a top gap. One-column items get side gaps chosen by column, so the
 * outer edges are wider than the inner ones.
 */
package com.dormeria.bbfs.ui.main;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dormeria.bbfs.R;

public class MainRvItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // The cast requires the RecyclerView's layout manager to be a GridLayoutManager, or a
        // ClassCastException is thrown.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();
        int spanSize = spanSizeLookup.getSpanSize(position);
        int normal = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        int tiny = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_tiny);
        int medium = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_10dp);
        int small = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        int min = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_min);
        if (spanSize == 3) {
            // 当前宽占3份
            outRect.top = small;
        } else {
            // 当前宽占1份(0、1、2)然后拿当前这一行的索引看看位置
            int indexPosition = spanSizeLookup.getSpanIndex(position, 3);
            // Example: column 0 gets normal on the left and tiny on the right, column 1 gets tiny
            // on both sides, and column 2 gets tiny then normal, so two neighbours are 2×tiny
            // apart. Any other index leaves left and right unset.
            switch (indexPosition) {
                case 0:
                    outRect.left = normal;
                    outRect.right = tiny;
                    break;
                case 1:
                    outRect.left = tiny;
                    outRect.right = tiny;
                    break;
                case 2:
                    outRect.left = tiny;
                    outRect.right = normal;
                    break;
            }
            outRect.top = small;
            outRect.bottom = small;
        }
    }
}
