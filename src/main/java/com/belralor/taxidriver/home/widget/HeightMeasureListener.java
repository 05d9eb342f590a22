package com.belralor.taxidriver.home.widget;

import android.view.ViewTreeObserver;

/**
 * After a layout pass, takes the laid-out height as the expanded height (the full content) and
 * stops listening.
 */
class HeightMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final SwipeScaleLayout layout;

    HeightMeasureListener(SwipeScaleLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        int height = layout.getHeight();
        if (height > 0) {
            layout.expandedHeight = height;
            layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
