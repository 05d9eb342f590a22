/*
 * A ScrollView whose height is capped by a max_height attribute, a height_ratio of the screen
 * height, or both. The constructor resolves the cap once, and onMeasure shrinks any larger offered
 * height to the cap while keeping the measure mode.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.belralor.taxidriver.R;

import app.util3.DensityUtils;
import app.util3.ScreenUtils;

public class AutoHeightScrollView extends ScrollView {

    public static final float DEFAULT_HEIGHT_RATIO = 1f;

    public static final float DEFAULT_MAX_HEIGHT = 0;

    /**
     * Resolved to pixels in the constructor and always above zero after it, because of the 150dp
     * fallback.
     */
    public float maxHeight;
    public float heightRatio;

    public AutoHeightScrollView(Context context) {
        this(context, null);
    }

    public AutoHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        final int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.MaxHeightScrollView_max_height) {
                maxHeight = ta.getDimension(attr, DEFAULT_MAX_HEIGHT);
            } else if (attr == R.styleable.MaxHeightScrollView_height_ratio) {
                // heightRatio is only set when the attribute is present. Otherwise it stays 0; without
                // max_height the result below is 0 and the 150dp fallback applies.
                heightRatio = ta.getFloat(attr, DEFAULT_HEIGHT_RATIO);
            }
        }
        // With no max_height the cap is the ratio times the screen height; with both attributes
        // the smaller value wins. Example: a 2000px screen, max_height 1200 and ratio 0.5 give
        // min(1200, 1000) = 1000.
        if (maxHeight <= 0) {
            maxHeight = ScreenUtils.getScreenHeight(context) * heightRatio;
        } else if (heightRatio > 0) {
            maxHeight = Math.min(maxHeight, ScreenUtils.getScreenHeight(context) * heightRatio);
        }

        ta.recycle();

        // Reached when neither attribute gives a positive size, such as max_height absent and
        // ratio 0.
        if (maxHeight == 0) {
            maxHeight = DensityUtils.dpToPx(context, 150f);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The cap only shrinks: with a cap of 1000, an offered 1500 becomes 1000 and an offered
        // 800 stays 800.
        heightSize = heightSize > maxHeight ? (int) maxHeight : heightSize;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
