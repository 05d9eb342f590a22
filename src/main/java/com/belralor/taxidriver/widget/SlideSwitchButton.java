package com.belralor.taxidriver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Segmented switch: a row of tabs with one selected. Tapping a tab selects it and reports the
 * index through OnSlideCallback; setIndexInvalidate selects without reporting.
 */
public class SlideSwitchButton extends View {

    public interface OnSlideCallback {
        void onSlide(SlideSwitchButton button, int index);
    }

    private final List<String> tabs = new ArrayList<>();
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int index;
    private OnSlideCallback callback;

    public SlideSwitchButton(Context context) {
        this(context, null);
    }

    public SlideSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint.setColor(Color.parseColor("#F1F3F5"));
        selPaint.setColor(Color.parseColor("#FF7B00"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTabs(List<String> labels) {
        tabs.clear();
        if (labels != null) {
            tabs.addAll(labels);
        }
        requestLayout();
        invalidate();
    }

    /** Selects the tab at index and redraws; the callback is not called. */
    public void setIndexInvalidate(int index) {
        this.index = index;
        invalidate();
    }

    public int getIndex() {
        return index;
    }

    public void setOnSlideCallback(OnSlideCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        float textWidth = 0;
        for (String tab : tabs) {
            textWidth = Math.max(textWidth, textPaint.measureText(tab));
        }
        int width = (int) ((textWidth + 24 * density) * Math.max(tabs.size(), 1));
        int height = (int) (32 * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        if (tabs.isEmpty()) {
            return;
        }
        float tabWidth = getWidth() / (float) tabs.size();
        if (index >= 0 && index < tabs.size()) {
            rect.set(tabWidth * index, 0, tabWidth * (index + 1), getHeight());
            canvas.drawRoundRect(rect, radius, radius, selPaint);
        }
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < tabs.size(); i++) {
            textPaint.setColor(i == index ? Color.WHITE : Color.parseColor("#333333"));
            canvas.drawText(tabs.get(i), tabWidth * i + tabWidth / 2f, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || tabs.isEmpty()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int touched = (int) (event.getX() / (getWidth() / (float) tabs.size()));
            touched = Math.max(0, Math.min(tabs.size() - 1, touched));
            if (touched != index) {
                index = touched;
                invalidate();
                if (callback != null) {
                    callback.onSlide(this, index);
                }
            }
        }
        return true;
    }
}
