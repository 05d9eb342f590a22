/*
 * A RelativeLayout that records where the most recent press and release happened, both relative to
 * itself and relative to the screen. The coordinates are captured in dispatchTouchEvent before the
 * event reaches children, and the event is then passed on unchanged. The getters expose the four
 * stored arrays directly for callers to read after a tap.
 */
package com.belralor.taxidriver.login;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

public class AdMonitorTouchRelativeLayout extends RelativeLayout {
    /**
     * Each array holds {x, y}; -999 is the value left in place until the matching touch arrives.
     */
    public float[] selfDownTouchPoint = new float[]{-999f, -999f};
    public float[] screenDownTouchPoint = new float[]{-999f, -999f};
    public float[] selfUpTouchPoint = new float[]{-999f, -999f};
    public float[] screenUpTouchPoint = new float[]{-999f, -999f};

    public AdMonitorTouchRelativeLayout(Context context) {
        super(context);
    }

    public AdMonitorTouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdMonitorTouchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdMonitorTouchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getAction is compared directly, so only the primary pointer's down and up match;
        // secondary pointer actions carry index bits and fall to default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selfDownTouchPoint[0] = event.getX();
                selfDownTouchPoint[1] = event.getY();
                // Raw coordinates are screen-relative, while getX/getY are relative to this
                // layout.
                screenDownTouchPoint[0] = event.getRawX();
                screenDownTouchPoint[1] = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                selfUpTouchPoint[0] = event.getX();
                selfUpTouchPoint[1] = event.getY();
                screenUpTouchPoint[0] = event.getRawX();
                screenUpTouchPoint[1] = event.getRawY();
                break;
            default:
                break;
        }
        // Recording happens here, before interception or children, so points are saved even when a
        // child consumes the event.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 对应AdMonitorTouchRelativeLayout的点击后松手的位置（RelativeLayout内相对于其左上角位置）
     */
    public float[] getSelfUpTouchPoint() {
        // Returns the stored array itself: later touches overwrite its contents, and writes by the
        // caller change the recorded point.
        return selfUpTouchPoint;
    }

    /**
     * 对应screen（屏幕左上角）松手的位置（相对于屏幕左上角位置）
     */
    public float[] getScreenUpTouchPoint() {
        return screenUpTouchPoint;
    }

    /**
     * 对应AdMonitorTouchRelativeLayout的按下的位置（RelativeLayout内相对于其左上角位置）
     */
    public float[] getSelfDownTouchPoint() {
        return selfDownTouchPoint;
    }

    /**
     * 对应screen（屏幕左上角）按下的位置（相对于屏幕左上角位置）
     */
    public float[] getScreenDownTouchPoint() {
        return screenDownTouchPoint;
    }
}
