/*
 * An image view that prepares a white anti-aliased paint, a 20 dp default corner radius and an
 * empty clip path when constructed. It then records its width and height after each layout pass
 * and, on every size change, rebuilds two rectangles with identical bounds centred in the view.
 */
package com.belralor.taxidriver.home.widget.rounded;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.util3.DensityUtils;

public class NewRoundImageView extends ImageView {

    public Paint paint;

    public int cornerMode = 0;

    public int borderWidth;

    public float viewWidth;

    public float viewHeight;

    public int defaultRadius;

    public Path clipPath;

    public RectF outerRect;

    public RectF innerRect;

    public int borderColor;

    public int borderAlpha;

    public int cornerRadius;

    public NewRoundImageView(Context context) {
        this(context, null);
    }

    public NewRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // On API levels below 18 the view is drawn through a software layer instead of hardware
        // acceleration.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        defaultRadius = DensityUtils.dip2px(context, 20);
        cornerRadius = defaultRadius;

        clipPath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(0xffffffff);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Stored as floats; both stay 0 until the first layout pass.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For w = 200 and h = 100, i is 100, so both rectangles span (75, 25) to (125, 75).
        // Integer division truncates odd sizes.
        int i = Math.min(w, h);
        // 以中心为原点、边长为短边一半的正方形
        outerRect = new RectF(w / 2 - i / 4, h / 2 - i / 4, w / 2 + i / 4, h / 2 + i / 4);
        // Same bounds as outerRect, but a separate object.
        innerRect = new RectF(w / 2 - i / 4, h / 2 - i / 4, w / 2 + i / 4, h / 2 + i / 4);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 不绘制任何内容
    }
}
