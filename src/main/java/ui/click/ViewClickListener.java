/*
 * Click listener bound to one fixed position that forwards each click, with that position and the
 * clicked view, to a ClickCallback, so one callback can serve many list items.
 */
package ui.click;

import android.view.View;

/**
 * 把点击事件连同位置一起转发给回调
 */
public final class ViewClickListener
        implements View.OnClickListener {
    /**
     * 实际的点击事件监听Listener
     */
    public final ClickCallback listener;
    /**
     * 点击的Item位置
     */
    public final int position;

    public ViewClickListener(final ClickCallback listener, final int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // Passes the position captured at construction, not one looked up at click time.
        listener.onItemClick(position, v);
    }

    public interface ClickCallback {
        /**
         * 页面Item点击事件
         *
         * @param position Item所在位置
         * @param view     Item布局视图
         */
        void onItemClick(int position, View view);
    }
}
