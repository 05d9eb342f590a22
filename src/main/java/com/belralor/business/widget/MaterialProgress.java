/*
 * A custom view that draws an indeterminate spinner: a full-circle track with a rotating arc whose
 * length grows and shrinks. Each onDraw measures the time since the last frame, turns the start
 * angle at speed degrees per second, and lets updateSweep change the arc length. It then draws and
 * calls invalidate again unless paused, so continuous redraws drive the animation. onMeasure picks
 * the size, onSizeChanged rebuilds the paints and the arc rectangle, and reset returns the
 * animation to its first state.
 */
package com.belralor.business.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.belralor.business.R;

public class MaterialProgress extends View {

    public int startColor = 0xFFF8B442;
    /**
     * These are dp defaults that only the attribute constructor turns into pixels, so the
     * one-argument constructor uses them as raw pixels.
     */
    public int radius = 25;
    public int strokeWidth = 4;

    public int measuredWidth;
    public int measuredHeight;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public RectF arcBounds;
    public Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float startAngle = 0;
    /**
     * Degrees per second that the start angle advances, on top of the sweep-driven shifts.
     */
    public float speed = 240.0f;
    public long lastFrameTime = 0;

    public double elapsedTime = 0;
    public double cycleDuration = 460;// animate sweep angle within 460ms span
    public float sweepAngle = 0;// current sweep angle
    public boolean increasing = true;
    /**
     * Milliseconds counted before the sweep starts to move, so the arc keeps its length for
     * stepInterval after each change of direction.
     */
    public long frameAccumulator = 0L;

    public boolean paused;

    /**
     * Degrees added to every drawn sweep, so the arc stays visible when sweepAngle is zero.
     */
    public final int arcMargin = 16 ;
    public final int startOffset = 270;
    public final long stepInterval = 200;

    public MaterialProgress(Context context) {
        super(context);
    }

    public MaterialProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MaterialProgress);
        readAttributes(arr);
    }

    public void reset() {
        lastFrameTime = SystemClock.uptimeMillis();
        elapsedTime = 0;
        cycleDuration = 460;
        sweepAngle = 0;
        increasing = true;
        frameAccumulator = 0L;
        startAngle=0;
    }

    private void readAttributes(TypedArray arr) {
        final DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // The defaults are scaled to pixels first, so they act as fallbacks with the same units as
        // the XML dimensions that override them.
        strokeWidth = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, displayMetrics);
        radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, displayMetrics);
        startColor = arr.getColor(R.styleable.MaterialProgress_mp_startColor, startColor);
        radius = (int) arr.getDimension(R.styleable.MaterialProgress_mp_radius, radius);
        strokeWidth =
                (int) arr.getDimension(R.styleable.MaterialProgress_mp_strokeWidth, strokeWidth);
        speed = arr.getFloat(R.styleable.MaterialProgress_mp_speed, speed);
        arr.recycle();
        // Starts the frame clock so the first draw sees a small time step.
        lastFrameTime = SystemClock.uptimeMillis();
    }

    private void initPaints() {
        trackPaint.setColor(0xffffff);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);

        progressPaint.setColor(startColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    private void updateArcBounds() {
        int sideLength = Math.min(measuredWidth - paddingLeft - paddingRight,
                measuredHeight - paddingTop - paddingBottom);
        // The diameter is capped at twice (radius - strokeWidth); for example, a radius of 50px
        // and a stroke of 8px give at most 84px.
        sideLength = Math.min(sideLength, (radius - strokeWidth) * 2);// 控制最大大小
        // This centres the square inside the padding: a width of 200, left and right padding of
        // 10, and a side of 84 give (180 - 84) / 2 + 10 = 58.
        final int arcPaddingHoriz = (measuredWidth - paddingLeft - paddingRight - sideLength) / 2 + paddingLeft;
        final int arcPaddingVerti = (measuredHeight - paddingTop - paddingBottom - sideLength) / 2 + paddingTop;
        // The rectangle is inset by the stroke width on each side so the stroke is not clipped at
        // the square's edge.
        arcBounds = new RectF(arcPaddingHoriz + strokeWidth, arcPaddingVerti + strokeWidth,
                arcPaddingHoriz + sideLength - strokeWidth, arcPaddingVerti + sideLength - strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcBounds, 360, 360, false, trackPaint);
        final long deltaTime = SystemClock.uptimeMillis() - lastFrameTime;
        // For example, at 240 degrees per second a 16ms frame moves the start angle 3.84 degrees.
        final float deltaAngle = speed * deltaTime / 1000.0f;
        updateSweep(deltaTime);
        startAngle += deltaAngle;
        if (startAngle > 360) {
            startAngle -= 360;
        }
        lastFrameTime = SystemClock.uptimeMillis();
        // Subtracting 90 moves angle zero from the 3 o'clock position on the canvas to the top.
        float mStartAngle = startAngle - 90f;
        float mSweepAngle = sweepAngle + arcMargin;
        // The layout editor gets a fixed arc, because time-based values mean nothing there.
        if(isInEditMode()){
            mStartAngle = 0;
            mSweepAngle = 135;
        }

        canvas.drawArc(arcBounds, mStartAngle, mSweepAngle, false, progressPaint);

        // Asking for the next frame from inside onDraw keeps the animation running until it is
        // paused.
        if (!paused) {
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
        // This is the preferred size when the parent leaves the spec UNSPECIFIED; AT_MOST only
        // shrinks it.
        measuredWidth = radius + paddingLeft + paddingRight;
        measuredHeight = radius + paddingTop + paddingBottom;

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            measuredWidth = Math.min(measuredWidth, widthSize);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            measuredHeight = Math.min(measuredHeight, heightSize);
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The paints and bounds depend on the final size and the attribute values, so they are
        // rebuilt whenever the size changes.
        initPaints();
        updateArcBounds();
        invalidate();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        // Invalidating restarts the redraw loop that onDraw stops while paused.
        invalidate();
    }

    private void updateSweep(long deltaTime) {
        if (frameAccumulator >= stepInterval) {
            elapsedTime += deltaTime;
            if (elapsedTime > cycleDuration) {
                // Wrapping keeps the leftover time, and clearing the accumulator brings back the
                // hold before the next phase in the other direction.
                elapsedTime -= cycleDuration;
                frameAccumulator = 0L;
                increasing = !increasing;
            }
            // progress runs from π to 2π over one cycle, so cosFactor rises from 0 to 1; at 230ms
            // of 460 it is 1.5π, which gives a factor of 0.5 and a sweep of 127 degrees.
            final double progress = (1 + elapsedTime / cycleDuration)
                    * Math.PI;
            final float cosFactor = 0.5f + (float) Math.cos(progress) / 2.0f;
            if (increasing) {
                sweepAngle = 254.0f * cosFactor;
            } else {
                final float newSweepAngle = 254.0f * (1 - cosFactor);
                // While shrinking, the start moves ahead by the length lost, so the leading end
                // stays in place and the tail catches up.
                startAngle += sweepAngle - newSweepAngle;
                sweepAngle = newSweepAngle;
            }
        } else {
            frameAccumulator += deltaTime;
        }
    }

}
