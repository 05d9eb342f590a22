/*
 * An abstract clickable span that paints its text in a fixed color, with the underline on or off.
 * Subclasses supply onClick, and updateDrawState overrides the default link look with these two
 * values.
 */
package app.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * 可改变字符颜色的可点击的span
 *
 * @see android.text.style.ClickableSpan
 */

public abstract class ColorClickableSpan extends ClickableSpan {

    /**
     * 字体颜色
     */
    @ColorInt
    public final int textColor;

    // 是否显示下划线
    public final boolean underlineText;

    /**
     * 不显示下划线的构造函数
     *
     * @param textColor  字体颜色
     */
    public ColorClickableSpan(@ColorInt int textColor) {
        this(textColor, false);
    }

    /**
     * @param textColor     字体颜色
     * @param underlineText 是否显示下划线
     */
    public ColorClickableSpan(@ColorInt int textColor, boolean underlineText) {
        this.textColor = textColor;
        this.underlineText = underlineText;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The base call sets the default link color and underline first. Setting both afterwards
        // is what lets this span's values win.
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(underlineText);
    }
}
