/*
 * Gives each grid item a right gap and a bottom gap of dividerSize pixels, except that the last
 * row gets no bottom gap. onDraw paints a bar of that height under each attached child.
 * getItemOffsets combines the span count from the GridLayoutManager with the adapter item count to
 * find the last row.
 */
package com.belralor.taxidriver.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    public Paint dividerPaint;
    public int dividerSize=1;

    public DividerGridItemDecoration(Context context, int dividerSize,  int dividerColor) {
        this.dividerSize = dividerSize;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // dividerColor is a colour resource id, resolved here to a colour value.
        dividerPaint.setColor(context.getResources().getColor(dividerColor));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    private boolean isLastRow(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return false;
        }
        // The number of items in the last row; e.g. 7 items in 3 columns gives 1, so only position
        // 6 is in the last row, and 6 items give a full row of 3, so positions 3–5 are.
        int lastRowCount = childCount % spanCount;
        if (lastRowCount == 0) {
            lastRowCount = spanCount;
        }
        if (itemPosition >= childCount - lastRowCount) { // 如果是最后一行，则不需要绘制底部
            return true;
        }

        return false;
    }

    /**
     * 绘制水平行进行分割条
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // The bar reaches dividerSize past the child's right edge, so it also fills the corner
            // of the right-hand gap.
            final int right = child.getRight() + params.rightMargin + dividerSize;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int currentPostion = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (isLastRow(parent, currentPostion, getSpanCount(parent), parent.getAdapter().getItemCount())) {
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, dividerSize, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // 绘制
        drawHorizontal(canvas, parent);
    }

    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // For any other layout manager the result stays -1; isLastRow returns false before
            // using it in a modulo.
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

}
