/*
 * Watches the activity's content view for global layout passes and infers soft keyboard visibility
 * from the height of the window's visible display frame. The first non-zero height is kept as the
 * keyboard-hidden baseline. Each later height change reports whether the height is below that
 * baseline and by how much. The constructor registers the layout listener, and
 * removeLayoutListener unregisters it.
 */
package app.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final static String TAG = "ListenerHandler";
    public View contentView;//decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
    public int lastHeight;//上次记录的可见区域高度
    public Rect visibleRect = new Rect();
    public Activity activity;
    public int baseHeight;
    public OnKeyboardChangeListener listener;

    /**
     * With a null activity every field stays null and nothing is registered, so onGlobalLayout is
     * never called and the listener is never notified.
     */
    public SoftKeyboardListener(Activity activity) {
        if (activity == null) {
            return;
        }
        this.activity = activity;
        contentView = findContentView(this.activity);
        if (contentView != null) {
            addLayoutListener();
        }
    }

    private View findContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);//id为content的FrameLayout就是windowContentFrameLayout
    }

    private void addLayoutListener() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * The decor view fills the shared visibleRect with the window's visible display frame. If the
     * activity or its window is null, the rect keeps its last value, which has height 0 before the
     * first fill.
     */
    private int getVisibleHeight() {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRect);
        }
        return visibleRect.height();
    }


    @Override
    public void onGlobalLayout() {
        // A zero height means no frame has been measured yet. It is skipped so that it never
        // becomes the baseline.
        int height = getVisibleHeight();
        if (height == 0) {
            return;
        }
        // The first non-zero height becomes the keyboard-hidden baseline. It is raised later if a
        // taller visible height is seen.
        if (lastHeight == 0) {
            lastHeight = height;//高度变化才回调此接口，只记录一次。
            baseHeight = height;
            return;
        }
        // Layout passes that leave the height unchanged produce no callback. Only a change from
        // the last seen height notifies the listener.
        if (lastHeight != height) {
            if (height > baseHeight) {
                baseHeight = height;
            }
            // Any height below the baseline counts as a shown keyboard, with no minimum
            // difference.
            boolean hasKeyboard = baseHeight != height;
            // E.g. baseline 1920 and visible height 1100 give 820. A height above the baseline
            // becomes the new baseline.
            int keyboardHeight = baseHeight == height ? 0 : baseHeight - height;//获取键盘高度
            lastHeight = height;
            if (listener != null) {
                listener.onKeyboardChanged(hasKeyboard, keyboardHeight);
            }
        }

    }

    public void setListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }

    /**
     * removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN). On older versions this
     * method removes nothing.
     */
    public void removeLayoutListener() {
        if (contentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public interface OnKeyboardChangeListener {
        void onKeyboardChanged(boolean show, int keyboardHeight);
    }

}
