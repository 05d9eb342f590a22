/*
 * Gives every RecyclerView item a fixed top gap. The gap is converted from dp to pixels once in
 * the constructor and applied in getItemOffsets.
 */
package com.belralor.business.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.DensityUtils;

/**
 * Adds a top spacing, given in dp, to every item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public SpaceItemDecoration(Context context, int spaceDP) {
        space = DensityUtils.dp2px(context, spaceDP);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top offset is set, so the first item also gets the gap above it, and the other
        // sides stay at zero.
        outRect.top=space;
    }
}
