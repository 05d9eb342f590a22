/*
 * Ties a header ViewGroup to an AppBarLayout. On each move of the bar, it turns how far the bar's
 * bottom has risen into a collapse progress. That progress scales the header and a message
 * container, and slides and shrinks a message-count container. It also hides the count near full
 * collapse. The first callback records the bar's starting bottom and binds the message views, and
 * every later callback relies on that.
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

/**
 * 首页顶部消息条的behavior
 */
public final class HomePageHeaderBehavior extends CoordinatorLayout.Behavior<ViewGroup> {
    public View messageParent;
    public View messageNumParent;
    public View messageNumView;
    /**
     * App bar height left when progress reaches 1. With initialBottom 300 px and scrollOffset 132
     * px, scrollRange is 168 px.
     */
    public final int scrollOffset;
    public final float groupMaxSize;
    public final float groupMinSize;
    public final float messageMaxSize;
    public final float messageMinSize;
    public final int topMargin;
    public final int leftStart;
    public final int leftEnd;
    public int initialBottom;
    public int scrollRange;
    public boolean initialized;
    public boolean collapsed;
    public static final Float SCROLL_THRESHOLD = 0.02f;


    public HomePageHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        groupMaxSize = DensityUtils.dp2px(context, 48);
        groupMinSize = DensityUtils.dp2px(context, 28);
        scrollOffset = DensityUtils.dp2px(context, 44);
        topMargin = DensityUtils.dp2px(context, 12);
        messageMaxSize = DensityUtils.dp2px(context, 24);
        messageMinSize = DensityUtils.dp2px(context, 12);
        // The count slides between 72 dp and 54 dp in from the right screen edge.
        leftStart = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 72);
        leftEnd = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 54);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull ViewGroup child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull ViewGroup child, @NonNull View dependency) {
        if (!initialized) {
            initialBottom = dependency.getBottom();
            this.scrollRange = initialBottom - scrollOffset;
            // The views are found once and then used without null checks, so the root must hold
            // all three IDs.
            bindViews((ViewGroup) child.getRootView());
        }
        // Progress is 0 at the first bottom and 1 once the bar has risen by scrollRange. With
        // scrollRange 168 and the bottom at 216 of 300, progress is 0.5.
        float progress = (initialBottom - dependency.getBottom()) / (scrollRange * 1.0f);
        // Scale runs linearly from 1 down to 28/48, about 0.58. At progress 0.5 it is about 0.79.
        float groupScale = progress * (groupMinSize / groupMaxSize - 1) + 1;
        //缩放及平移child
        // pivotX pivotY默认值是view宽度和高度的一半
        child.setPivotX(0);
        // A zero pivot makes the scaling shrink toward the top-left corner instead of the centre.
        child.setPivotY(0);
        child.setScaleX(groupScale);
        child.setScaleY(groupScale);
        child.setY(topMargin);

        //缩放及平移messageParent
        messageParent.setY(topMargin);
        messageParent.setScaleX(groupScale);
        messageParent.setScaleY(groupScale);

        //缩放及平移messageNumParent
        float messageScale = progress * (messageMinSize / messageMaxSize - 1) + 1;
        messageNumParent.setScaleX(messageScale);
        messageNumParent.setScaleY(messageScale);
        //随收起进度从leftStart平移到leftEnd
        float messageX = leftStart - progress * (leftStart - leftEnd);
        messageNumParent.setX(messageX);
        messageNumParent.setY(topMargin);

        //接近完全收起时隐藏消息数，否则显示
        float diff = Math.abs(1 - progress);
        // This holds only for progress between 0.98 and 1.02. The collapsed flag makes visibility
        // change only when that band is crossed.
        if (diff < SCROLL_THRESHOLD) {
            if (!collapsed) {
                collapsed = true;
                messageNumView.setVisibility(View.GONE);
            }
        } else {
            // The first callback sets the count visible whatever its earlier state.
            if (!initialized || collapsed) {
                collapsed = false;
                messageNumView.setVisibility(View.VISIBLE);
            }
        }


        initialized = true;
        return true;
    }

    /**
     * 绑定动画过渡需要的view
     */
    private void bindViews(ViewGroup root) {
        messageParent = root.findViewById(R.id.cl_message_parent);
        messageNumParent = root.findViewById(R.id.cl_message_num_parent);
        messageNumView = root.findViewById(R.id.tv_message_num);
    }
}
