/*
 * Draws a vertical bar chart of prediction entities. Each bar's height is its num scaled against
 * the largest num, with a time label below it, the count above it and a horizontal axis line near
 * the bottom. setList stores the list and its size, and onMeasure derives the content area from
 * exact size specs; both then call updateLayoutMetrics to recompute bar width, spacing and
 * vertical scale, and onDraw reads those shared fields. startGrowAnimation drives animatedFraction
 * from 0 to 1 so the bars rise from the baseline.
 */
package com.belralor.taxidriver.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.GeneralPredictEntity;

import app.util3.DensityUtils;
import app.ad.util.FontUtils;

import java.util.List;

public class BarGraphView extends View {

    /**
     * Default content size, used until onMeasure receives an EXACTLY spec for that dimension.
     */
    public float contentWidth = 310;
    public float contentHeight = 310;

    public float paddingLeft;
    public float paddingTop;

    public float barWidth = 24;
    public int entityCount;
    /**
     * Pixels per unit of num, set so that the largest num fills chartHeight.
     */
    public float scale = 1;

    public float padding = 20;
    public float chartHeight = 40;
    /**
     * One tenth of the content height, used both as the gap above the chart and as the label band
     * below the baseline.
     */
    public float baseGap;

    /**
     * Scratch value holding the current bar's full scaled height inside onDraw.
     */
    public float barValue;
    public float barOffset;
    public float baseOffset = 0;

    public List<GeneralPredictEntity> entities;

    public Paint barPaint;
    public RectF barRect;

    /**
     * Starts at 1 so bars draw at full height when no animation has been run.
     */
    public float animatedFraction = 1f;

    public TimeInterpolator interpolator = new DecelerateInterpolator();

    //画时间文字和数字
    public Paint textPaint;
    public Context context;

    public BarGraphView(Context paramContext) {
        this(paramContext, null);
    }

    public BarGraphView(Context paramContext, @Nullable AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        context = paramContext;
        initPaints();
    }

    public BarGraphView(Context paramContext, @Nullable AttributeSet paramAttributeSet, int paramInt) {
        this(paramContext, paramAttributeSet);
    }

    private void initPaints() {
        barPaint = new Paint();
        barPaint.setAntiAlias(true);

        barRect = new RectF();

        textPaint = new Paint();
    }


    /**
     * Each entity gets a slot of contentWidth / entityCount; the bar is half a slot and is inset
     * by a quarter. For example, width 300 and 5 entities give a slot of 60, barWidth 30 and
     * barOffset 15.
     */
    private void updateLayoutMetrics() {
        if (entities == null || entities.size() <= 0) {
            return;
        }
        barWidth = contentWidth / entityCount / 2;
        barOffset = contentWidth / entityCount / 4;

        // highest starts at 1, so scale stays finite even when every num is zero or negative.
        int highest = 1;
        int lowest = entities.get(0).num;
        for (GeneralPredictEntity task : entities) {
            if (task.num > highest) {
                highest = task.num;
            }

            if (task.num < lowest) {
                lowest = task.num;
            }
        }
        // For example, contentHeight 200 gives chartHeight 160 and baseGap 20; if highest is 40,
        // scale becomes 4 pixels per unit.
        chartHeight = contentHeight / 10 * 8;
        baseGap = contentHeight / 10 * 1;

        scale = chartHeight / highest;

        baseOffset = lowest * scale;
    }

    @Override
    public void onMeasure(int paramInt1, int paramInt2) {
        super.onMeasure(paramInt1, paramInt2);
        int widthSize = MeasureSpec.getSize(paramInt1);
        int widthMode = MeasureSpec.getMode(paramInt1);
        int heightSize = MeasureSpec.getSize(paramInt2);
        int heightMode = MeasureSpec.getMode(paramInt2);

        // For a non-EXACTLY mode the previous content size is kept and that padding stays 0.
        if (widthMode == MeasureSpec.EXACTLY) {
            contentWidth = widthSize - 2 * padding;
            paddingLeft = padding;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            contentHeight = heightSize - 2 * padding;
            paddingTop = padding;
        }
        updateLayoutMetrics();
    }

