/*
 * Draws an ImageSpan's drawable centered on the middle of the text line instead of sitting on the
 * baseline. It does this by translating the canvas before drawing.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 图标垂直居中的ImageSpan
 */
public final class CenteredImageSpan extends ImageSpan {

    /**
     * See {@link ImageSpan#ImageSpan(Drawable)}
     */
    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The glyph middle is y + (ascent + descent) / 2, with ascent negative. Subtracting half
        // the drawable's bottom centers it: y=100, ascent=-40, descent=10, bottom 30 gives 170/2 -
        // 15 = 70.
        int transY = (((y + fm.descent + y + fm.ascent) / 2) - (b.getBounds().bottom / 2));
        // Save and restore keep the translation from leaking into whatever the canvas draws after
        // this span.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

}
