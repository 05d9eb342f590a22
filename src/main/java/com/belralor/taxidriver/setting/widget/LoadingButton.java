/*
 * Replaces a button's text with three pulsing dots while loading, then puts the text back when
 * loading ends. setLoading switches the mode, disables the button and swaps the text out.
 * onMeasure places the dots around the centre of the padded area. onDraw redraws them every 500 ms
 * and shifts the alpha pattern one step per frame until loading stops.
 */
package com.belralor.taxidriver.setting.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.belralor.taxidriver.R;

import app.util3.DensityUtils;

/**
 * 加载时以三个闪烁圆点代替文字的按钮
 */
public class LoadingButton extends AppCompatButton {

    /**
     * Kept separate from the text paint, so the per-dot alpha changes don't alter how the text
     * itself is drawn.
     */
    public Paint mPaint;
    public float mDotRadius;
    /**
     * Last non-empty text, kept by setText so that setLoading(false) can restore it.
     */
    public CharSequence mSavedText;

    public int mPointLeftX;
    public int mCenterX;
    public int mPointRightX;
    public int mPointY;

    // 点的动态效果，通过动态修改a值来实现
    public int mIndex = 0;

    // 点动态过程中a的取值
    public int[] mPointAlpha = new int[]{0x33, 0x99, 0xFF, 0x99};

    // 是否处在等待状态
    public boolean mbLoading;

    public Context mContext;

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.buttonStyle);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        // Dot radius is 3.5 dp in pixels, and onMeasure puts the outer dots 15 dp either side of
        // the centre.
        mDotRadius = DensityUtils.dp2px(context, 3.5f);

        mContext = context;
    }

    /**
     * Wraps the index into the four-entry alpha table, so the pattern repeats every four frames.
     */
    private int alphaAt(int index) {
        return mPointAlpha[index % 4];
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Dots take the colour of the text paint, and each dot then overrides the alpha.
        mPaint.setColor(getPaint().getColor());
        // Frame trace: mIndex 0 gives left 0x33, centre 0x99, right 0xFF. mIndex 1 gives 0x99,
        // 0xFF, 0x99, and mIndex 4 repeats frame 0.
        if (mbLoading) {
            // mIndex决定三个点各自取哪个a值
            mPaint.setAlpha(alphaAt(mIndex));
            canvas.drawCircle(mPointLeftX, mPointY, mDotRadius, mPaint);

            mPaint.setAlpha(alphaAt(mIndex + 1));
            canvas.drawCircle(mCenterX, mPointY, mDotRadius, mPaint);

            mPaint.setAlpha(alphaAt(mIndex + 2));
            canvas.drawCircle(mPointRightX, mPointY, mDotRadius, mPaint);

            // 隔一段时间更新一次
            postInvalidateDelayed(500);
            // Advances the pattern for the redraw scheduled just above.
            mIndex++;
        } else {
            // Once mbLoading is false, drawing takes this branch and schedules no further redraw,
            // which ends the dot loop.
            super.onDraw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Centre of the area inside the padding: a width of 300 with padding left 20 and right 10
        // gives (300+20-10)/2 = 155.
        mCenterX = (getMeasuredWidth() + getPaddingLeft() - getPaddingRight()) / 2;
        mPointY = (getMeasuredHeight() + getPaddingTop() - getPaddingBottom()) / 2;
        int space = DensityUtils.dp2px(mContext, 15f);
        mPointLeftX = mCenterX - space;
        mPointRightX = mCenterX + space;
    }

    public void setLoading(boolean loading) {
        // The enabled state is applied on every call, even when the loading state stays the same.
        setEnabled(!loading);

        if (mbLoading == loading) {
            return;
        }
        mbLoading = loading;
        if (mbLoading) {
            // Saved before clearing. The setText("") below leaves it intact because the override
            // ignores empty text.
            mSavedText = getText();
            setText("");
            invalidate();
        } else {
            // Reset so that the next loading run starts from the first alpha pattern.
            mIndex = 0;
            setText(mSavedText);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Non-empty text set while loading is saved but not drawn, because onDraw skips super
        // while loading. It appears once loading ends.
        super.setText(text, type);

        // 保存常用文字
        if (!TextUtils.isEmpty(text)) {
            mSavedText = text;
        }
    }
}
