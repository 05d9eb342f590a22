/*
 * Moves the left compound drawable up so it sits at the middle of the first text line rather than
 * the middle of the whole text block. The move runs after each layout, when the line count is
 * known.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public final class FirstLineMiddleDrawableTextView extends AppCompatTextView {

    public FirstLineMiddleDrawableTextView(@NonNull Context context) {
        super(context);
    }

    public FirstLineMiddleDrawableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstLineMiddleDrawableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        adjustDrawableBounds();
    }

    private void adjustDrawableBounds() {
        Drawable drawable = getCompoundDrawables()[0];
        if (drawable == null) {
            return;
        }

        int count = Math.min(getLineCount(), getMaxLines());
        // With a content height of 300 and 3 lines, the offset is 300 × (1 − 1/3) × −1 / 2 = −100,
        // which moves the drawable's center from 150 up to 50, the first line's center. One line
        // gives 0, and lines are capped at maxLines.
        int offset = (int) ((getBottom() - getTop() - getCompoundPaddingBottom() - getCompoundPaddingTop()) * (1 - 1F / count) * -1 / 2);
        drawable.setBounds(0, offset, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() + offset);
    }
}
