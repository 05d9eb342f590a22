/*
 * Text view that draws its own pill-shaped badge: a filled rounded rectangle the size of the
 * measured view, with the string from setText centered in it. onMeasure sizes the text from the
 * given height and derives the width from the text width; onDraw then draws both with the paints
 * from initPaints.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belralor.taxidriver.R;

public class MessageTextView extends AppCompatTextView {
    public String text = "";
    public RectF bgRect;
    public Paint bgPaint;
    public Paint textPaint;
    public int viewWidth;
    public int viewHeight;
    public float textSize;
    public int singleTextWidth;
    public PaintFlagsDrawFilter drawFilter;

    public MessageTextView(Context context) {
        this(context, null);
    }

    public MessageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    private void initPaints() {
        text = "";

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(getResources().getColor(R.color.color_ff001f));

        bgRect = new RectF();

        textPaint = new Paint(Paint.LINEAR_TEXT_FLAG);
        textPaint.setColor(getResources().getColor(R.color.color_ffffff));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        drawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * Average width per character, set only when the text has two or more characters; otherwise
     * the previous value stays.
     */
    public int getSingleTextWidth() {
        return singleTextWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setDrawFilter(drawFilter);

        bgRect.set(0, 0, viewWidth, viewHeight);
        // The radius is half the height by integer division, so a 41px view uses 20, giving round
        // ends.
        canvas.drawRoundRect(bgRect, viewHeight / 2, viewHeight / 2, bgPaint);

        Paint.FontMetrics textPaintFontMetrics = textPaint.getFontMetrics();
        float fontTop = textPaintFontMetrics.top;
        float fontBottom = textPaintFontMetrics.bottom;
        // Baseline that centers the glyph box: with center 20, top -30 and bottom 8 it is 20 + 15
        // - 4 = 31.
        int rectCenterY = (int) (bgRect.centerY() - fontTop / 2 - fontBottom / 2);
        canvas.drawText(text, bgRect.centerX(), rectCenterY, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is the spec size whatever its mode; the text is sized to that height minus dp_6.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        textSize = viewHeight - getResources().getDimensionPixelOffset(R.dimen.dp_6);
        textPaint.setTextSize(textSize);

        int totalTextWidth = (int) textPaint.measureText(text);
        if (text.length() > 1) {
            singleTextWidth = totalTextWidth / text.length();
            // Height 40 and "12" measuring 30 give single width 15 and view width 40 + 30 - 15 =
            // 55; one character or empty text gives a square.
            viewWidth = viewHeight + totalTextWidth - totalTextWidth/text.length();
        } else {
            viewWidth = viewHeight;
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * A String argument resolves to this overload, which stores the text for onDraw and remeasures
     * without changing TextView's own text.
     */
    public void setText(String text) {
        this.text = text;
        requestLayout();
    }
}
