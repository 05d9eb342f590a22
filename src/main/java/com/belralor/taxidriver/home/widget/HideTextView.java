/*
 * A text view that sends every touch through a gesture detector and reports single taps to one
 * TapListener, both as a plain click and with the matching down and up events. Taps that come less
 * than clickInterval milliseconds after the last reported tap are dropped but still consumed. A
 * copy of each down event is stored so it can be paired with the later up event. The view also
 * takes itself out of find-by-text results.
 */
package com.belralor.taxidriver.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

public class HideTextView extends AppCompatTextView {

    public GestureDetector gestureDetector;
    public long lastClickTime;
    /**
     * Minimum gap in milliseconds between reported taps; with taps at 5000 and 5600 the second is
     * dropped because 600 < 1000.
     */
    public int clickInterval = 1000;
    public TapListener clickListener;
    public MotionEvent lastDownEvent;

    public interface TapListener {
        void onClick(View view);

        void onClickWithDown(MotionEvent downEvent, MotionEvent upEvent);
    }

    public HideTextView(Context context) {
        this(context, null);
    }

    public HideTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HideTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestureDetector();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent is never called, so the text view's own click and selection handling
        // does not run here.
        return gestureDetector.onTouchEvent(event);
    }


    private void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // A copy is kept because the dispatched event may be recycled before onClickWithDown
            // receives it.
            lastDownEvent = MotionEvent.obtain(e);
            // Without a listener the down is not claimed, so the rest of the gesture is not
            // delivered to this view.
            return clickListener != null;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (clickListener == null) {
                return false;
            }
            if (!HideTextView.this.isEnabled()) {
                return false;
            }
            long clickTime = System.currentTimeMillis();
            if (clickTime - lastClickTime >= clickInterval) {
                lastClickTime = clickTime;
                clickListener.onClick(HideTextView.this);
                clickListener.onClickWithDown(lastDownEvent, e);
            }
            return true;
        }
    };

    /**
     * This overloads rather than overrides View.setOnClickListener, so a listener set through the
     * inherited method is not reached from this touch path.
     */
    public void setOnClickListener(TapListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void findViewsWithText(ArrayList<View> outViews, CharSequence searched, int flags) {
        if (outViews != null) {
            outViews.remove(this); //按文字查找时不返回此控件
        }
    }

    @Override
    public CharSequence getText() {
        return super.getText();
    }
}
