/*
 * Draws three small dots in a row and animates them by cycling each dot's alpha through a
 * four-step table, redrawing every 500 ms. onMeasure works out the dot positions from the measured
 * size and padding, and onDraw reads them, so drawing relies on a measure pass having run first.
 */
package com.belralor.taxidriver.account.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util3.DensityUtils;

/**
 * 加载中动画View (圆点WAVE动画)
 */
public class LoadingView extends View {

    public int centerX;
    public int centerY;
    public int leftDotX;
    public int rightDotX;
    public Paint paint;
    public float radius;
    public int frameIndex = 0;
    public int[] alphas = new int[]{51, 153, 255, 153}; //四个分镜，对应Alpha: 20%, 60%, 100%, 60%
    public Context context;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FFAD3C"));
        radius = DensityUtils.dpToPx(context, 3.5f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Midpoint of the padded content area: width 100 with left padding 10 and right padding 0
        // gives 55, halfway between 10 and 100.
        centerX = (getMeasuredWidth() + getPaddingLeft() - getPaddingRight()) / 2;
        centerY = (getMeasuredHeight() + getPaddingTop() - getPaddingBottom()) / 2;
        int interval = DensityUtils.dpToPx(context, 10.0f);
        leftDotX = centerX - interval;
        rightDotX = centerX + interval;
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setAlpha(alphaAt(frameIndex));
        canvas.drawCircle(leftDotX, centerY, radius, paint);
        paint.setAlpha(alphaAt(frameIndex + 1));
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setAlpha(alphaAt(frameIndex + 2));
        canvas.drawCircle(rightDotX, centerY, radius, paint);

        //驱动下次绘制
        postInvalidateDelayed(500L);
        frameIndex++;
    }

    /**
     * Wraps the frame into the four-entry table; frame 5 with offset 2 reads entry 3, which is
     * 153.
     */
    private int alphaAt(int i) {
        return alphas[i % 4];
    }
}
