package core.shared.app.font;

import android.graphics.Typeface;

import app.ad.util.FontUtils;

/**
 * The typeface that prices and other figures are drawn in: the app's condensed demi-bold number
 * font, loaded once. Where the font file is not packaged the bold system face is used.
 */
public final class NumberFontHelper {
    private static Typeface typeface;

    private NumberFontHelper() {
    }

    public static synchronized Typeface getTypeface() {
        if (typeface == null) {
            try {
                typeface = FontUtils.getDemiBoldTypeface();
            } catch (RuntimeException missingFont) {
                typeface = Typeface.DEFAULT_BOLD;
            }
        }
        return typeface;
    }
}
