/*
 * Vertical drag strip that turns finger movement into zoom steps for an OnZoomChangeListener. It
 * takes every touch away from its children and starts a drag only when the finger lands near the
 * vertical middle. During a drag it moves the button to follow the finger and reports the change
 * in zoom since the last move. Lifting or cancelling resets the zoom baseline to zero. refreshUI
 * reapplies the button image and the line colour for the theme.
 */
package com.tencent.map.navi.ui.car;

import navi.sdk.base.util.NaviUtils;
import navi.sdk.base.util.ThemeUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.map.navisdk.R;

/**
 * 缩放条, 通过上下滑动按钮调整地图缩放级别
 * **/

public class SeekZoomController extends RelativeLayout {

    public static String TAG = "SeekZoomController";

    public Context mContext;
    public View lineView;
    public ImageView zoomButton;
    public int fristY;
    public int zoomDivider;
    public int oldY;
    /**
     * Static, so every init rewrites it with 5dp in pixels for its own context.
     */
    public static int SIZE_5DP;
    /**
     * Zoom reached at the previous move of the current drag; each reported delta is measured
     * against it.
     */
    public float lastZoom = 0;

    public OnZoomChangeListener onZoomChangeListener;

    public SeekZoomController(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SeekZoomController(Context context, AttributeSet attr) {
        super(context, attr);
        mContext = context;
        init();
    }

    public SeekZoomController(Context context, AttributeSet attr, int defaultStyle) {
        super(context, attr, defaultStyle);
        mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.zoom_layout, this);
        lineView = findViewById(R.id.zoom_controllor_line);
        zoomButton = findViewById(R.id.zoom_button);
        SIZE_5DP = (int) NaviUtils.dpToPx(mContext, 5.0F);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every touch to onTouchEvent and none to the child views.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float zoom = 0;
        int y = (int) event.getY();
        int ch = getHeight();//View自身高度
        int h = zoomButton.getHeight();//按钮View自身高度
        int buttonSize = h - (SIZE_5DP * 2);//乘2是由于高度与top +bottom 引起的差异
        // Pixels per zoom step, by integer division. With a 400px view, a 60px button and 10px for
        // 5dp, buttonSize is 40 and zoomDivider is (400-40)/200 = 1. If the view is less than
        // 200px taller than buttonSize, this is 0 and no zoom is reported.
        zoomDivider = (ch - buttonSize) / 200;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Accepts a press only within buttonSize of the middle (160 to 240 in the
                // example). Returning false here means the rest of that gesture is not delivered
                // to this view.
                if (y < (ch / 2 - buttonSize) || y > (ch / 2 + buttonSize)) {
                    return false;
                }
                fristY = y;
                lineView.setVisibility(VISIBLE);
                zoomButton.setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 将按钮中心限制在View范围内
                if (y > (ch - buttonSize / 2)) {
                    y = ch - buttonSize / 2;
                }
                if (y < (buttonSize / 2)) {
                    y = buttonSize / 2;
                }
                // Distance above the middle sets the zoom. For example, y = 100 gives 200 - 100 =
                // 100, and 100 / 1 / 20 = 5, so dragging up gives positive values and dragging
                // down gives negative ones.
                float zoomYOffset = (ch / 2) - y;
                if (zoomDivider != 0) {
                    zoom = zoomYOffset / zoomDivider / 20f;
                }
                if (onZoomChangeListener != null) {
                    if (zoom != lastZoom) {
                        // Only the difference from lastZoom is sent, so the increments sent during
                        // one drag add up to its current zoom.
                        onZoomChangeListener.onZoomBy(zoom - lastZoom);
                    }
                }
                String zooomstr = "zoom : " + zoom + " zoomBy : " + (zoom - lastZoom);
                lastZoom = zoom;
                // Places the button as an h-by-h square centred on the clamped finger position.
                zoomButton.layout(0, y - (h / 2), h, y + (h / 2));
                oldY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting makes the next drag start from zero rather than from this drag's zoom.
                lastZoom = 0;
                lineView.setVisibility(GONE);
                zoomButton.setPressed(false);
                break;
        }
        return true;
    }

    public void refreshUI() {
        zoomButton.setImageDrawable(NaviUtils.loadDrawable(mContext, R.drawable.car_navi_zoom));
        lineView.setBackgroundColor(getResources().getColor(ThemeUtils.getThemeColorRes(mContext, R.color.tencent_car_navi_text)));
    }


    public interface OnZoomChangeListener {
        public void onZoomBy(float zoomBy);
    }

    public void setOnZoomChangeListener(OnZoomChangeListener onZoomChangeListener) {
        this.onZoomChangeListener = onZoomChangeListener;
    }
}
