/*
 * Detects the soft keyboard by comparing a view's bottom edge with the window's visible frame on
 * each layout pass, and reports show or hide to the callback. The constructor only builds the
 * listener; addListener and removeListener attach and detach it on the activity's content view.
 */
package app.ad.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightObserver {

    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public int viewHeight;
    public Activity activity;

    public interface KeyboardCallback {

        void onKeyboardChanged(boolean show, int height);
    }

    public KeyboardCallback callback;

    public int keyboardHeight;

    public void setCallback(KeyboardCallback callback) {
        this.callback = callback;
    }

    public void removeListener() {
        View contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }

    public void addListener() {
        View contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public KeyboardHeightObserver(final Activity activity, final View view) {
        if (activity == null || view == null) {
            return;
        }
        int[] location = new int[2];
        this.activity = activity;

        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);//窗口可见区域
                view.getLocationInWindow(location);//当前view在窗口中的位置
                viewHeight = view.getHeight();
                // Gap between the view's bottom in window coordinates and the bottom of the
                // visible frame. For example, a view at y 0 with height 2000 and a visible bottom
                // of 1200 gives 800.
                int keyboardHeightNew = viewHeight + location[1] - r.bottom;
                if (keyboardHeightNew != keyboardHeight) {//高度变了，键盘的弹起或者隐藏
                    // Changes of 60 or less are ignored but still stored below, so each pass
                    // compares with the previous pass. The stored value starts at 0.
                    if (Math.abs(keyboardHeightNew - keyboardHeight) > 60) {//变化超过60才处理，忽略小幅偏差

                        // In that example 800 exceeds 200 and reports shown; a visible bottom back
                        // at 2000 gives 0 and reports hidden.
                        if (keyboardHeightNew <= 200) {// 差值不超过200，视为键盘隐藏
                            if (callback != null)
                                callback.onKeyboardChanged(false, keyboardHeightNew);
                        } else {// 差值超过200，视为键盘弹起
                            if (callback != null)
                                callback.onKeyboardChanged(true, keyboardHeightNew);
                        }
                    }
                }
                keyboardHeight = keyboardHeightNew;
            }
        };
    }
}
