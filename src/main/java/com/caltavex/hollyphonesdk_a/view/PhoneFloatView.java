/*
 * A draggable overlay that shows the elapsed call time, counted from the session's start time like
 * the call page. The constructor starts the chronometer, and onDetachedFromWindow stops it. While
 * the view is attached as a window, onTouchEvent moves it by the finger's raw-screen offset from
 * the touch-down point and writes the new position to the static floatX/floatY.
 */
package com.caltavex.hollyphonesdk_a.view;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import app.helper.RtcManager;
import app.model2.CallInfo;

/**
 * Floating view of a connected HollyPhone call: shows the call time and can be dragged; its place
 * is kept in floatX/floatY for the next view (AppHelper.createFloatLayoutParams reads them).
 */
public class PhoneFloatView extends LinearLayout {

    /**
     * These are static, so the position outlives this view and is shared by every instance.
     */
    public static int floatX;
    public static int floatY;

    public final Chronometer chronometer;
    private float downRawX, downRawY;
    private int downX, downY;

    public PhoneFloatView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        chronometer = new Chronometer(context);
        addView(chronometer);
        CallInfo session = RtcManager.getInstance().getSession();
        long started = session != null && session.getStartTime() > 0 ? session.getStartTime() : System.currentTimeMillis();
        // Example: a start 30 000 ms ago gives base = elapsedRealtime − 30 000, and the display
        // starts at 00:30.
        chronometer.setBase(SystemClock.elapsedRealtime() - (System.currentTimeMillis() - started));
        chronometer.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dragging needs window params; inside an ordinary layout the view falls back to default
        // touch handling.
        if (!(getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return super.onTouchEvent(event);
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downRawX = event.getRawX();
            downRawY = event.getRawY();
            downX = params.x;
            downY = params.y;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: down at raw (100, 300) with params (20, 40), then a move to (150, 280),
            // gives x = 70 and y = 20.
            params.x = floatX = downX + (int) (event.getRawX() - downRawX);
            params.y = floatY = downY + (int) (event.getRawY() - downRawY);
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(this, params);
        }
        // Returning true for every event keeps the MOVE events of a gesture coming after its DOWN.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        chronometer.stop();
        super.onDetachedFromWindow();
    }
}
