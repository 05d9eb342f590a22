/*
 * Paints backgrounds under the home list rows, but only with a LinearLayoutManager and a
 * HomePageAdapter. It walks the visible positions from the top and skips system-tips and top-ad
 * rows. It then paints for the first other row only and stops. An income row gets the income
 * bitmap above it and the other bitmap below. The row after findPositionOfType(1) gets the other
 * bitmap. Any other row gets a flat colour. Space left down to the list's bottom is filled with
 * the paint colour.
 */
package com.belralor.taxidriver.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.adapter.HomePageAdapter;
import com.belralor.taxidriver.home.viewholder.HomePageIncomeInfoViewHolder;
import com.belralor.taxidriver.home.viewholder.HomePageSystemTipsViewHolder;
import com.belralor.taxidriver.home.viewholder.HomePageTopADViewHolder;

import com.belralor.library.util.DisplayUtils;

/**
 * 绘制首页列表背景的装饰类
 */
public final class HomePageItemDecoration extends RecyclerView.ItemDecoration {
    public static final int ITEM_GAP = 8;
    public static final int INCOME_GAP = 8;
    public final Paint paint;
    public final Bitmap incomeBitmap;
    public final Bitmap otherBitmap;
    /**
     * Reused for each rectangle, so onDraw allocates nothing; each set overwrites the previous
     * one.
     */
    public final RectF destRect = new RectF();
    public final Rect incomeBounds = new Rect();
    public final Rect otherBounds = new Rect();

    public HomePageItemDecoration(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ResourcesCompat.getColor(context.getResources(), R.color.skin_F8F8F8_182228, null));
        incomeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_home_page_income);
        // The source rectangle covers the whole bitmap, and its bottom, the bitmap height in
        // pixels, is later used as the drawn height.
        incomeBounds.set(0, 0, incomeBitmap.getWidth(), incomeBitmap.getHeight());
        otherBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_home_page_other);
        otherBounds.set(0, 0, otherBitmap.getWidth(), otherBitmap.getHeight());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // onDraw runs before the item views draw, so everything here sits beneath them.
        super.onDraw(c, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (layoutManager instanceof LinearLayoutManager && adapter instanceof HomePageAdapter) {
            int start = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int end = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            for (int i = start; i <= end; i++) {
                RecyclerView.ViewHolder vh = parent.findViewHolderForAdapterPosition(i);
                if (vh == null) {
                    // A null holder ends the walk with nothing painted.
                    break;
                } else if (vh instanceof HomePageSystemTipsViewHolder || vh instanceof HomePageTopADViewHolder) {
                    // These rows get no background, and the walk moves to the next visible row.
                    continue;
                } else if (vh instanceof HomePageIncomeInfoViewHolder) {
                    int top = vh.itemView.getTop();
                    int bottom = vh.itemView.getBottom();
                    int topGap = DisplayUtils.dp2px(parent.getContext(), INCOME_GAP);
                    // The income bitmap is stretched to the parent's width and starts 8 dp above
                    // the row. With top 400, gap 24 px and a bitmap 200 px high, it spans 376 to
                    // 576.
                    destRect.set(parent.getLeft(), top - topGap,
                            parent.getRight(), top - topGap + incomeBounds.bottom);
                    c.drawBitmap(incomeBitmap, incomeBounds, destRect, paint);
                    int bottomGap = DisplayUtils.dp2px(parent.getContext(), INCOME_GAP);
                    destRect.set(parent.getLeft(), bottom + bottomGap, parent.getRight(),
                            bottom + bottomGap + otherBounds.bottom);
                    c.drawBitmap(otherBitmap, otherBounds, destRect, paint);
                    // The remaining space is filled only when the bitmap ends above the parent's
                    // bottom.
                    if (destRect.bottom < parent.getBottom()) {
                        destRect.set(parent.getLeft(), destRect.bottom, parent.getRight(), parent.getBottom());
                        c.drawRect(destRect, paint);
                    }
                    break;
                } else if (i == ((HomePageAdapter) adapter).findPositionOfType(1) + 1) {
                    int margin = DisplayUtils.dp2px(parent.getContext(), ITEM_GAP);
                    int topGap = margin + vh.itemView.getTop();
                    // Here the 8 dp gap is measured from the row's top, not its bottom.
                    destRect.set(parent.getLeft(), topGap, parent.getRight(), topGap + otherBounds.bottom);
                    c.drawBitmap(otherBitmap, otherBounds, destRect, paint);
                    if (destRect.bottom < parent.getBottom()) {
                        destRect.set(parent.getLeft(), destRect.bottom, parent.getRight(), parent.getBottom());
                        c.drawRect(destRect, paint);
                    }
                    break;
                } else {
                    // Any other first row gets flat colour from its top to the parent's bottom,
                    // with no bitmap.
                    destRect.set(parent.getLeft(), vh.itemView.getTop(), parent.getRight(), parent.getBottom());
                    c.drawRect(destRect, paint);
                    break;
                }
            }
        }
    }
}
