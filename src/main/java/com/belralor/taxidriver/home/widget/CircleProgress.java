/*
 * Draws an animated circular progress ring: a track arc, a progress arc in one colour, and the
 * value text with a unit in the centre. At construction the view reads its attributes, builds its
 * paints and animates to the initial value. setValue clamps the value, turns it into a 0–1
 * fraction and runs a ValueAnimator from the current fraction. Each frame updates animatedProgress
 * and value and triggers a redraw. onSizeChanged works out the radius, arc bounds, text baselines
 * and shader that onDraw uses. onDraw draws the text first and then the arcs.
 */
package com.belralor.taxidriver.home.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.belralor.taxidriver.R;

import app.util3.DensityUtils;

/**
 * 圆形的进度条
 */
public class CircleProgress extends View {
    public boolean         antiAlias;                          // 抗锯齿
    public float           value;                              // 当前的值
    public float           maxValue;                           // 最大的值
    public Paint           trackPaint;                         // 背景圆弧画笔
    public TextPaint       textPaint;                          // 文本绘制画笔
    public TextPaint       subtitlePaint;                      // 下标题绘制画笔
    public Paint           gradientPaint;                      // 渐变圆弧画笔
    public SweepGradient   sweepGradient;                      // 渐变
    public RectF           arcRect;                            // 圆弧矩形范围
    public Point           center;                             // 中心点
    public float           radius;                             // 半径
    public float           textY;                              // 文本绘制y坐标
    public float           subtitleY;                          // 下标题y坐标
    public float           arcStrokeWidth;                     // 进度圆弧宽度
    public int             gradientColor;                      // 渐变色
    public String          valueFormat;                        // 格式化文本显示规则
    public int             valueFormatMode;                    // 值显示模式
    public float           startAngle;                         // 开始角度
    public float           sweepAngle;                         // 扫描角度
    public CharSequence    unit;

    public long            animDuration;                       // 动画时长(毫秒)
    public float           animatedProgress;                   // 动画进行状态
    public ValueAnimator   animator;

    public int             textColor;                          // 文本颜色
    public float           textSize;                           // 文本大小

    public int             subtitleColor;                      // 下标题颜色
    public float           subtitleSize;                       // 下标题大小

    public int             trackColor;                         // 背景圆弧颜色
    public float           trackWidth;                         // 背景圆弧宽度
    public float           textOffsetRatio;                    // 文本水平方向因子

    public int             defaultSize;                        // 默认尺寸

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // end() jumps the running animation to its final value instead of leaving it running.
        animator.end();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float strokeWidth = Math.max(arcStrokeWidth, trackWidth);
        // The cast applies before the multiply, so a 15.5 px stroke reserves 30 px; e.g. 300x300
        // with no padding and a 15 px stroke leaves 270, and the radius becomes 135.
        int areaWidth = (w - getPaddingLeft() - getPaddingRight() - (int) strokeWidth * 2);
        int areaHeight = (h - getPaddingTop() - getPaddingBottom() - (int) strokeWidth * 2);
        radius = Math.min(areaWidth, areaHeight) / 2;

        center.x = w / 2;
        center.y = h / 2;

        // The stroke is centred on the arc path, so the bounds sit half a stroke outside the
        // radius; with centre 150, radius 135 and stroke 15, left is 7.5 and right is 292.5.
        arcRect.left = center.x - radius - strokeWidth / 2;
        arcRect.top = center.y - radius - strokeWidth / 2;
        arcRect.right = center.x + radius + strokeWidth / 2;
        arcRect.bottom = center.y + radius + strokeWidth / 2;

        // Both baselines sit half a text height below the centre, so text drawn there lands around
        // the vertical middle.
        textY = center.y + getTextHalfHeight(textPaint);
        subtitleY = center.y + getTextHalfHeight(subtitlePaint);

