/*
 * Grid layout manager whose vertical scrolling can be switched off at runtime through a public
 * flag; while the flag is false, the RecyclerView is told it cannot scroll vertically.
 */
package com.belralor.business.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class NoScrollGridLayoutManager extends GridLayoutManager {
    public boolean scrollEnabled = true;

    public NoScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so turning the flag back on never makes a horizontally
        // oriented grid scroll vertically.
        return scrollEnabled && super.canScrollVertically();
    }
}
