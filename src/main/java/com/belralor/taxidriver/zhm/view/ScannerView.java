/*
 * Draws a laser line image that slides down the view in a loop while scanning, fading in near the
 * top and out near the bottom. startScan and stopScan flip a shared flag and request a redraw.
 * onDraw then advances scanY and reschedules itself every 10 ms for as long as the flag stays set.
 * onMeasure supplies the view size and the horizontal offset that onDraw uses.
 */
package com.belralor.taxidriver.zhm.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

import app.util3.DensityUtils;

public final class ScannerView extends View {

    public Paint paint;
    public Bitmap laserBitmap;
    public float scanY;
    public float alpha;
    public float bitmapX;
    public int viewWidth;
    public int viewHeight;
    public boolean scanning = false;

    public ScannerView(Context context) {
        super(context);
        initView();
    }

    public ScannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public static final int SCAN_STEP_PX = 6; //扫描移动距离,单位为px
    public static final int SCAN_FRAME_DELAY_MS = 10; //移动间隔时间,单位为毫秒
    public static final int FADE_HEIGHT_DP = 20; //渐变的高度
    public int fadeHeightPx; //以px为单位的渐变高度

    private void initView() {
        // Converted once at creation so the fade distance stays 20 dp on any screen density.
        fadeHeightPx = DensityUtils.dp2px(getContext(), FADE_HEIGHT_DP);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        laserBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_laser_scanner);
    }

    public void startScan() {
        scanning = true;
        // Restarting puts the line back at the top edge before the first frame is drawn.
        scanY = 0;
        postInvalidate();
    }

    public void stopScan() {
        scanning = false;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scanning) {
            if (laserBitmap != null && !laserBitmap.isRecycled()) {
                canvas.drawBitmap(laserBitmap, bitmapX, scanY, paint);
                // Top fade: if fadeHeightPx is 60, a scanY of 30 gives alpha 0.5; from scanY 60
                // onward the bottom-distance check decides instead.
                if (scanY < fadeHeightPx) {
                    alpha = scanY / fadeHeightPx;
                } else {
                    if ((viewHeight - (scanY + laserBitmap.getHeight())) < fadeHeightPx) {
                        alpha = (viewHeight - (scanY + laserBitmap.getHeight())) / fadeHeightPx;
                    } else {
                        alpha = 1.0f;
                    }
                }
                // The opacity is set after drawing, so it takes effect on the next frame's bitmap;
                // an alpha of 0.5 becomes 127.
                paint.setAlpha((int) (alpha * 255));
                // Once the bitmap's bottom edge passes the view height, the line jumps back to the
                // top; otherwise it moves down 6 px per frame.
                if (scanY + laserBitmap.getHeight() > viewHeight) {
                    scanY = 0;
                } else {
                    scanY += SCAN_STEP_PX;
                }
                // A new frame is scheduled only in this branch, so stopping the scan or a missing
                // or recycled bitmap ends the animation loop.
                postInvalidateDelayed(SCAN_FRAME_DELAY_MS);
            }
        } else {
            canvas.drawColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Centres the fixed-width bitmap: a view 1080 px wide with a bitmap 900 px wide gives a
        // bitmapX of 90.
        if (laserBitmap != null && !laserBitmap.isRecycled()) {
            /**
             * 因激光线图为固定宽度，所以这里需要重新计算扫描的激光线的起始位置
             */
            bitmapX = (viewWidth - laserBitmap.getWidth()) / 2.0f;
        }
    }
}
