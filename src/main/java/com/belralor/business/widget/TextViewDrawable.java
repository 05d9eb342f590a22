/*
 * A text view whose compound drawables can be sized per side from XML attributes. The constructors
 * read the sizes and the alignment flag into fields; onSizeChanged then records the view size and
 * resizes each present drawable through setDrawableBounds. It finally re-sets the drawables so the
 * new bounds take effect. setDrawableBounds reads layoutWidth, so it must run after onSizeChanged
 * has stored the size.
 */
package com.belralor.business.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.belralor.business.R;

/**
 * 可以设置Drawable边长的文本
 */
public class TextViewDrawable extends AppCompatTextView {
    /**
     * Drawable widths in pixels per side; 0 means unset, and the drawable's intrinsic width is
     * used instead.
     */
    public int drawableLeftWidth;
    public int drawableTopWidth;
    public int drawableRightWidth;
    public int drawableBottomWidth;

    /**
     * Drawable heights per side, with the same 0 rule as the widths.
     */
    public int drawableLeftHeight;
    public int drawableTopHeight;
    public int drawableRightHeight;
    public int drawableBottomHeight;
    // 控件大小
    public int layoutWidth, layoutHeight;
    // icon和文字是否居中对齐
    public boolean isAlignCenter = true;

    public boolean isFixedSize = false;

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewDrawable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyledAttributes(context, attrs, defStyleAttr);
    }

    private void readStyledAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Every size attribute defaults to 0 so that an unset size falls back to the intrinsic
        // size in setDrawableBounds.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextViewDrawable);
        drawableLeftWidth = array.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableLeftWidth, 0);
        drawableTopWidth = array.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableTopWidth, 0);
        drawableRightWidth = array.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableRightWidth, 0);
        drawableBottomWidth = array.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableBottomWidth, 0);

        drawableLeftHeight = array.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableLeftHeight, 0);
        drawableTopHeight = array.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableTopHeight, 0);
        drawableRightHeight = array.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableRightHeight, 0);
        drawableBottomHeight = array.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableBottomHeight, 0);

        isAlignCenter = array.getBoolean(R.styleable.TextViewDrawable_isAliganCenter, true);
        // The TypedArray must be recycled once the values are copied out, and must not be read
        // after this.
        array.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored before the bounds are computed, because top and bottom drawables are offset from
        // layoutWidth.
        layoutWidth = w;
        layoutHeight = h;
        // The array order is left, top, right, bottom, which matches the side indices passed
        // below.
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        Drawable drawableTop = drawables[1];
        Drawable drawableRight = drawables[2];
        Drawable drawableBottom = drawables[3];
        if (drawableLeft != null) {
            setDrawableBounds(drawableLeft, 0, drawableLeftWidth, drawableLeftHeight);
        }
        if (drawableTop != null) {
            setDrawableBounds(drawableTop, 1, drawableTopWidth, drawableTopHeight);
        }
        if (drawableRight != null) {
            setDrawableBounds(drawableRight, 2, drawableRightWidth, drawableRightHeight);
        }
        if (drawableBottom != null) {
            setDrawableBounds(drawableBottom, 3, drawableBottomWidth, drawableBottomHeight);
        }
        // setCompoundDrawables keeps each drawable's current bounds, so this applies the sizes
        // just set.
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    // side is the compound drawable index: 0 left, 1 top, 2 right, 3 bottom
    private void setDrawableBounds(Drawable drawable, int side, int width, int height) {
        // A size of 0 means no size was given, so the intrinsic size is used.
        if (width == 0) {
            width = drawable.getIntrinsicWidth();
        }
        if (height == 0) {
            height = drawable.getIntrinsicHeight();
        }
        int left, top, right, bottom;
        switch (side) {
            case 0:
                left = 0;
                if (isAlignCenter) {
                    top = 0;
                } else {
                    // Moves the icon up by half the text height minus half a line; with 3 lines of
                    // height 40 this is -60 + 20 = -40, and with 1 line it is 0.
                    top = -getLineCount() * getLineHeight() / 2 + getLineHeight() / 2;
                }
                right = left + width;
                bottom = top + height;

                break;
            case 2:
                left = 0;
                if (isAlignCenter) {
                    top = 0;
                } else {
                    top = -getLineCount() * getLineHeight() / 2 + getLineHeight() / 2;
                }
                right = left + width;
                bottom = top + height;
                break;
            case 1:
            case 3:
                if (isAlignCenter) {
                    left = 0;
                } else {
                    // Moves the icon left by half the view width minus half its own width; with
                    // layoutWidth 200 and width 40 this is -100 + 20 = -80.
                    left = -layoutWidth / 2 + width / 2;
                }
                right = left + width;
                top = 0;
                bottom = top + height;
                break;
            // Any other index gets zero-size bounds.
            default:
                left = top = right = bottom = 0;
                break;
        }
        // Bounds are relative to the spot where the text view places the drawable, so an offset of
        // 0 leaves the default placement.
        drawable.setBounds(left, top, right, bottom);
    }
}
