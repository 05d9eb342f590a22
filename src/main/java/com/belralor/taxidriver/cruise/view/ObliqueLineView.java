/*
 * Draws one straight line from the view's bottom-left corner to its top-right corner with a paint
 * that is built once at construction. All three constructors go through init. It reads an optional
 * stroke width and line color from the ObliqueLineView styleable attributes and falls back to the
 * DEFAULT_COLOR resource and DEFAULT_STROKE_WIDTH when they are absent.
 */
package com.belralor.taxidriver.cruise.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

public final class ObliqueLineView extends View {

    public static final int DEFAULT_COLOR = R.color.color_ffffff;
    /**
     * Used as a raw pixel value: getDimensionPixelOffset returns this default unconverted when the
     * attribute is absent.
     */
    public static final int DEFAULT_STROKE_WIDTH = 2;

    public Paint paint;


    public ObliqueLineView(Context context) {
        super(context);
        init(context, null);
    }

    public ObliqueLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ObliqueLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Bottom-left to top-right: a 100x40 view draws from (0,40) to (100,0).
        canvas.drawLine(0, height, width, 0, paint);
    }


    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // DEFAULT_COLOR is a resource id, resolve it to the actual color value
        int defaultColor = context.getResources().getColor(DEFAULT_COLOR);
        int color = defaultColor;
        int strokeWidth = DEFAULT_STROKE_WIDTH;


        // attrs is null for the one-argument constructor, so every lookup returns its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ObliqueLineView);
        try {
            strokeWidth = typedArray.getDimensionPixelOffset(R.styleable.ObliqueLineView_olv_strokeWidth, DEFAULT_STROKE_WIDTH);
            // The color attribute is read as a plain int, and the resolved resource color is the
            // fallback.
            color = typedArray.getInt(R.styleable.ObliqueLineView_olv_lineColor, defaultColor);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Recycling in finally returns the TypedArray even when a read throws.
            typedArray.recycle();
        }


        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
    }

}
