/*
 * Draws one line of tip text, optionally preceded by a scaled icon, for use inside TipsWindow.
 * setUiStyle stores a style and applyUiStyle copies its icon size, height, margin, text, text size
 * and color into fields, then invalidate leads to onDraw. onMeasure and onDraw read only those
 * fields, so the style must be set before measuring for wrap-content sizing to include the text.
 * Until a style is set nothing is drawn, and iconWidth, textMargin and viewHeight stay zero.
 */
package com.tencent.map.navi.toast;

import navi.sdk.base.util.NaviUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.navi.surport.logutil.TLog;

/**
 * 带有图标的TextView, 供TipsWindow中使用. 只支持单行的显示样式
 * 通过setUiStyle进行外观样式设置, 样式类型定义在TipsWindow.UiStyle中
 */
public class IconWithTextView extends View {

    public Paint textPaint;
    public String tipsText;
    public Bitmap iconBitmap;
    public Paint iconPaint;
    /**
     * Null until setUiStyle is called; onDraw returns early while it is null.
     */
    public TipsWindow.UiStyle uiStyle;
    public Context context;
    /**
     * Scratch rectangle reused by both onMeasure and onDraw, each of which refills it from
     * getTextBounds before reading it.
     */
    public Rect textBounds;
    public int textMargin;
    public int iconWidth;
    public int iconHeight;
    /**
     * Content height without padding: the larger of icon height and minimum height when an icon is
     * set, otherwise 18dp in pixels.
     */
    public int viewHeight;

    public IconWithTextView(Context context) {
        this(context, null);
    }

    public IconWithTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Runs in every constructor path, so both paints and textBounds exist before setUiStyle or
        // a measure pass touches them.
        initPaints();
    }

    private void initPaints() {
        textPaint = new Paint();
        if (textBounds == null) {
            textBounds = new Rect();
        }
        iconPaint = new Paint();
    }

    private void applyUiStyle() {
        if (uiStyle == null) {
            return;
        }

        // A resource id above zero means an icon is shown; otherwise iconWidth, iconHeight and
        // textMargin keep whatever an earlier style set, or zero if none did.
        if (uiStyle.getIconResId() > 0) {
            iconWidth = uiStyle.getIconWidth();
            iconHeight = uiStyle.getIconHeight();
            iconBitmap = BitmapFactory.decodeResource(context.getResources(), uiStyle.getIconResId());
            iconBitmap = NaviUtils.scaleBitmap(iconBitmap, uiStyle.getIconWidth(), uiStyle.getIconHeight());
            // Example: icon height 24px with minimum height 30px gives viewHeight 30, so onDraw
            // places the icon 3px below the top padding.
            viewHeight = uiStyle.getIconHeight() >= uiStyle.getMinHeight() ? uiStyle.getIconHeight() : uiStyle.getMinHeight();
            textMargin = uiStyle.getTextMargin();
        } else {
            viewHeight = (int) NaviUtils.dpToPx(context, 18.0F);
        }

        tipsText = uiStyle.getTipsText();

        if (textBounds != null) {
            int textSize = uiStyle.getTextSize();
            if (tipsText != null) {
                // 长文本缩小字号
                if (tipsText.length() >= 18) {
                    // The reduction is 1sp converted to pixels, applied to the style's size before
                    // the fallback check below.
                    textSize -= NaviUtils.spToPx(context, 1.0F);
                }
            } else {
                // A null text becomes empty so the length and bounds calls in onMeasure and onDraw
                // never see null.
                tipsText = "";
            }

            // A size of zero or less, including one pushed below zero by the reduction above,
            // falls back to 16sp.
            textPaint.setTextSize(textSize <= 0 ? NaviUtils.spToPx(context, 16.0F) : textSize);
            textPaint.setColor(uiStyle.getTextColor());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (uiStyle == null) {
            return;
        }
        // This check reads the style's own tipsText field, not the copy made in applyUiStyle.
        if (uiStyle.tipsText == null || uiStyle.tipsText.isEmpty()) {
            TLog.d("navi", 1, "tipsMessage is null !!");
            return;
        }

        if (iconBitmap != null) {
            // The icon is vertically centered in viewHeight: (viewHeight - iconHeight) / 2 below
            // the top padding.
            canvas.drawBitmap(iconBitmap, getPaddingLeft(), getPaddingTop() + (viewHeight - iconHeight) / 2, iconPaint);
        }

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.getTextBounds(tipsText, 0, tipsText.length(), textBounds);
        // Text is center-aligned, so x is the icon, margin and left padding plus the text's own
        // centerX; the baseline is the middle of viewHeight minus half of (ascent + descent),
        // which puts the middle of the font box on that line.
        canvas.drawText(tipsText, iconWidth + textMargin + getPaddingLeft() + textBounds.centerX(), getPaddingTop() + viewHeight / 2 - fontMetrics.ascent / 2 - fontMetrics.descent / 2, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = 0;
        int measuredHeight = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthWantSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightWantSize = MeasureSpec.getSize(heightMeasureSpec);

        // For wrap-content or unbounded width the width is icon width, text width, two margins and
        // horizontal padding; an exact spec is used unchanged.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            if (tipsText == null) {
                // Returning here keeps the dimensions already set by super.onMeasure.
                return;
            }
            textPaint.getTextBounds(tipsText, 0, tipsText.length(), textBounds);
            measuredWidth = iconWidth + textBounds.width() + textMargin * 2 + getPaddingLeft() + getPaddingRight();
        } else {
            measuredWidth = widthWantSize;
        }

        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            // Wrap-content or unbounded height is viewHeight plus vertical padding.
            measuredHeight = viewHeight + getPaddingTop() + getPaddingBottom();
        } else {
            measuredHeight = heightWantSize;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setUiStyle(TipsWindow.UiStyle uiStyle) {
        this.uiStyle = uiStyle;
        applyUiStyle();
        // invalidate only schedules a redraw and does not request layout, so a new size from the
        // style is picked up only on a later measure pass.
        invalidate();
    }
}
