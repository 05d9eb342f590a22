/*
 * Vertical layout that resizes itself by animating its own height in response to a vertical swipe.
 * A touch-down records the finger's Y position, and the release picks a target: expandedHeight
 * when the finger moved up, scaledHeight otherwise. A ValueAnimator runs from the current height
 * to that target and passes its frames to a HeightUpdateListener. Only the newest animator is
 * kept. The constructor and wrapContent each register a HeightMeasureListener on the view tree.
 */
package com.belralor.taxidriver.home.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Swiping up animates to the expanded height, swiping down to the scaled height.
 */

public class SwipeScaleLayout extends LinearLayout {
    private float touchDownY;
    /**
     * Kept so that a new swipe can cancel an animation that is still running.
     */
    private ValueAnimator heightAnimator;

    /**
     * Target heights for the two states; scaledHeight can also be set through setScaledHeight.
     */
    int expandedHeight;
    int scaledHeight;

    public SwipeScaleLayout(Context context) {
        this(context, null);
    }

    public SwipeScaleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeScaleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        observeLayout();
    }

    public void setScaledHeight(int scaledHeight) {
        this.scaledHeight = scaledHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Screen Y grows downward, so a positive difference means an upward swipe. Down at
                // 300 and up at 120 gives 180, so the view expands; a tap that does not move gives
                // 0, so it collapses.
                boolean expand = touchDownY - event.getY() > 0;
                animateToTarget(expand);
                break;
        }
        // Returning true for every action, including DOWN, keeps the rest of the gesture coming to
        // this view, so the UP case is reached.
        return true;
    }

    private void animateToTarget(boolean expand) {
        // Cancelling first stops two animators from setting the height in the same frame. The new
        // animator starts from getHeight(), so an interrupted animation carries on from where it
        // stopped.
        if (heightAnimator != null) {
            heightAnimator.cancel();
        }
        ValueAnimator animator;
        if (expand) {
            animator = ValueAnimator.ofInt(getHeight(), expandedHeight);
        } else {
            animator = ValueAnimator.ofInt(getHeight(), scaledHeight);
        }
        animator.addUpdateListener(new HeightUpdateListener(this));
        heightAnimator = animator;
        animator.start();
    }

    private void observeLayout() {
        getViewTreeObserver().addOnGlobalLayoutListener(new HeightMeasureListener(this));
    }

    public void wrapContent() {
        // The listener is registered before the height switches to WRAP_CONTENT, so it is in place
        // for the layout pass that setLayoutParams triggers.
        observeLayout();
        ViewGroup.LayoutParams params = getLayoutParams();
        // Params are null while the view has no parent; in that case nothing changes.
        if (params != null) {
            params.height = LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }
    }

    public void applyScaledHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Skipping a height that is already applied avoids an extra layout request.
        if (params != null && params.height != scaledHeight) {
            params.height = scaledHeight;
            setLayoutParams(params);
        }
    }
}
