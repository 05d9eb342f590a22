/*
 * Draws concentric filled circles at the view's centre that grow outward and fade as they near
 * maxRadius, giving a repeating ripple. start sets the running flag and requests a draw. Each
 * onDraw then paints the rings, advances them and schedules the next frame, until stop clears the
 * flag. Ring radii live in one array that is built in the constructor and changed every frame.
 */
package com.belralor.taxidriver.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belralor.taxidriver.R;

/**
 * 声波控件
 *
 */
public class RippleView extends View {

    public Paint paint;
    public int maxRadius;
    public int startRadius;
    public int width;
    public int height;
    public int rippleColor;
    public int[] radii;
    public int rippleCount;
    public int spacing;  // 两条线之间的间距
    public boolean running;
    public static final int STEP = 2;  //每次移动的距离

    public RippleView(Context context){
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attribute indices are positional within R.styleable.Ripple; the defaults are one ring,
        // zero radii and 10 px spacing.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Ripple);
        rippleCount = typedArray.getInt(1, 1);
        startRadius = typedArray.getDimensionPixelSize(3, 0);
        maxRadius = typedArray.getDimensionPixelSize(2, 0);
        spacing = typedArray.getDimensionPixelOffset(4, 10);
        rippleColor = typedArray.getColor(0, Color.parseColor("#9DA3B4"));
        typedArray.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(rippleColor);
        radii = new int[rippleCount];
        for(int i = 0; i < radii.length; i ++){
            // Rings start staggered below startRadius so they appear one after another; for
            // example start 20, spacing 10 and three rings give 20, 10 and 0.
            radii[i] = startRadius - spacing * i;
        }
    }

    private float ratio(float numerator, float denominator){
        return numerator / denominator;
    }

    private void drawRipples(Canvas canvas){
        for(int radius : radii){
            // Rings still below startRadius are waiting their turn and are not drawn yet.
            if(radius >= startRadius){
                // Opacity falls linearly with radius: with maxRadius 100, a ring at 40 gets 255 -
                // 102 = 153 and reaches 0 at the edge.
                paint.setAlpha((int) (255 - (255 * ratio(radius, maxRadius))));
                canvas.drawCircle(width/2, height/2, radius, paint);
            }
        }
        for(int i = 0; i < radii.length; i ++){
            radii[i] += STEP;
            // Ring i-1 has already advanced in this pass, so a recycled ring stays exactly one
            // spacing behind it.
            if(radii[i] > maxRadius){
                // Ring 0 restarts at startRadius; the other rings follow it at spacing.
                if(i == 0)
                    radii[i] = startRadius;
                else
                    radii[i] = radii[i - 1] - spacing;
            }
        }
    }

    /**
     * 停止动画
     */
    public void stop(){
        running = false;
    }

    /**
     * 开始动画
     */
    public void start(){
        if(!running) {
            running = true;
            postInvalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(running) {
            drawRipples(canvas);
            // Schedules the next frame 40 ms later; once stop is called, the chain ends at the
            // next draw.
            postInvalidateDelayed(20*STEP);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(widthMeasureSpec != MeasureSpec.EXACTLY){
            // resolveSize asks for the full ring diameter, limited or overridden by the parent's
            // spec.
            width = resolveSize(maxRadius * 2, widthMeasureSpec);
            height = resolveSize(maxRadius * 2, heightMeasureSpec);
            setMeasuredDimension(width, height);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no maximum given, rings grow until their radius equals the view width.
        if(maxRadius == 0)
            maxRadius = w;
        width = w;
        height = h;
    }
}