    /**
     * A null or empty list is ignored and the previously shown data stays. postInvalidate lets
     * this be called off the UI thread.
     */
    public void setList(List<GeneralPredictEntity> entities) {
        if (entities == null || entities.size() <= 0) {
            return;
        }

        this.entities = entities;
        entityCount = entities.size();
        updateLayoutMetrics();
        postInvalidate();
    }

    /**
     * Each animation frame stores the current fraction and redraws, so bar tops and count labels
     * move together.
     */
    public void startGrowAnimation(int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                animatedFraction = (Float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);

        // l is advanced by barWidth after each bar and i * barWidth is added on top, so bar starts
        // step by 2 * barWidth, one slot. With the numbers above, bars start at paddingLeft + 15,
        // +75, +135 and so on.
        float l = paddingLeft + barOffset;
        for (int i = 0; i < entityCount; i++) {
            barValue = scale * entities.get(i).num;
            if (i == 0) {
                barPaint.setColor(context.getResources().getColor(R.color.color_ff8a53));
            } else {
                barPaint.setColor(context.getResources().getColor(R.color.skin_ffd0ba_74514c));
            }
            barRect = new RectF();
            // The bottom is fixed at the baseline, and the top rises by barValue scaled by the
            // animation fraction.
            barRect.set(i * barWidth + l,
                    paddingTop + baseGap + chartHeight - barValue * animatedFraction,
                    barWidth * (i + 1) + l,
                    paddingTop + baseGap + chartHeight);
            paramCanvas.drawRect(barRect, barPaint);

            RectF timeRect = new RectF();
            // The time label sits in the band from 8dp below the baseline down to baseGap below
            // it.
            timeRect.set(i * barWidth + l,
                    paddingTop + baseGap + chartHeight + DensityUtils.dp(context, 8f),
                    barWidth * (i + 1) + l,
                    paddingTop + baseGap + chartHeight + baseGap);
            if (i == 0) {
                drawLabel(paramCanvas, timeRect, entities.get(i).getTime(), context.getResources().getColor(R.color.skin_292d39_dee0eb), false);
            } else {
                drawLabel(paramCanvas, timeRect, entities.get(i).getTime(), context.getResources().getColor(R.color.color_8a8fa5), false);
            }

            RectF numRect = new RectF();
            // The top edge follows the animated bar while the bottom stays at the full bar top
            // minus 8dp, so the centred count drifts up during growth. A num of 0 is shown as "未知"
            // instead of the digit.
            numRect.set(i * barWidth + l,
                    paddingTop + baseGap + chartHeight - (barValue + baseGap) * animatedFraction,
                    barWidth * (i + 1) + l,
                    paddingTop + baseGap + chartHeight - barValue - DensityUtils.dp(context, 8f));
            drawLabel(paramCanvas, numRect, entities.get(i).num == 0 ? "未知" : String.valueOf(entities.get(i).num), context.getResources().getColor(R.color.color_ff8a53), true);
            l += barWidth;
        }

        //画坐标线
        float y = getHeight() - baseGap - padding;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dp(context, 1f));
        paint.setColor(context.getResources().getColor(R.color.skin_ffd0ba_74514c));
        Path path = new Path();
        path.moveTo(paddingLeft + padding * 2, y);
        path.lineTo(contentWidth - padding, y);
        paramCanvas.drawPath(path, paint);
    }

    /**
     * A textColor of 0 falls back to the default gray.
     */
    private void drawLabel(Canvas canvas, RectF rect, String txt, int textColor, boolean isBold) {
        if (textColor == 0) {
            textPaint.setColor(context.getResources().getColor(R.color.color_8a8fa5));
        } else {
            textPaint.setColor(textColor);
        }
        textPaint.setTextSize(DensityUtils.sp(context, 12f));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);

        if (isBold) {
            textPaint.setTypeface(FontUtils.getDemiBoldTypeface());
        } else {
            textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float acent = metrics.top;
        float descent = metrics.bottom;
        // top is negative, so subtracting half of top + bottom centres the glyph box on the rect.
        // For example, top -14 and bottom 4 move the baseline 5 pixels below centre.
        int baseY = (int) (rect.centerY() - acent / 2 - descent / 2);
        canvas.drawText(txt, rect.centerX(), baseY, textPaint);
    }

    /**
     * Only delegates to View; all sizing happens in onMeasure.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
