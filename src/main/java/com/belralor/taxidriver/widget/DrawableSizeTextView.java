/*
 * Lets a text view pin its right-hand compound drawable to a fixed pixel size instead of its
 * intrinsic size. The size comes from two styled attributes at construction or from
 * setDrawableEndSize. Both intrinsic-bounds setters and the size setter end in
 * updateDrawableBounds. That method overwrites the right drawable's bounds and reapplies all four
 * drawables, so the view lays them out again.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.belralor.taxidriver.R;

public final class DrawableSizeTextView extends AppCompatTextView {

    /**
     * -1 means unset; while either size is -1 the drawable keeps the bounds it already had.
     */
    public int drawableEndWidth = -1;

    public int drawableEndHeight = -1;

    // Stays false while the super constructor runs, before the size fields hold their defaults.
    private boolean fieldsInitialized = true;

    public DrawableSizeTextView(@NonNull Context context) {
        // Without attributes both sizes stay -1 until setDrawableEndSize is called.
        super(context);
    }

    public DrawableSizeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public DrawableSizeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableSizeTextView);
        try {
            // Index 1 is read as the width and index 0 as the height; an absent attribute yields
            // -1, which leaves the intrinsic bounds in place.
            drawableEndWidth = typedArray.getDimensionPixelSize(1, -1);
            drawableEndHeight = typedArray.getDimensionPixelSize(0, -1);
        } finally {
            typedArray.recycle();
        }

        updateDrawableBounds();
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(@Nullable Drawable start, @Nullable Drawable top, @Nullable Drawable end, @Nullable Drawable bottom) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);

        updateDrawableBounds();
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);

        updateDrawableBounds();
    }

    public void setDrawableEndSize(int width, int height) {
        drawableEndWidth = width;
        drawableEndHeight = height;

        updateDrawableBounds();
    }

    private void updateDrawableBounds() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable top = drawables[1];
        Drawable right = drawables[2];
        Drawable bottom = drawables[3];

        // The flag check skips resizing when an override runs from the super constructor, where
        // the sizes still read 0 rather than -1 and would shrink the drawable to nothing. Example:
        // sizes 48 and 24 give bounds (0, 0, 48, 24).
        if (fieldsInitialized && right != null && drawableEndWidth != -1 && drawableEndHeight != -1) {
            right.setBounds(0, 0, drawableEndWidth, drawableEndHeight);
        }

        // Plain setCompoundDrawables is not overridden here, so this reapplies the new bounds
        // without recursing back into this method.
        setCompoundDrawables(left, top, right, bottom);
    }
}
