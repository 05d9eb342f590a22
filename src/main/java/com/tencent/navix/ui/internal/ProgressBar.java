/*
 * Draws the filled part of a progress bar with a blue horizontal gradient, rounding its top-left
 * corner and, once the fill nears the right edge, its top-right corner. setProgress stores a
 * fraction and invalidates; onDraw turns it into a pixel width, clamps it against radius, and
 * draws quarter arcs plus a polygon using one lazily created Paint, Path and RectF.
 */
package com.tencent.navix.ui.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.navix.core.util.DisplayUtil;

/**
 * 进度条组件，使用扇形 Arc 和 Path 绘制。
 */
public class ProgressBar extends View {
    public float progress = 0.0f;
    /**
     * Bottom edge of every drawn shape, used instead of the view's measured height.
     */
    public int height = DisplayUtil.dpToPx(60.0F);
    public int radius = DisplayUtil.dpToPx(20.0F);
    public RectF rect;
    public Path path;
    public Paint paint;

    public ProgressBar(Context context) {
        super(context);
    }

    public ProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reuses one RectF; each call overwrites the previous bounds, so the result must be used
     * before calling again.
     */
    private RectF updateRect(int left, int top, int right, int bottom) {
        if (rect == null) {
            rect = new RectF(left, top, right, bottom);
        } else {
            rect.left = left;
            rect.top = top;
            rect.right = right;
            rect.bottom = bottom;
        }
        return rect;
    }

    /**
     * Builds the paint only once, so the gradient end point comes from the width at the first draw
     * and is not recomputed later.
     */
    private void initPaint() {
        if (paint != null) {
            return;
        }

        paint = new Paint();
        // 设置渐变
        Shader mShader = new LinearGradient(0, 0, getWidth() - DisplayUtil.dpToPx(20.0F), 0,
                new int[]{0xFF122EB8, 0xFF0B6EFF}, null, Shader.TileMode.CLAMP);
        paint.setShader(mShader);
        if (path == null) {
            path = new Path();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPaint();

        float progressPx = this.progress * getWidth();
        // The threshold is radius/4: with width 1000 px and radius 60 px, progress 0.01 gives 10
        // px, under 15, so nothing is drawn.
        if (progressPx < radius * 2 * 0.125f) {
            // 当进度条宽度小于圆半径1/4时，不绘制任何内容
            return;
        }

        // A fill between radius/4 and radius is widened to radius, e.g. 50 px becomes 60 px, so
        // the polygon reaches the edge of the top-left arc.
        if (progressPx <= radius) {
            progressPx = radius;
        } else if (progressPx > getWidth() - radius) {
            // 绘制右上角圆弧
            canvas.drawArc(updateRect(getWidth() - radius * 2, 0, getWidth(), radius * 2), -90, 90, true, paint);
            // 绘制宽度为radius的长方形
            canvas.drawRect(updateRect(getWidth() - radius, radius, getWidth(), height), paint);
            // 将progressPx强制修正为右上角圆弧的圆心位置
            progressPx = getWidth() - radius;
        }
        // 绘制左上角圆弧
        canvas.drawArc(updateRect(0, 0, radius * 2, radius * 2), 180, 90, true, paint);

        // 绘制多边形【0,height】【0,radius】【radius,radius】【radius,0】【progressPx,0】【progressPx,height】
        path.reset();
        path.moveTo(0, height);
        path.lineTo(0, radius);
        path.lineTo(radius, radius);
        path.lineTo(radius, 0);
        path.lineTo(progressPx, 0);
        path.lineTo(progressPx, height);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置导航进度，0~100表示。请注意，后续渲染时正向向右边延升
     */
    public void setProgress(float progress) {
        // Values outside 0..100 are ignored and the old progress is kept; 45 is stored as 0.45.
        if (progress < 0 || progress > 100) {
            return;
        }
        this.progress = progress / 100f;
        this.invalidate();
    }
}
