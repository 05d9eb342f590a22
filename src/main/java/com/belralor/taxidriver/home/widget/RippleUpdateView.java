/*
 * Draws a ripple of filled circles that grow out from the view's center and fade, redrawing every
 * 40ms while running and filling the view with a flat background color when not. start clears all
 * circles and sets the running flag. Each frame activates the first circle, and a circle that
 * reaches a third of the half-width wakes the next, so several rings are in flight at once. stop
 * and reset clear every circle, which returns the view to the background fill.
 */
package com.belralor.taxidriver.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.belralor.taxidriver.R;

import app.support.MainThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class RippleUpdateView extends View {
    private int width;
    private int height;
    /**
     * Pixels added to each active circle's radius per frame.
     */
    private static final int RADIUS_STEP = 10;
    private int rippleColor;
    private int circleCount;
    private List<Circle2> circles = new ArrayList<>();
    /**
     * Half the width from the last size change; it is the radius limit and sets the spacing at
     * which rings start.
     */
    private int halfWidth;
    private boolean running;
    private Paint backgroundPaint = new Paint();

    public RippleUpdateView(Context context) {
        this(context, null);
    }

    public RippleUpdateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleUpdateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute index 1 gives the circle count, default 1, and index 0 gives the fill color,
        // with a fixed fallback.
        TypedArray ts = context.obtainStyledAttributes(attrs, R.styleable.Ripple);
        circleCount = ts.getInt(1, 1);
        rippleColor = ts.getColor(0, Color.parseColor("#14FFFFFF"));
        ts.recycle();
        for (int i = 1; i <= circleCount; i++) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(rippleColor);
            // Alpha is set after the color because setColor also replaces the alpha; each circle
            // starts at 20 of 255.
            paint.setAlpha(Circle2.DEFAULT_ALPHA);
            paint.setStrokeWidth(1f);
            Circle2 circle = new Circle2("Circle-" + i, 0, false, paint);
            circles.add(circle);
        }
        backgroundPaint.setColor(getResources().getColor(R.color.color_1E2C3A));
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(ResourcesCompat.getColor(getResources(),R.color.color_38ffffff,null));
        strokePaint.setStrokeWidth(1.5f);

    }

    private final Paint strokePaint;
    private Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            postInvalidate();
        }
    };

    public void reset() {
        running = false;
        for (Circle2 circle : circles) {
            circle.radius = 0;
            circle.setActive(false);
            circle.paint.setAlpha(Circle2.DEFAULT_ALPHA);
            circle.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        postInvalidate();
    }

    public void start() {
        if (!running) {
            // Ignored while already running, so repeated calls do not restart the ripple.
            reset();
            running = true;
            postInvalidate();
        }
    }

    public void stop() {
        reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (running) {
            Circle2 first = circles.get(0);
            first.setActive(true);
            drawCircles(canvas);
            // Removing the pending task first keeps a single 40ms frame loop, even when other
            // invalidations cause extra draws.
            removeCallbacks(invalidateTask);
            postDelayed(invalidateTask, 40);
        } else {
            canvas.drawRect(0,0,width,height,backgroundPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (widthMeasureSpec == MeasureSpec.EXACTLY) {
            return;
        }
        // The wanted size is twice halfWidth, which stays 0 until the first size change.
        width = resolveSize(halfWidth * 2, widthMeasureSpec);
        height = resolveSize(halfWidth * 2, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        halfWidth = w / 2;
    }

    private void drawCircles(Canvas canvas) {
        for (int index = 0; index < circles.size(); index++) {
            Circle2 circle = circles.get(index);
            // With a 300px wide view, halfWidth is 150 and this threshold is 50, so the next
            // circle wakes after five 10px steps, about 200ms; the modulo wraps the last circle
            // back to the first.
            int halfWidthThird = halfWidth / 3;
            boolean isGoToNext = circle.radius >= halfWidthThird;
            if (isGoToNext) {
                Circle2 next = circles.get((index + 1) % circleCount);
                next.setActive(true);
            }
            if (!circle.active) {
                continue;
            }
            // A reset earlier in this pass clears running, so the remaining circles are skipped.
            if (!running) {
                continue;
            }
            // A circle within one step of the edge stops drawing. Only the circle at index 2
            // (or the last circle when there are fewer) restarts the whole animation.
            if (circle.radius > halfWidth - RADIUS_STEP) {
                if (index == Math.min(2, circleCount - 1)) {
                    reset();
                    // running is set again only on a later main-thread pass, so this frame
                    // finishes with every circle cleared.
                    MainThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            running = true;
                            postInvalidate();
                        }
                    });
                }
                continue;
            }
            circle.paint.setAlpha(circle.paint.getAlpha());
            circle.paint.setStyle(Paint.Style.FILL_AND_STROKE);

            canvas.drawCircle(width / 2, height / 2, circle.radius, circle.paint);
            strokePaint.setAlpha(circle.paint.getAlpha());
            canvas.drawCircle(width / 2, height / 2, circle.radius, strokePaint);
            if (circle.radius < halfWidth) {
                circle.radius += RADIUS_STEP;
                if (circle.paint.getAlpha() > 0) {
                    // Alpha falls linearly with radius: at radius 75 of 150 the paint gets 20 *
                    // 0.5 = 10, and it reaches 0 at the edge.
                    float radiusStep = (float) circle.radius / (float) halfWidth;
                    if (radiusStep > 1) {
                        radiusStep = 1f;
                    }
                    circle.paint.setAlpha((int) (Circle2.DEFAULT_ALPHA * (1 - radiusStep)));
                } else {
                    circle.paint.setAlpha(0);
                }
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Per-ring state: its radius in pixels, whether it is growing, and its own paint.
     */
    class Circle2 {
        public static final int DEFAULT_ALPHA = 20;
        String label;
        int radius;
        boolean active;
        Paint paint;

        public Circle2(String label, int radius, boolean active, Paint paint) {

            this.label = label;
            this.radius = radius;
            this.active = active;
            this.paint = paint;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
