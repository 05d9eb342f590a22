/*
 * Stacks a camera preview SurfaceView under an overlay that shades everything outside a centred
 * rectangle and outlines it. The inner views share the outer fields. The display size is read once
 * when this view is built. surfaceChanged sets the surface size and format, and setMaskSize sets
 * the mask size. The surface lifecycle drives CameraHelper: it opens the camera on change,
 * switches on refreshPreview and releases on destroy. getMaskSize returns a fresh array of mask
 * width, mask height, surface width and surface height, in that order.
 */
package com.belralor.taxidriver.photo.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

public class MaskSurfaceView extends FrameLayout {

    public PreviewSurfaceView previewView;
    public MaskOverlayView maskOverlay;

    /**
     * Read once in the constructor, so these values do not follow later rotation.
     */
    public int displayWidth;
    public int displayHeight;
    public int surfaceWidth;
    public int surfaceHeight;

    public int maskWidth;
    public int maskHeight;

    public MaskSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewView = new PreviewSurfaceView(context);
        maskOverlay = new MaskOverlayView(context);
        // The preview is added first so the overlay draws above it; -1 fills the parent in both
        // dimensions.
        addView(previewView, -1, -1);
        addView(maskOverlay, -1, -1);
        WindowManager win = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = win.getDefaultDisplay();
        displayHeight = d.getHeight();
        displayWidth = d.getWidth();
    }

    public int[] getMaskSize() {
        return (new MaskSize()).getValues();
    }

    /**
     * Does not invalidate; the overlay picks up the new size on its next draw. A null argument
     * fails on unboxing.
     */
    public void setMaskSize(Integer width, Integer height) {
        maskWidth = width;
        maskHeight = height;
    }

    public void refreshPreview() {
        previewView.startPreview();
    }

    public class MaskOverlayView extends View {
        public Paint maskPaint;
        public Paint borderPaint;

        public MaskOverlayView(Context context) {
            super(context);
            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(3.0F);
            borderPaint.setColor(Color.WHITE);
            maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setStyle(Paint.Style.FILL);
            // setARGB below replaces this alpha, giving a shade of 125 alpha over dark grey.
            maskPaint.setAlpha(128);
            maskPaint.setARGB(125, 50, 50, 50);
            maskPaint.setStrokeWidth(3.0F);
        }

        @Override
        public void onDraw(Canvas canvas) {

            // Example: surface 1080x1920 and mask 1080x810 give maskTop (1920-810)/2 = 555 and
            // maskLeft 0. abs keeps the offsets positive if the mask is larger than the surface.
            int maskTop = Math.abs((surfaceHeight - maskHeight) / 2);//mask距离顶部的距离
            int maskLeft = Math.abs((surfaceWidth - maskWidth) / 2);

            // 绘制四块阴影区域
            canvas.drawRect(0, 0, surfaceWidth, maskTop, maskPaint);
            // The four shaded bands are top (full width), right, bottom (full width) and left. The
            // side bands fill only the height between the top and bottom bands.
            canvas.drawRect(surfaceWidth - maskLeft, maskTop, surfaceWidth, surfaceHeight - maskTop, maskPaint);
            canvas.drawRect(0, surfaceHeight - maskTop, surfaceWidth, surfaceHeight, maskPaint);
            canvas.drawRect(0, maskTop, maskLeft, maskTop + maskHeight, maskPaint);
            // 绘制一个矩形框
            canvas.drawRect(maskLeft, maskTop, maskLeft + maskWidth, maskTop + maskHeight, borderPaint);
            super.onDraw(canvas);


        }

    }

    public class PreviewSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

        public SurfaceHolder holder;
        public int format;

        public PreviewSurfaceView(Context context) {
            super(context);
            holder = this.getHolder();
            holder.setFormat(-3);
            holder.setType(3);
            holder.addCallback(this);
        }

        public void startPreview() {
            // Reads the current rotation through the hosting activity, which must be a
            // FragmentActivity.
            int ori = ((FragmentActivity) getContext()).getWindowManager()
                    .getDefaultDisplay().getRotation();
            // Uses the format and size saved by the last surfaceChanged; before that call they are
            // still 0.
            CameraHelper.getInstance().switchCamera(holder, format, surfaceWidth,
                    surfaceHeight, displayWidth, displayHeight, ori);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Saves the size so the overlay and later startPreview calls use the real surface
            // dimensions.
            surfaceWidth = width;
            surfaceHeight = height;
            this.format = format;
            int ori = ((FragmentActivity) getContext()).getWindowManager()
                    .getDefaultDisplay().getRotation();
            CameraHelper.getInstance().openCamera(holder, format, surfaceWidth, surfaceHeight,
                    displayWidth, displayHeight, ori);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The camera is released whenever the surface goes away, and surfaceChanged reopens
            // it.
            CameraHelper.getInstance().releaseCamera();
        }

    }

    public class MaskSize {
        public int[] values;

        public MaskSize() {
            // The values are copied when the object is built, so the array does not follow later
            // size changes.
            int[] sizes = new int[]{MaskSurfaceView.this.maskWidth, MaskSurfaceView.this.maskHeight,
                    MaskSurfaceView.this.surfaceWidth, MaskSurfaceView.this.surfaceHeight};
            this.values = sizes;
        }

        public int[] getValues() {
            return this.values;
        }
    }

}
