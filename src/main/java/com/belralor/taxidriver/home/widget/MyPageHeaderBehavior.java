/*
 * Shrinks and slides a header block as an AppBarLayout in the same CoordinatorLayout collapses,
 * and gives the title bar and status area a solid background plus a shadow once the collapse is
 * complete. The first onDependentViewChanged call records the bar's expanded bottom edge and looks
 * up the four views from the window's root view. Every later call turns the bar's travel into a
 * 0-to-1 fraction that drives scale, position and colors.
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

public final class MyPageHeaderBehavior extends CoordinatorLayout.Behavior<ViewGroup> {
    /**
     * Collapse counts as complete when the fraction is within 0.02 of 1.
     */
    private static final Float COLLAPSE_THRESHOLD = 0.02f;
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
    private int scrollRange;

    public MyPageHeaderBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        //收起尺寸
        startSize = DensityUtils.dip2px(context, 20);
        endSize = DensityUtils.dip2px(context, 18);
        collapseOffset = DensityUtils.dip2px(context, 44);
        //收起Y轴
        endY = DensityUtils.dip2px(context, 8);
        startY = DensityUtils.dip2px(context, 52);
        endX = DensityUtils.dip2px(context, 29);
        startX = DensityUtils.dip2px(context, 16);

    }


    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull ViewGroup child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull ViewGroup child, @NonNull View dependency) {
        // This runs once, on the first change, because the expanded bottom is only known after
        // layout; scrollRange is the travel from there until the bar's bottom reaches 44dp, which
        // makes the fraction 1.
        if (!initialized) {
            initialized = true;
            bottomStart = dependency.getBottom();
            scrollRange = bottomStart - collapseOffset;
            bindViews((ViewGroup) child.getRootView());
        }

        float scale = (bottomStart - dependency.getBottom()) / ((scrollRange) * 1f);
        // The size ratio 18/20 gives 1 - 0.1 * scale: 1.0 when expanded, 0.9 when collapsed and
        // 0.95 halfway.
        float newScale = scale *  ((endSize /startSize - 1f)) + 1f;

        parentLayout.setScaleX(newScale);
        parentLayout.setScaleY(newScale);

        // y轴变化
        float newY = startY - (startY - endY)  * scale;
        // Y moves from 52dp down to 8dp, so at scale 0.5 it sits at 30dp; X below goes from 16dp
        // to 29dp the same way.
        parentLayout.setY(newY);

        // x轴变化
        float newX = startX - (startX - endX)  * scale;
        parentLayout.setX(newX);

        //title背景色变化
        if (Math.abs(1 - scale) < COLLAPSE_THRESHOLD) {
            // The flag keeps the solid colors from being reapplied on every scroll event while
            // collapsed.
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
        statusView = child.findViewById(R.id.android_status);
        titleBar = child.findViewById(R.id.ctl_title);
        parentLayout = child.findViewById(R.id.cl_parent);
        shadowView = child.findViewById(R.id.v_shadow);
    }
}
