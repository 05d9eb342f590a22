/*
 * Fits a RotatedBitmap into the view, centred at the largest scale that shows it whole. It dims
 * the area outside the crop box, draws a white border around the box, and passes touches through
 * TouchHandler to CropWindowHandler. layoutImage runs on setImage and on every size change and
 * rebuilds both drawMatrix and the crop box, so a resize resets the box. scale is shared state: it
 * maps photo pixels to view pixels for drawing and is handed back to CropWindowHandler to map the
 * box into photo pixels when cropping.
 */
package com.belralor.taxidriver.photo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.photo.cropper.CropWindowHandler;
import app.photo.cropper.RotatedBitmap;
import app.photo.cropper.TouchHandler;

/**
 * Shows the photo fitted into the view with the crop box of CropWindowHandler over it; a finger
 * moves the box or drags its edges. getCroppedBitmap() cuts the box out of the photo.
 */
public class CropImageView extends View implements TouchHandler.TouchCallback {

    public RotatedBitmap rotatedBitmap;
    public CropImageActivity.CropOptions options = new CropImageActivity.CropOptions();
    /**
     * Null until a photo is laid out in a view of nonzero size; the touch and crop paths check it
     * first.
     */
    public CropWindowHandler cropWindow;
    public final TouchHandler touchHandler = new TouchHandler();
    public final Matrix drawMatrix = new Matrix();
    /**
     * View pixels per photo pixel, set in layoutImage.
     */
    public float scale = 1f;
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchHandler.setCallback(this);
        // Translucent black for the area outside the box.
        shadePaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
    }

    public void setImage(RotatedBitmap bitmap, CropImageActivity.CropOptions options) {
        this.rotatedBitmap = bitmap;
        this.options = options;
        // Drops the previous box; if the view is not measured yet, layoutImage returns early and
        // onSizeChanged builds the box later.
        this.cropWindow = null;
        layoutImage(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage(w, h);
    }

    private void layoutImage(int w, int h) {
        if (rotatedBitmap == null || rotatedBitmap.getBitmap() == null || w == 0 || h == 0) {
            return;
        }
        int bw = rotatedBitmap.getWidth();
        int bh = rotatedBitmap.getHeight();
        // Fit-inside scale. Example: a 2000x1000 photo in a 1000x1500 view gives min(0.5, 1.5) =
        // 0.5, so it is drawn at 1000x500 with left 0 and top 500.
        scale = Math.min((float) w / bw, (float) h / bh);
        float left = (w - bw * scale) / 2f;
        float top = (h - bh * scale) / 2f;
        // Order matters: the photo's own transform is applied before the scale and the centring
        // offset.
        drawMatrix.set(rotatedBitmap.getTransformMatrix());
        drawMatrix.postScale(scale, scale);
        drawMatrix.postTranslate(left, top);
        // The rectangle the image covers on screen is given to the handler as the bounds of the
        // box.
        cropWindow = new CropWindowHandler(new RectF(left, top, left + bw * scale, top + bh * scale), options);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rotatedBitmap == null || rotatedBitmap.getBitmap() == null) {
            return;
        }
        canvas.drawBitmap(rotatedBitmap.getBitmap(), drawMatrix, null);
        if (cropWindow != null) {
            for (RectF r : cropWindow.getOutsideRects()) {
                canvas.drawRect(r, shadePaint);
            }
            canvas.drawRect(cropWindow.getRectF(), borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored until a box exists, so the callbacks below can use cropWindow
        // without a null check.
        return cropWindow != null && touchHandler.handleTouchEvent(event);
    }

    @Override
    public void onTouchDown(float x, float y) {
        // The drag mode is chosen anew from where each finger lands.
        cropWindow.resetMode();
        cropWindow.updateModeForTouch(x, y);
    }

    @Override
    public void onTouchMove(float originX, float originY, float deltaX, float deltaY) {
        // Redraws only when the handler reports that the box changed.
        if (cropWindow.handleDrag(deltaX, deltaY)) {
            invalidate();
        }
    }

    @Override
    public void onTouchUp(float x, float y) {
        cropWindow.resetMode();
    }

    /**
     * @return the part of the (rotated) photo under the crop box, or null without a photo
     */
    public Bitmap getCroppedBitmap() {
        if (rotatedBitmap == null || rotatedBitmap.getBitmap() == null || cropWindow == null) {
            return null;
        }
        Bitmap src = rotatedBitmap.getBitmap();
        // A rotated source is first turned into a new bitmap through the same transform used for
        // drawing, so the box coordinates line up with its pixels.
        if (rotatedBitmap.getRotation() != 0) {
            src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), rotatedBitmap.getTransformMatrix(), true);
        }
        // Maps the box from view pixels to photo pixels with the layout scale, then intersects it
        // with the bitmap bounds to keep it inside the bitmap.
        Rect r = cropWindow.getScaledRect(scale);
        r.intersect(0, 0, src.getWidth(), src.getHeight());
        if (r.width() <= 0 || r.height() <= 0) {
            // CropImageActivity treats this null as a cancel.
            return null;
        }
        return Bitmap.createBitmap(src, r.left, r.top, r.width(), r.height());
    }
}
