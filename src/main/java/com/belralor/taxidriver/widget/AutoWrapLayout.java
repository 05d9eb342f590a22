/*
 * A ViewGroup that lays out TextView children left to right and wraps them onto new rows.
 * onMeasure walks the children with the same wrap rule to total the height. With justify on, it
 * widens the children of each completed row by adding horizontal padding until the row fills the
 * content width. onLayout then places children by their measured widths. The added padding is
 * recorded in justifyPadding and removed at the next measure. Every child must be a TextView,
 * since both passes cast to it.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

import com.belralor.taxidriver.R;

public class AutoWrapLayout extends ViewGroup {
    /**
     * Used as raw pixel defaults when the spacing attributes are absent.
     */
    public final int defaultHorizontalSpacing = 10;
    public final int defaultVerticalSpacing = 10;

    public int horizontalSpacing = defaultHorizontalSpacing;
    public int verticalSpacing = defaultVerticalSpacing;
    public boolean justify = false;

    /**
     * Supplies the TextView children; it is read only inside setAdapter, so later data changes
     * need another setAdapter call.
     */
    public interface Adapter {
        int getCount();

        TextView getView(int position);
    }

    public AutoWrapLayout(Context context) {
        this(context, null);
    }

    public AutoWrapLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoWrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.autoWrap);
        horizontalSpacing = (int) a.getDimension(R.styleable.autoWrap_horizontalSpacing,
                defaultHorizontalSpacing);
        verticalSpacing = (int) a.getDimension(R.styleable.autoWrap_verticalSpacing,
                defaultVerticalSpacing);
        justify = a.getBoolean(R.styleable.autoWrap_justify, justify);
        a.recycle();
    }

    public Adapter adapter;

    // extra horizontal padding (per side) that justify applied to each child in the last pass
    private final Map<TextView, Integer> justifyPadding = new WeakHashMap<>();

    private void resetJustifyPadding(TextView tv) {
        Integer extra = justifyPadding.remove(tv);
        if (extra != null) {
            tv.setPadding(tv.getPaddingLeft() - extra, tv.getPaddingTop(),
                    tv.getPaddingRight() - extra, tv.getPaddingBottom());
        }
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Existing children are dropped, and one view per position is added in adapter order.
        removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView child = adapter.getView(i);
            addView(child);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content width excludes padding and is the limit a row may not exceed.
        int widthSize = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int mWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int mNextLineRow = 0;
        int mHeight = 0;

        mHeight = getPaddingTop() + getPaddingBottom();
        int count = getChildCount();
        if (count > 0) {
            int currentRow = 0;
            int x = 0;
            for (int i = 0; i < count; i++) {
                TextView child = (TextView) getChildAt(i);
                // Removing last pass's justify padding first lets the child be measured at its
                // natural width.
                resetJustifyPadding(child);
                // A zero spec is UNSPECIFIED with size 0, so each child takes its natural size and
                // ignores layout params.
                child.measure(0, 0);
                int childWidth = child.getMeasuredWidth();
                if (i == 0) {
                    // The first child opens the first row and adds its height; each later row adds
                    // the height of the child that opens it plus verticalSpacing.
                    currentRow = x = x + childWidth;
                    mHeight += child.getMeasuredHeight();
                } else {
                    currentRow = x = x + horizontalSpacing + childWidth;
                }
                if (justify) {
                    // An overflowing child starts a new row. The previous row's leftover is the
                    // content width minus the position where the previous child ended. Example:
                    // width 500, spacing 10, children 200 and 180, then 150: x reaches 550,
                    // leftover is 500 - (550 - 150 - 10) = 110, spread over children 0 and 1.
                    if (currentRow > mWidth) {
                        mHeight += (verticalSpacing + child.getMeasuredHeight());
                        // The last row is never justified, and a first child that overflows has no
                        // earlier row to widen.
                        if (i > 0) {
                            distributeRowPadding(mNextLineRow, i - 1, mWidth - (x - childWidth - horizontalSpacing));
                        }
                        currentRow = x = childWidth;
                        mNextLineRow = i;
                    }
                } else {
                    if (currentRow > mWidth) {
                        currentRow = x = childWidth;
                        mHeight += (verticalSpacing + child.getMeasuredHeight());
                        mNextLineRow = i;
                    }
                }
            }
        }


        setMeasuredDimension(widthSize, mHeight);
    }

    // spreads the row's leftover width as extra horizontal padding over its children
    private void distributeRowPadding(int from, int to, int whiteSpace) {
        // Example: 110 over 2 children gives 27 per side, and the last child gets (110 - 54) / 2 =
        // 28, for a total of 110. The added padding is recorded and removed at the next measure,
        // so passes do not accumulate.
        int perPadding = whiteSpace / (to - from + 1) / 2;
        for (int i = from; i <= to; i++) {
            // The last child takes the remainder so rounding loss is not dropped from the row
            // total.
            TextView tv = (TextView) getChildAt(i);
            if (i == to) {
                perPadding = (whiteSpace - perPadding * (to - from) * 2) / 2;
            }
            tv.setPadding(tv.getPaddingLeft() + perPadding, tv.getPaddingTop(),
                    tv.getPaddingRight() + perPadding, tv.getPaddingBottom());
            justifyPadding.put(tv, perPadding);
            // Re-measuring makes the new width count in this measure pass and in onLayout.
            tv.measure(0, 0);
        }
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // onLayout repeats the wrap test against measured widths. A justified row sums to exactly
        // the content width, 254 + 10 + 236 = 500 in the example, so it is not greater than right
        // and still fits on one line.
        int right = getMeasuredWidth() - getPaddingRight();
        int count = getChildCount();
        int xcurrent = getPaddingLeft();
        int ycurrent = getPaddingTop();

        for (int i = 0; i < count; i++) {
            TextView child = (TextView) getChildAt(i);
            int childWidth = child.getMeasuredWidth();

            if (xcurrent + childWidth > right) {
                xcurrent = getPaddingLeft();
                // The row offset uses the height of the child that opens the new row, the same as
                // the height total in onMeasure.
                ycurrent = ycurrent + child.getMeasuredHeight() + verticalSpacing;
            }
            child.layout(xcurrent, ycurrent, xcurrent + child.getMeasuredWidth(), ycurrent + child.getMeasuredHeight());
            xcurrent = xcurrent + horizontalSpacing + childWidth;
        }
    }
}
