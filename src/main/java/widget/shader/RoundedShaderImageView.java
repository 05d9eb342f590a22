/*
 * Draws the bitmap as a rounded rectangle with a border, on top of the base class's center-crop.
 * It keeps two rectangles: one in view pixels for the border, and one in bitmap pixels for the
 * image, which is drawn under the shader matrix. The corner radius is divided by the scale so the
 * rounding looks the same on screen. An optional flag squares off the bottom corners.
 */
package widget.shader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.belralor.taxidriver.R;

public class RoundedShaderImageView extends ShaderImageBase {
    /**
     * The border outline in view coordinates, inset by the border width.
     */
    public final RectF boundsRect = new RectF();
    /**
     * The image area in bitmap coordinates, shifted by the crop offsets.
     */
    public final RectF contentRect = new RectF();
    public int cornerRadius = 0;
    public int scaledRadius;
    public boolean hasBottomBorder = false;

    public void setHasBottomBorder(boolean hasBottomBorder) {
        this.hasBottomBorder = hasBottomBorder;
    }

    @Override
    public void clearBounds() {
        contentRect.set(0, 0, 0, 0);
        scaledRadius = 0;
    }

    @Override
    public void loadAttributes(Context context, AttributeSet attributeSet,
                               int defStyle) {
        super.loadAttributes(context, attributeSet, defStyle);

        // Overrides the width set by super. A stroke is centred on its path, and boundsRect is
        // inset by borderWidth, so a stroke twice that wide reaches exactly to the view edge.
        borderPaint.setStrokeWidth(2 * borderWidth);

        if (attributeSet != null) {
            TypedArray array = context.obtainStyledAttributes(attributeSet,
                    R.styleable.ShaderImageView, defStyle, 0);

            cornerRadius = array.getDimensionPixelSize(R.styleable.ShaderImageView_siRadius, cornerRadius);

            // Falls back to false, not to the current field value.
            hasBottomBorder = array.getBoolean(R.styleable.ShaderImageView_siBottomBorder, false);

            array.recycle();
        }
    }

    @Override
    public void drawShape(Canvas canvas, Paint shaderPaint, Paint borderPaint) {
        // The border is drawn first, so the image painted afterwards covers its inner half.
        canvas.drawRoundRect(boundsRect, cornerRadius, cornerRadius,
                borderPaint);

        canvas.save();
        // From here on, coordinates are in bitmap pixels, which is why the scaled radius is used.
        canvas.concat(shaderMatrix);
        canvas.drawRoundRect(contentRect, scaledRadius, scaledRadius,
                shaderPaint);



        // Squares drawn over both bottom corners hide their rounding, leaving only the top corners
        // round.
        if (hasBottomBorder) {
            // 左下角
            canvas.drawRect(contentRect.left, contentRect.bottom - scaledRadius,
                    contentRect.left + scaledRadius, contentRect.bottom, shaderPaint);

            // 右下角
            canvas.drawRect(contentRect.right - scaledRadius, contentRect.bottom
                            - scaledRadius, contentRect.right, contentRect.bottom,
                    shaderPaint);
        }

        canvas.restore();
    }

    @Override
    public void setSize(int w, int h) {
        super.setSize(w, h);

        boundsRect.set(borderWidth, borderWidth, viewWidth - borderWidth,
                viewHeight - borderWidth);
    }

    @Override
    public void layoutBitmap(int bitmapWidth, int bitmapHeight,
                             float shaderWidth, float shaderHeight, float scale, float dx,
                             float dy) {
        // With a 400x400 bitmap and dy of -100, top becomes 100 and bottom 300, which are exactly
        // the visible middle rows.
        contentRect.set(-dx, -dy, bitmapWidth + dx, bitmapHeight + dy);
        // For example, a radius of 20 px at scale 0.5 becomes 40 bitmap pixels, which the matrix
        // shrinks back to 20 on screen.
        scaledRadius = Math.round(cornerRadius / scale);
    }

}
