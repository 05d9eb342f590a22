/*
 * An abstract ImageView that hands shape drawing to a ShaderImageBase helper, which each subclass
 * supplies through createPathHelper. The helper is created lazily and loads its XML attributes
 * inside every constructor. After that, size changes and every image setter forward their data to
 * it. onDraw lets the helper draw when it reports it is ready and otherwise falls back to normal
 * ImageView drawing. When the helper is circular, onMeasure forces a square.
 */
package com.belralor.taxidriver.home.widget.rounded;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import widget.shader.ShaderImageBase;

public abstract class ShaderImageView extends ImageView {

    public static final boolean DEBUG = false;

    public ShaderImageView(Context context) {
        super(context);
        initPathHelper(context, null, 0);
    }

    public ShaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPathHelper(context, attrs, 0);
    }

    public ShaderImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPathHelper(context, attrs, defStyle);
    }

    /**
     * Called from each constructor, so the helper exists and has read its attributes before any
     * measure, size change or draw.
     */
    private void initPathHelper(Context context, AttributeSet attrs, int defStyle) {
        getPathHelper().loadAttributes(context, attrs, defStyle);
    }

    public ShaderImageBase pathHelper;

    public ShaderImageBase getPathHelper() {
        // The first call happens during construction, so createPathHelper must not rely on
        // subclass state.
        if (pathHelper == null) {
            pathHelper = createPathHelper();
        }
        return pathHelper;
    }

    public abstract ShaderImageBase createPathHelper();

    @SuppressLint("WrongCall")
    @Override
    public void onDraw(Canvas canvas) {
        // drawIfReady returning false (for example, before a drawable or size is known) falls back
        // to the default ImageView drawing.
        if (!getPathHelper().drawIfReady(canvas)) {
            super.onDraw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getPathHelper().isCircular()) {
            // Both dimensions are clamped to the smaller one; a measured 300x200 becomes 200x200.
            final int min = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(min, min);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        getPathHelper().setSize(w, h);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // The drawable is read back through getDrawable after the super call, so the helper sees
        // the drawable ImageView actually holds.
        getPathHelper().setDrawable(getDrawable());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        getPathHelper().setDrawable(getDrawable());
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        getPathHelper().setDrawable(getDrawable());
    }
}
