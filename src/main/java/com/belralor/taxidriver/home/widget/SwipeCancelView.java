/*
 * Watches every touch gesture passing through the layout and reports an upward swipe to a
 * SwipeListener. dispatchTouchEvent records where a gesture began and compares it with where it
 * ends. onTouchEvent tells the listener about any touch that reaches the layout itself.
 */
package com.belralor.taxidriver.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.util3.DebugLog;

/**
 * 向上滑动取消布局
 */
public class SwipeCancelView extends LinearLayout {

    public interface SwipeListener {
        void onTouch();

        void onSwipeUp();
    }

    public float downX;
    public float downY;

    public SwipeListener listener;

    public SwipeCancelView(Context context) {
        this(context, null);
    }

    public SwipeCancelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCancelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DebugLog.logVerbose("action    " + ev.getAction());
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float upX = ev.getX();
            float upY = ev.getY();
            // It counts as a swipe up only when the finger rose over 30 px and more than it moved
            // sideways: down at y 200 and up at y 150 with 20 px sideways passes.
            if((downY - upY) > 30 && ((downY - upY) > (Math.abs(downX - upX)))){
                if (listener != null) {
                    listener.onSwipeUp();
                    // The swipe's up event is consumed, so children never see it. Without a
                    // listener it is dispatched normally.
                    return true;
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (listener != null) {
            listener.onTouch();
        }

        // Always claiming the event keeps the rest of the gesture coming here after a down that no
        // child took.
        return true;
    }
}
