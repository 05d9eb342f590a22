/*
 * Draws an optional bitmap at the left edge and one line of text after it, with all sizes taken
 * from a TipPopupWindow.TipStyle. setUiStyle stores the style, and applyStyle copies the icon
 * size, gap, content height, text, font size and colour into fields. onMeasure and onDraw then
 * read only those fields, apart from onDraw's check of style.text. refresh reapplies the current
 * style and redraws it. Until a style is set, onDraw draws nothing and the content height stays 0.
 */
package com.tencent.navix.ui.internal.toast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.navix.core.util.DisplayUtil;

/**
 * 一个重简单的view画一张图标一段文字（图标居左，文字水平居中）
 */
public class NavIconWithTextView extends View {

    public static final String TAG = "navi";

    public Paint textPaint;
    public Paint bitmapPaint;
    public int iconWidth;

    public Bitmap icon;
    public String text;

    /**
     * Scratch rectangle that getTextBounds refills in both onMeasure and onDraw; it is created
     * once in initPaints and is never null afterwards.
     */
    public Rect textBounds;

    /**
     * Content height in pixels, excluding padding, set by applyStyle; it is 0 until a style has
     * been applied, so wrap_content height is then only the padding.
     */
    public int viewHeight;
    public int textGap;
    public int iconHeight;

    /**
     * Null until setUiStyle runs; onDraw returns early and applyStyle does nothing while it is
     * null.
     */
    public TipPopupWindow.TipStyle style;

    public Context context;

    public NavIconWithTextView(Context context) {
        this(context, null);
    }

    public NavIconWithTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavIconWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        textPaint = new Paint();
        if (textBounds == null) {
            textBounds = new Rect();
        }
        bitmapPaint = new Paint();
    }

    /**
     * 初始化 Style 信息
     */
    private void applyStyle() {
        // With no style, the fields keep their last values, so refresh on a fresh view only
        // invalidates.
        if (style == null) {
            return;
        }

        // 刷新 bitmap
        if (style.getIconResId() > 0) {
            iconWidth = style.getIconWidth();
            iconHeight = style.getIconHeight();
            icon = BitmapFactory.decodeResource(context.getResources(), style.getIconResId());
            viewHeight = Math.max(style.getIconHeight(), style.getMinHeight());
            textGap = style.getGap();
        } else {
            viewHeight = DisplayUtil.dpToPx(18.0F);
        }
        text = style.getText();

        // 刷新 text
        if (textBounds != null) {
            // Texts of 18 or more characters lose 1dp of font size. Null text becomes "" so that
            // later length() calls work. A size of 0 or less falls back to 16dp.
            int fontSize = style.getTextSize();
            if (text != null) {
                if (text.length() >= 18) {
                    fontSize = fontSize - DisplayUtil.dpToPx(1.0F);
                }
            } else {
                text = "";
            }

            if (fontSize <= 0) {
                fontSize = DisplayUtil.dpToPx(16.0F);
            }
            textPaint.setTextSize(fontSize);
            textPaint.setColor(style.getTextColor());
        }
    }

    /**
     * 刷新 view
     */
    public void refresh() {
        // 刷新 Bitmap / Text
        applyStyle();
        // Only invalidates, so a style change that alters the size is redrawn within the old
        // measured bounds.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (style == null) {
            return;
        }

        // Tests the style's own text rather than the text field; after applyStyle the two hold the
        // same string unless the style was changed afterwards.
        if (null == style.text || style.text.isEmpty()) {
            return;
        }

        // 绘制 Bitmap
        if (icon != null) {
            // The bitmap is drawn at its decoded size and is centred using iconHeight. Example:
            // viewHeight 56 and iconHeight 40 place its top 8px below the top padding.
            canvas.drawBitmap(icon, getPaddingLeft(), (viewHeight - iconHeight) / 2 + getPaddingTop(), bitmapPaint);
        }

        // Draw Text
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // With CENTER alignment the x passed to drawText is the text's midpoint. Example: icon 40,
        // gap 8 and a text box 100 wide (centerX about 50) give x about 98 plus left padding, so
        // the text runs from about 48 to 148.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // The baseline is the vertical centre minus half of ascent plus descent. Example: ascent
        // -20 and descent 5 put the baseline 7.5px below the centre, which centres the glyph box.
        canvas.drawText(text,
                iconWidth + textGap + textBounds.centerX() + getPaddingLeft(),
                viewHeight / 2 + getPaddingTop() - fontMetrics.ascent / 2.0f - fontMetrics.descent / 2.0f,
                textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only AT_MOST and UNSPECIFIED dimensions are computed here; an EXACTLY spec keeps the
        // parent's size.
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = widthSpecSize, height = heightSpecSize;

        if (widthSpecMode == MeasureSpec.AT_MOST || widthSpecMode == MeasureSpec.UNSPECIFIED) {
            if (text != null) {
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
            } else {
                // Leaves the size set by super.onMeasure. This only happens before any style is
                // applied, because applyStyle turns null text into "".
                return;
            }

            // The gap is counted twice, leaving room after the text. Example: text 100, icon 40
            // and gap 8 give 156 plus horizontal padding.
            width = textBounds.width() + iconWidth + textGap * 2 + getPaddingLeft() + getPaddingRight();
        }

        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            height = viewHeight + getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(width, height);
    }

    /**
     * 设置 UI Style
     **/
    public void setUiStyle(TipPopupWindow.TipStyle style) {
        // The style is applied at once, so a view inflated from layout shows it on its next draw.
        this.style = style;
        applyStyle();
        invalidate();
    }
}
