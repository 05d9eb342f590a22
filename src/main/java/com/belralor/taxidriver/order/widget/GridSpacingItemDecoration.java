/*
 * Adds equal gaps between RecyclerView grid items. The item's column is its adapter position
 * modulo spanCount. The spacing is split between the left and right offsets so that neighbouring
 * columns together leave one full spacing. With includeEdge, the outer edges and the first row's
 * top also get a full spacing.
 */
package com.belralor.taxidriver.order.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration{
    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example: spanCount 3, spacing 30 gives columns 0/1/2 left offsets 30/20/10 and right
            // offsets 10/20/30, so each inner gap is 10+20 = 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Same example without edges: left 0/10/20 and right 20/10/0, so the outer sides are
            // flush and the inner gaps are still 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap, so the grid's top edge stays flush.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }

}
