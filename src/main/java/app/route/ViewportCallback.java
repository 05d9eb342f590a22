package app.route;

import android.graphics.Rect;

/**
 * Receives a view's visibility changes and the screen rect it occupies.
 */
public interface ViewportCallback {
    /**
     * view显示在了屏幕上
     */
    void onShow();

    /**
     * view在屏幕上的区域
     *
     * @param viewport view在屏幕上的区域，左上右下四个值
     */
    void onViewportChanged(Rect viewport);

    /**
     * view隐藏了
     */
    void onHide();

}
