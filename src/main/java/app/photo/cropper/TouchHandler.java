/*
 * Turns single-finger MotionEvents into down, move and up callbacks, passing each move as the
 * previous point plus the delta since the last event. dragging is set on down, and cleared on up
 * or on any event that cannot be handled.
 */
package app.photo.cropper;

import android.graphics.PointF;
import android.view.MotionEvent;

public class TouchHandler {

    // 触摸阈值
    public static final float MOVE_THRESHOLD = 0.05f;
    // 事件回调
    public TouchCallback callback;
    // 最新的点
    public PointF lastPoint = new PointF(0, 0);
    // 正在拖动
    public boolean dragging = false;

    public void setCallback(TouchCallback callback) {
        this.callback = callback;
    }

    public boolean handleTouchEvent(MotionEvent event) {
        // Events with more than one pointer, or with no callback, are refused and end any drag.
        if (this.callback != null && event.getPointerCount() == 1) {
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            // 手指按下
            if (action == MotionEvent.ACTION_DOWN) {
                this.callback.onTouchDown(event.getX(), event.getY());
                this.dragging = true;
            } else if (action == MotionEvent.ACTION_UP) {
                // 手指离开屏幕
                this.callback.onTouchUp(event.getX(), event.getY());
                this.dragging = false;
            } else if (!(!this.dragging || action != MotionEvent.ACTION_MOVE) && (Math.abs(this.lastPoint.x - event.getX()) > MOVE_THRESHOLD ||
                    Math.abs(this.lastPoint.y - event.getY()) > MOVE_THRESHOLD)) {
                // 拖动
                this.callback.onTouchMove(this.lastPoint.x, this.lastPoint.y, event.getX() - this.lastPoint.x, event.getY() - this.lastPoint.y);
            }
            // 当前点坐标
            this.lastPoint.set(event.getX(), event.getY());
            return true;
        }
        this.dragging = false;
        return false;
    }

    /**
     * 触摸事件回调
     */
    public interface TouchCallback {
        void onTouchDown(float x, float y);

        void onTouchMove(float originX, float originY, float deltaX, float deltaY);

        void onTouchUp(float x, float y);
    }
}
