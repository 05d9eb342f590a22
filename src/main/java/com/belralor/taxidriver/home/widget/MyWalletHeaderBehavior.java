/*
 * Links a wallet header block to an AppBarLayout's scroll position, using the same progress scheme
 * as the page header but with different numbers. On the first dependency change it stores the app
 * bar's bottom and finds the header views anywhere in the window. Each change then maps the
 * bottom's travel onto a 0 to 1 progress value. That value squeezes the block vertically, moves it
 * up, and switches the title bar to a solid colour with a shadow once collapse is well advanced.
 */
package com.belralor.taxidriver.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belralor.taxidriver.R;
import com.google.android.material.appbar.AppBarLayout;

import app.util3.DensityUtils;

public final class MyWalletHeaderBehavior extends CoordinatorLayout.Behavior<ViewGroup> {
    /**
     * This wide band colours the title once progress is between 0.6 and 1.4, well before the
     * header has fully collapsed.
     */
    private static final Float COLLAPSE_THRESHOLD = 0.4f;
    private View parentLayout;
    private View statusView;
    private View titleBar;
    private Context context;
    private boolean initialized;
    private float startSize;
    private float endSize;
    private int startX;
    private int startY;
    private int bottomStart;
    private int collapseOffset;
    private int endY;
    private int endX;
    private boolean titleColored;
    private View shadowView;
    /**
     * Pixels the app bar bottom moves between its first position and collapseOffset; progress
     * divides by this.
     */
    private int scrollRange;

    public MyWalletHeaderBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        //收起尺寸
        startSize = DensityUtils.dip2px(context, 20);
        endSize = DensityUtils.dip2px(context, 18);
        collapseOffset = DensityUtils.dip2px(context, 44);
        //收起Y轴
        endY = DensityUtils.dip2px(context, 8);
        startY = DensityUtils.dip2px(context, 76);
        endX = DensityUtils.dip2px(context, 16);
        startX = DensityUtils.dip2px(context, 16);

    }


    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull ViewGroup child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull ViewGroup child, @NonNull View dependency) {
        // Recording the start bottom only once keeps progress relative to the app bar's first
        // reported position.
        if (!initialized) {
            initialized = true;
            bottomStart = dependency.getBottom();
            scrollRange = bottomStart - collapseOffset;
            // The status view is found by the topView id, starting from the root view rather than
            // from the child.
            bindViews((ViewGroup) child.getRootView());
        }

        // Example: a start bottom of 300px and a 44px offset give a 256px range, so a bottom at
        // 172px yields progress 128 / 256 = 0.5.
        float scale = (bottomStart - dependency.getBottom()) / ((scrollRange) * 1f);
        float newScale = scale * ((endSize / startSize - 1f)) + 1f;

        // Only the vertical scale changes, from 1 toward about 0.9 (18 / 20); the width keeps its
        // size.
        parentLayout.setScaleY(newScale);

        // y轴变化
        float newY = startY - (startY - endY) * scale;
        // Y falls linearly from startY (76dp) to endY (8dp), so progress 0.5 puts the block at
        // 42dp.
        parentLayout.setY(newY);

        // x轴变化
        float newX = startX + (startX - endX) * scale;
        // startX and endX are both 16dp here, so the difference is zero and X stays at 16dp for
        // any progress.
        parentLayout.setX(newX);

        //title背景色变化
        if (Math.abs(1 - scale) < COLLAPSE_THRESHOLD) {
            // The flag applies the colour and shadow once per entry into the band; leaving the
            // band resets them on every call.
            if (!titleColored) {
                titleColored = true;
                titleBar.setBackgroundColor(context.getResources().getColor(R.color.skin_FFFFFF_182228));
                statusView.setBackgroundColor(context.getResources().getColor(R.color.skin_FFFFFF_182228));
                shadowView.setVisibility(View.VISIBLE);
            }
        } else {
            titleColored = false;
            titleBar.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
            statusView.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
            shadowView.setVisibility(View.GONE);
        }


        return true;
    }

    private void bindViews(ViewGroup child) {
        statusView = child.findViewById(R.id.topView);
        titleBar = child.findViewById(R.id.ctl_title);
        parentLayout = child.findViewById(R.id.cl_parent);
        shadowView = child.findViewById(R.id.v_shadow);
    }
}
