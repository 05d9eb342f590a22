package com.tencent.pangu.mapbiz.internal.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * Drawing helpers shared by the bubble tasks: fonts, text placed by its top edge, rounded
 * backgrounds with an anchor tail, and icons.
 */
public class DrawUtil {

    /** The named font, or the default one when the name is empty. */
    public static Typeface createTypeFace(String fontName) {
        if (TextUtils.isEmpty(fontName)) {
            return Typeface.DEFAULT;
        }
        return Typeface.create(fontName, Typeface.NORMAL);
    }

    public static float getFontHeight(Paint.FontMetrics fm) {
        return fm.descent - fm.ascent;
    }

    /** Draws the text with its top (ascent line) at y. */
    public static void canvasDrawText(Paint paint, Canvas canvas, float x, float y, String text, Paint.FontMetrics fm) {
        if (text == null) {
            return;
        }
        canvas.drawText(text, x, y - fm.ascent, paint);
    }

    /**
     * Draws a rounded rectangle with rx/ry as the corner radii; left and top shift the rectangle.
     */
    public static void drawRoundRect(Canvas canvas, Paint paint, RectF rect, float left, float top, float rx, float ry) {
        RectF r = new RectF(rect);
        r.offset(left, top);
        canvas.drawRoundRect(r, rx, ry, paint);
    }

    /** A pill (rectangle with half-circle ends) of the given colour at x, y. */
    public static void drawSemicircleRect(Canvas canvas, Paint paint, int color, float x, float y, float width, float height) {
        int old = paint.getColor();
        paint.setColor(color);
        canvas.drawRoundRect(new RectF(x, y, x + width, y + height), height / 2, height / 2, paint);
        paint.setColor(old);
    }

    /**
     * Draws a bubble body with a tail: directions 0 and 1 put the tail under the body (bottom left,
     * bottom right), 2 and 3 above it (top left, top right). The body keeps bottomOffset free for
     * the tail, whose tip sits leftOffset in from its side and whose base is anchorOffset wide.
     * With pHeight > 0 the lowest pHeight of the body is filled with secondColor. Returns the body.
     */
    public static RectF drawNormalRoundBackground(int direction, Canvas canvas, Paint paint, int width, int height,
                                                  float cornerRadius, float leftOffset, float bottomOffset,
                                                  float anchorOffset, int tailColor, float shadowRadius,
                                                  int shadowColor, float shadowDx, float shadowDy, int secondColor,
                                                  float pHeight, int bodyColor) {
        boolean tailBelow = direction != 2 && direction != 3;
        boolean tailLeft = direction != 1 && direction != 3;
        float inset = shadowRadius;
        RectF body = tailBelow
                ? new RectF(inset, inset, width - inset, height - bottomOffset - inset)
                : new RectF(inset, bottomOffset + inset, width - inset, height - inset);
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        paint.setStyle(Paint.Style.FILL);

        float tip = tailLeft ? body.left + leftOffset : body.right - leftOffset;
        float baseStart = tailLeft ? tip : tip - anchorOffset;
        float baseEnd = tailLeft ? tip + anchorOffset : tip;
        Path tail = new Path();
        if (tailBelow) {
            tail.moveTo(baseStart, body.bottom - 1);
            tail.lineTo(baseEnd, body.bottom - 1);
            tail.lineTo(tip, body.bottom + bottomOffset);
        } else {
            tail.moveTo(baseStart, body.top + 1);
            tail.lineTo(baseEnd, body.top + 1);
            tail.lineTo(tip, body.top - bottomOffset);
        }
        tail.close();

        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        paint.setColor(bodyColor);
        canvas.drawRoundRect(body, cornerRadius, cornerRadius, paint);
        paint.clearShadowLayer();
        if (pHeight > 0) {
            paint.setColor(secondColor);
            canvas.save();
            canvas.clipRect(body.left, body.bottom - pHeight, body.right, body.bottom);
            canvas.drawRoundRect(body, cornerRadius, cornerRadius, paint);
            canvas.restore();
        }
        paint.setColor(tailBelow && pHeight > 0 ? secondColor : tailColor);
        canvas.drawPath(tail, paint);

        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
        return body;
    }

    /**
     * The drawable as a bitmap, sized for the map's screen density (its size at density 2 as
     * given); null when it cannot be loaded.
     */
    public static Bitmap getIcon(int resId, Context context, float density) {
        Drawable d = context == null ? null : ContextCompat.getDrawable(context, resId);
        if (d == null) {
            return null;
        }
        float scale = density > 0 ? density / 2f : 1f;
        int w = Math.max(1, Math.round(d.getIntrinsicWidth() * scale));
        int h = Math.max(1, Math.round(d.getIntrinsicHeight() * scale));
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            return Bitmap.createScaledBitmap(((BitmapDrawable) d).getBitmap(), w, h, true);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(bitmap));
        return bitmap;
    }
}
