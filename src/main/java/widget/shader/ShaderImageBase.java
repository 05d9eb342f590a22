/*
 * Holds a drawable's bitmap in a BitmapShader and computes a center-crop matrix that maps it into
 * the view area inside the border. Subclasses supply the shape through clearBounds, layoutBitmap
 * and drawShape. Callers set the drawable, load attributes, report the size and call drawIfReady
 * when drawing. The shader is built lazily on the first draw after a drawable change.
 * prepareBitmap recomputes the matrix on each shader build and on each size change once a shader
 * exists.
 */
package widget.shader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.belralor.taxidriver.R;

public abstract class ShaderImageBase {
    /**
     * Used to turn opacity, from 0 to 1, into a paint alpha from 0 to 255.
     */
    public static final int MAX_ALPHA = 255;

    public int viewWidth;
    public int viewHeight;
    public Drawable drawable;
    public BitmapShader shader;

    public int borderColor = 0;
    public int borderWidth = 0;
    /**
     * Applied only to the border paint's alpha.
     */
    public float opacity = 1.0f;
    /**
     * When true, setSize squares the view to its shorter side.
     */
    public boolean circular = false;

    /**
     * Subclasses draw their bitmap-space shapes under this matrix.
     */
    public final Matrix shaderMatrix = new Matrix();
    public final Paint borderPaint = new Paint();
    public final Paint shaderPaint;

    public ShaderImageBase() {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        shaderPaint = new Paint();
        shaderPaint.setAntiAlias(true);
    }

    /**
     * Scales by horizontal dpi over the 160 baseline; at an xdpi of 320, 10 becomes 20.
     */
    public final int scaleByDpi(DisplayMetrics displayMetrics, int withoutDpi) {
        return Math.round(withoutDpi * (displayMetrics.xdpi / 160.0f));
    }


    /**
     * prepareBitmap also refreshes the matrix and the subclass bounds. If the drawable holds no
     * usable bitmap, the shader keeps its current value, which is null after setDrawable, so
     * drawing is skipped.
     */
    public void updateShader() {
        Bitmap bmp = prepareBitmap();
        if (bmp != null && bmp.getWidth() > 0 && bmp.getHeight() > 0) {
            shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shaderPaint.setShader(shader);
        }
    }

    public Bitmap getBitmap(){
        // Only a BitmapDrawable yields a bitmap; any other drawable gives null, and nothing is
        // drawn.
        if(drawable != null && drawable instanceof BitmapDrawable){
            return ((BitmapDrawable)drawable).getBitmap();
        }
        return null;
    }

    public boolean isCircular() {
        return circular;
    }

    public void loadAttributes(Context context, AttributeSet attributeSet,
            int defStyle) {
        if (attributeSet != null) {
            TypedArray array = context.obtainStyledAttributes(attributeSet,
                    R.styleable.ShaderImageView, defStyle, 0);

            borderColor = array.getColor(R.styleable.ShaderImageView_siBorderColor, this.borderColor);

            borderWidth = array.getDimensionPixelSize(R.styleable.ShaderImageView_siBorderWidth, this.borderWidth);

            opacity = array.getFloat(R.styleable.ShaderImageView_siBorderAlpha, this.opacity);

            circular = array.getBoolean(R.styleable.ShaderImageView_siCircle, this.circular);

            array.recycle();
        }

        borderPaint.setColor(borderColor);
        // For example, an opacity of 0.5 gives alpha 127, because intValue truncates 127.5.
        borderPaint.setAlpha(Float.valueOf(opacity * MAX_ALPHA).intValue());
        // Subclasses may replace this width after calling super.
        borderPaint.setStrokeWidth(borderWidth);
    }

    public abstract void clearBounds();

    /**
     * Returns false without drawing until a shader exists and the size is positive, for example
     * before the first setSize. While the shader is missing, each call tries to build it again.
     */
    public boolean drawIfReady(Canvas canvas) {
        if (shader == null) {
            updateShader();
        }

        if (shader != null && viewWidth > 0 && viewHeight > 0) {
            drawShape(canvas, shaderPaint, borderPaint);
            return true;
        }
        return false;
    }

    public abstract void drawShape(Canvas canvas, Paint shaderPaint,
            Paint shapePaint);

    public void setSize(int w, int h) {
        viewWidth = w;
        viewHeight = h;

        // For example, a 300x200 size becomes 200x200, so the crop and the border fit a square.
        if (isCircular()) {
            viewWidth = viewHeight = Math.min(viewWidth, viewHeight);
        }

        // Without a shader, the matrix is computed later, when updateShader runs during a draw.
        if (shader != null) {
            prepareBitmap();
        }
    }

    public Bitmap prepareBitmap() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            clearBounds();

            return null;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        if ((bitmapWidth <= 0) || (bitmapHeight <= 0)) {
            clearBounds();
            return null;
        }

        float scale;
        // The border is removed from both sides; a view 100 wide with a border of 4 leaves 92.
        float shaderWidth = Math.round(viewWidth - 2f * borderWidth);
        float shaderHeight = Math.round(viewHeight - 2f * borderWidth);

        float dx = 0;
        float dy = 0;

        // Center-crop: scale until the bitmap covers the area, then shift the overflowing axis by
        // half the excess. With a view of 200x100, no border and a 400x400 bitmap, scale is 0.5
        // and dy = round((200 - 400) / 2) = -100.
        if (bitmapWidth * shaderHeight > shaderWidth * bitmapHeight) {
            scale = shaderHeight / (float) bitmapHeight;
            dx = Math.round(((shaderWidth / scale) - bitmapWidth) / 2f);
        } else {
            scale = shaderWidth / (float) bitmapWidth;
            dy = Math.round(((shaderHeight / scale) - bitmapHeight) / 2f);
        }

        // preTranslate applies the crop offset in bitmap pixels before the scale, and
        // postTranslate moves the result past the border in view pixels after it.
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.preTranslate(dx, dy);
        shaderMatrix.postTranslate(borderWidth, borderWidth);

        layoutBitmap(bitmapWidth, bitmapHeight, shaderWidth, shaderHeight,
                scale, dx, dy);
        return bitmap;
    }

    public abstract void layoutBitmap(int bitmapWidth, int bitmapHeight,
            float shaderWidth, float shaderHeight, float scale, float dx,
            float dy);

    /**
     * Dropping the shader makes the next drawIfReady rebuild it from the new drawable. The paint's
     * shader is detached as well.
     */
    public final void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        shader = null;
        shaderPaint.setShader(null);
    }

}
