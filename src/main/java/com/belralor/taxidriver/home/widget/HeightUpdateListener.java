/*
 * Writes each animated height into the height of the layout's params.
 */
package com.belralor.taxidriver.home.widget;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * Applies each animated height to the layout.
 */
class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final SwipeScaleLayout layout;

    HeightUpdateListener(SwipeScaleLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Before the layout has params there is nothing to resize, so that frame is skipped.
        if (params != null) {
            params.height = (Integer) animation.getAnimatedValue();
            layout.setLayoutParams(params);
        }
    }
}
