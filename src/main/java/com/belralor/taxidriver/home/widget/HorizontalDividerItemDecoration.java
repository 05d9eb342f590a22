/*
 * Draws a filled bar dividerHeight pixels tall below each on-screen item whose row is not the last
 * row. The bar spans the item's decorated width. Rows come from the GridLayoutManager span count,
 * or are one item per row for any other layout manager.
 */
package com.belralor.taxidriver.home.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint;
    public final int dividerHeight;

    public HorizontalDividerItemDecoration(int dividerHeight, int dividerColor) {
        this.dividerHeight = dividerHeight;
        paint = new Paint();
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }


    private boolean hasNextInRow(int position, RecyclerView recyclerView) {
        int spanCount = 1;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With no adapter or layout manager, no divider is drawn.
        if (adapter == null || layoutManager == null) {
            return false;
        }
        final int itemCount = adapter.getItemCount();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // This is the last position in the row. With span 3 and 7 items, position 4 gives 5, which
        // is below 6, so true; position 6 gives 8, so false. With span 1, every item but the last
        // passes.
        int nextPosition = ((position / spanCount) + 1) * spanCount - 1;
        return nextPosition < itemCount - 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are checked, so only rows on screen get dividers.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(childView);

            int position = viewHolder.getAdapterPosition();
            if (hasNextInRow(position, parent)) {
                drawDivider(c, parent, viewHolder);
            }
        }
    }

    private void drawDivider(Canvas c, RecyclerView parent, RecyclerView.ViewHolder viewHolder) {
        Rect rect = new Rect();
        // The bounds include margins and decoration offsets, so the bar starts just below the
        // item's full decorated area.
        parent.getDecoratedBoundsWithMargins(viewHolder.itemView, rect);

        int top = rect.bottom;
        int bottom = top + dividerHeight;

        c.drawRect(rect.left, top, rect.right, bottom, paint);
    }
}
