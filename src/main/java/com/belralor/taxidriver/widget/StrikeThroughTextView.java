/*
 * Draws a horizontal line across a HideTextView at three fifths of its height when enabled, with
 * its color, thickness and visibility taken from XML attributes. Every constructor runs
 * initAttributes, which builds the Paint once; onDraw uses it on each frame, and setLineVisible
 * toggles the line and asks for a redraw.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.widget.HideTextView;

public final class StrikeThroughTextView extends HideTextView {
    public Paint paint;
    @ColorInt
    public int lineColor;
    public float lineWidth;
    public boolean lineVisible;

    public StrikeThroughTextView(Context context) {
        super(context);

        initAttributes(context, null);
    }

    public StrikeThroughTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public StrikeThroughTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrikeThroughTextView);
        try {
            // Attributes are read by their position in the StrikeThroughTextView styleable;
            // without them the line is white, zero width and hidden. Any failure is printed, and
            // the array is still recycled in finally.
            lineColor = typedArray.getColor(0, context.getResources().getColor(R.color.color_ffffff));
            lineWidth = typedArray.getDimensionPixelOffset(2, 0);
            lineVisible = typedArray.getBoolean(1, false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Color and width are copied into the Paint only here, so later changes to lineColor or
        // lineWidth do not change the drawn line. A width of 0 draws a one-pixel hairline.
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (lineVisible) {
            // Drawn after super.onDraw so it sits over the text; for a height of 50 px, line_y is
            // 50 / 5 * 3 = 30.
            float line_y = getHeight() / 5f * 3f;
            canvas.drawLine(0, line_y, getWidth(), line_y, paint);
        }
    }

    public void setLineVisible(boolean visible) {
        lineVisible = visible;

        invalidate();
    }
}
