/*
 * Span that draws and measures text with a given Typeface object. Both paints pass through
 * applyTypeface, so measured widths match the drawn text.
 */
package com.belralor.taxidriver.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(@Nullable String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    /**
     * Fakes any style the paint's old typeface had that tf lacks. An old BOLD_ITALIC (3) with tf
     * NORMAL (0) gives fake 3, which sets fake bold and a -0.25 skew. Old BOLD with tf BOLD gives
     * 0, so nothing is faked. A null old typeface counts as style 0.
     */
    public static void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint drawState) {
        applyTypeface(drawState, typeface);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        applyTypeface(paint, typeface);
    }
}
