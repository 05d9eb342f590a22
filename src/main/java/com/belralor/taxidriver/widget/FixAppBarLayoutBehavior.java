/*
 * Stops a fling-driven nested scroll once the app bar can move no further in the fling's
 * direction. Both nested scroll callbacks let the parent behavior act first. They then check the
 * bar's offset and end the non-touch scroll on the scrolling target.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import app.util3.DebugLog;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopNestedScrollIfNeeded(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Here the unconsumed distance is checked, which is what was left after the target
        // scrolled.
        stopNestedScrollIfNeeded(dyUnconsumed, child, target, type);
    }

    private void stopNestedScrollIfNeeded(int dy, AppBarLayout child, View target, int type) {

        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int currOffset = getTopAndBottomOffset();
            DebugLog.logErrorTagged("PullLoadMoreRecyclerView", "type = " + type + " dy = " + dy + " currOffset = " + currOffset + " TotalScrollRange  = " + child.getTotalScrollRange());
            // An offset of 0 means fully expanded and −totalScrollRange means fully collapsed.
            // With a range of 200, an offset of −200 and a dy of 30, the fling is stopped. Touch
            // scrolls are never stopped.
            if ((dy < 0 && currOffset == 0) || (dy > 0 && currOffset == -child.getTotalScrollRange())) {
                DebugLog.logErrorTagged("PullLoadMoreRecyclerView", "exceute stop");
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
