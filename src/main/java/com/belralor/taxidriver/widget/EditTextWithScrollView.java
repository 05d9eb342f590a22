/*
 * An edit field that scrolls its own text inside a scrolling parent and hands the gesture back to
 * the parent at the text's top or bottom edge. onTouchEvent claims touches while the text can
 * scroll, and onScrollChanged marks the edge. dispatchTouchEvent then turns the rest of that
 * gesture into a cancel until the next finger down.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextWithScrollView extends AppCompatEditText {

    public boolean scrolledToEdge = false;
    public int scrollRange;

    public EditTextWithScrollView(Context context) {
        super(context);
        init();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

    }

    private boolean canScroll() {
        int scrollY = getScrollY();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Example: a layout 500 px tall in a 200 px view with 20 px top and bottom padding gives
        // 160 px visible and a range of 340. The result is also stored for onScrollChanged.
        scrollRange = getLayout().getHeight() - height;
        if (scrollRange == 0) {
            return false;
        }
        return (scrollY > 0 || scrollY < scrollRange - 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            scrolledToEdge = false;
        }
        if (scrolledToEdge) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        // scrollRange holds the value from the last canScroll call, which is 0 before any touch.
        if (vert == scrollRange || vert == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            scrolledToEdge = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        if (canScroll()) {
            if (!scrolledToEdge) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return result;
    }
}
