package app.main.core.keepalive.floatview.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * 浮窗的生命周期监听器
 */

public interface FloatViewListener {

    /**
     * 当悬浮窗的创建结果回调
     *
     * @param isCreated 是否创建成功
     * @param tag       当前悬浮窗标签
     * @param view      悬浮窗
     */
    void onCreatedResult(boolean isCreated, String tag, View view);

    /**
     * 当悬浮窗 hide 时候回调
     *
     * @param view 悬浮窗
     */
    void onHide(View view);

    /**
     * 当悬浮窗 show 时候回调
     *
     * @param view 悬浮窗
     */
    void onShow(View view);

    /**
     * 当悬浮窗消失时回调
     */
    void dismiss();

    /**
     * 当 touch 时触发事件回调
     *
     * @param view  悬浮窗
     * @param event touch 事件
     */
    void onTouchEvent(View view, MotionEvent event);

    /**
     * 当悬浮窗拖动时触发回调
     *
     * @param view  悬浮窗
     * @param event touch 事件
     */
    void onDrag(View view, MotionEvent event);

    /**
     * 当悬浮窗拖动结束以后触发回调
     *
     * @param view 悬浮窗
     */
    void onDragEnd(View view);
}
