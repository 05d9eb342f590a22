/*
 * Draws one vertical line down the horizontal centre of the view. Every constructor builds a thin
 * anti-aliased paint once, and onDraw places the line using the size that onSizeChanged recorded.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

import app.util3.DensityUtils;

public class WeightLineView extends View {

    public Paint paint;

    public WeightLineView(Context context) {
        super(context);
        initPaint();
    }

    /**
     * All three constructors call this, so the paint exists before the first onDraw. The stroke
     * width comes from DensityUtils.dpToPx with 0.5, and the colour comes from a resource.
     */
    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 0.5f));
        paint.setColor(getResources().getColor(R.color.skin__ccced6));
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The x coordinate is half the last reported width, so a width of 10 gives a line from (5,
        // 0) to (5, height). Before any size change both fields are 0, which makes the line zero
        // length.
        canvas.drawLine(width * 0.5f, 0, width * 0.5f, height, paint);
    }

    public int width, height;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public WeightLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public WeightLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
}
