package com.belralor.library.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a styled text piece by piece: each style setter applies to the text appended just before
 * it; {@link #create()} returns the whole text.
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private CharSequence text;
    private int spaceWidth = -1;
    private final List<Object> spans = new ArrayList<>();

    public SpanUtils append(CharSequence text) {
        flush();
        this.text = text == null ? "" : text;
        return this;
    }

    public SpanUtils appendLine(CharSequence text) {
        return append((text == null ? "" : text) + "\n");
    }

    /** An empty gap of {@code px} pixels. */
    public SpanUtils appendSpace(int px) {
        flush();
        spaceWidth = Math.max(0, px);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        spans.add(new ForegroundColorSpan(color));
        return this;
    }

    public SpanUtils setBackgroundColor(int color) {
        spans.add(new BackgroundColorSpan(color));
        return this;
    }

    /** Text size in px, or in dp when {@code isDp}. */
    public SpanUtils setFontSize(int size, boolean isDp) {
        spans.add(new AbsoluteSizeSpan(size, isDp));
        return this;
    }

    public SpanUtils setFontSize(int px) {
        return setFontSize(px, false);
    }

    public SpanUtils setBold() {
        spans.add(new StyleSpan(Typeface.BOLD));
        return this;
    }

    public SpanUtils setItalic() {
        spans.add(new StyleSpan(Typeface.ITALIC));
        return this;
    }

    public SpanUtils setBoldItalic() {
        spans.add(new StyleSpan(Typeface.BOLD_ITALIC));
        return this;
    }

    public SpanUtils setUnderline() {
        spans.add(new UnderlineSpan());
        return this;
    }

    public SpanUtils setStrikethrough() {
        spans.add(new StrikethroughSpan());
        return this;
    }

    public SpanUtils setTypeface(Typeface typeface) {
        if (typeface != null) spans.add(new CustomTypefaceSpan(typeface));
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan span) {
        if (span != null) spans.add(span);
        return this;
    }

    public SpannableStringBuilder create() {
        flush();
        return builder;
    }

    private void flush() {
        int start = builder.length();
        if (spaceWidth >= 0) {
            builder.append("<");
            builder.setSpan(new SpaceSpan(spaceWidth), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spaceWidth = -1;
        } else if (text != null) {
            builder.append(text);
            int end = builder.length();
            if (end > start) {
                for (Object span : spans) {
                    builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            text = null;
        }
        spans.clear();
    }

    /** Draws its text with the given typeface. */
    public static class CustomTypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        public CustomTypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateMeasureState(@NonNull TextPaint paint) {
            paint.setTypeface(typeface);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setTypeface(typeface);
        }
    }

    /** An empty gap of a fixed width. */
    public static class SpaceSpan extends ReplacementSpan {
        private final int width;

        public SpaceSpan(int width) {
            this.width = width;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return width;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
        }
    }
}