        updateShader();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // defaultSize of 150dp is passed to DensityUtils.measureSize as the fallback for each
        // dimension.
        int width = DensityUtils.measureSize(widthMeasureSpec, defaultSize);
        int height = DensityUtils.measureSize(heightMeasureSpec, defaultSize);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawValueText(canvas);
        drawArcs(canvas);
    }

    // get set========================================

    public float getmMaxValue() {
        return maxValue;
    }

    /**
     * A new maximum does not restart the animation; it takes effect on the next setValue or frame.
     */
    public void setmMaxValue(float mMaxValue) {
        this.maxValue = mMaxValue;
    }

    public CharSequence getmUnit() {
        return unit;
    }

    public void setmUnit(CharSequence mUnit) {
        this.unit = mUnit;
    }

    public void setValue(float value) {
        // With max 100, 150 is clamped to 100 (fraction 1.0), 40 gives 0.4, and any negative value
        // gives fraction 0.
        float progress = value > maxValue ? maxValue : value;
        float realValue = progress < 0 ? 0 : progress / maxValue;
        animateTo(animatedProgress, realValue, animDuration, progress);
    }

    // private=============================================


    private void init(Context context, AttributeSet attrs) {
        defaultSize = DensityUtils.dp2px(context, 150.0F);

        // The animator must exist before setValue runs below, because animateTo cancels it first;
        // paints are built after the attributes because they use those values.
        animator = new ValueAnimator();
        arcRect = new RectF();
        center = new Point();

        readAttributes(context, attrs);
        initPaints();
        setValue(value);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The numeric indices are positions within the CircleProgress styleable array, so
        // reordering its attributes changes which value each call reads; dimension defaults are
        // raw pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);

        antiAlias = a.getBoolean(1, true);

        value = a.getFloat(17, 50.0F);

        maxValue = a.getFloat(9, 100.0F);
        valueFormatMode = a.getInt(10, 0);
        valueFormat = DensityUtils.getValueFormat(valueFormatMode);

        textColor = a.getColor(18, Color.BLACK);
        textSize = a.getDimension(19, 15.0F);

        unit = a.getString(14);
        subtitleColor = a.getColor(15, getResources().getColor(R.color.color_bdc0cb));
        subtitleSize = a.getDimension(16, 15.0F);

        arcStrokeWidth = a.getDimension(3, 15.0F);

        startAngle= a.getFloat(11, 270.0f);
        sweepAngle = a.getFloat(12, 360.0f);

        trackColor = a.getColor(4, Color.WHITE);
        trackWidth = a.getDimension(5, 15.0F);
        textOffsetRatio = a.getFloat(13, 0.33f);

        animDuration = a.getInt(0, 1000);
        gradientColor = a.getColor(2,getResources().getColor(R.color.color_ff8f4f));


        a.recycle();
    }

    /**
     * 更新动画状态
     */
    private void animateTo(float start, float end, long duration, final float targetValue) {
        // The old animator is cancelled and replaced, so only the newest target drives the
        // updates.
        animator.cancel();
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //更新目前的显示值
                animatedProgress = (float) animation.getAnimatedValue();
                // For a positive target the shown value follows the animation, e.g. target 40 with
                // max 100 at fraction 0.2 shows 20; otherwise the target is shown directly.
                if(targetValue>0){
                    value = animatedProgress*maxValue;
                }else {
                    value = targetValue;
                }
                invalidate();
            }
        });
        animator.start();
    }

    private void initPaints() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(antiAlias);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);

        subtitlePaint = new TextPaint();
        subtitlePaint.setAntiAlias(antiAlias);
        subtitlePaint.setTextSize(subtitleSize);
        subtitlePaint.setColor(subtitleColor);
        subtitlePaint.setTextAlign(Paint.Align.CENTER);

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(antiAlias);
        gradientPaint.setStyle(Paint.Style.STROKE);
        gradientPaint.setStrokeWidth(arcStrokeWidth);
        gradientPaint.setStrokeCap(Paint.Cap.ROUND); //设置圆弧端点的形状为圆形

        trackPaint = new Paint();
        trackPaint.setAntiAlias(antiAlias);
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(trackWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void drawValueText(Canvas canvas) {
        //如果进度等于最大值，则显示文字信息为“满分”，否则显示数值加单位，数值和单位分开以不同字号显示
        if(value==maxValue){
            //绘制数值
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);//设置为粗体
            canvas.drawText("满分", center.x, textY, textPaint);
        }else {
            //绘制数值
            textPaint.setTypeface(Typeface.DEFAULT);//清除掉原有的粗体
            // The value is shifted left and the unit right by radius-based offsets; with radius
            // 135 and ratio 0.33, the value is at centre−44.55 and the unit at centre+22.275.
            canvas.drawText(String.format(valueFormat, value), center.x - radius*textOffsetRatio, textY, textPaint);
            //绘制单位
            if(unit!=null){
                canvas.drawText(unit.toString(), (center.x + radius*textOffsetRatio/2), subtitleY, subtitlePaint);
            }
        }
    }


    private void updateShader() {
        // Both gradient colours are the same, so the arc has one colour; the shader is rebuilt on
        // resize because it is anchored at the centre.
        sweepGradient = new SweepGradient(center.x, center.y, gradientColor , gradientColor);//渐变圆
        gradientPaint.setShader(sweepGradient);
    }

    private void drawArcs(Canvas canvas) {
        canvas.save();
        float gradientSweepAngle = sweepAngle * animatedProgress;
        // Rotating the canvas makes arc angle 0 start at startAngle; the default 270 moves it from
        // three o'clock to twelve. save and restore keep the rotation from leaking into later
        // draws.
        canvas.rotate(startAngle, center.x, center.y);
        // With sweep 360 and progress 0.25, the progress arc covers 2°–92° and the track covers
        // 90°–362°, ending where the progress arc begins.
        canvas.drawArc(arcRect, gradientSweepAngle, sweepAngle - gradientSweepAngle + 2, false, trackPaint);//扣除进度的圆弧
        canvas.drawArc(arcRect, 2, gradientSweepAngle, false, gradientPaint);//进度圆弧
        canvas.restore();
    }

    /*文本一半的高度*/
    private float getTextHalfHeight(TextPaint textPaint) {
        return DensityUtils.getTextHeight(textPaint) / 2.0f;
    }
}
