/*
 * Draws a vertical divider to the right of each RecyclerView child except the last, using the
 * `divider` drawable, `dividerSize` and `paint` fields that this class does not declare and so
 * takes from `CommonItemDecoration`.
 */
package com.belralor.business.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 垂直分隔线
 */
public class VerticalItemDecoration extends CommonItemDecoration {

    public VerticalItemDecoration(Context context, int orientation, int size, int color) {
        super(context, orientation, size, color);
    }

    @Override
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        // The loop stops one short of the end, so the last visible child gets no divider; with
        // zero or one child nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {//最后一个不用绘制
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop();
            final int bottom = child.getBottom();
            // The divider starts just past the child's right margin. For example, right 300,
            // rightMargin 8 and dividerSize 2 give a strip from x 308 to 310, as tall as the
            // child.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            final Drawable drawable = divider;
            if (drawable != null) {
                drawable.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            // When both the drawable and the paint are set, both are drawn, and the paint's
            // rectangle lands over the drawable.
            final Paint dividerPaint = paint;
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}
