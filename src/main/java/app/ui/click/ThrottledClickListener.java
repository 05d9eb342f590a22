/*
 * Forwards a click to onThrottledClick only when at least intervalMillis, 1000 by default, have
 * passed since the last forwarded click. Example: clicks at t, t+400 and t+1000 ms forward the
 * first and third.
 */
package app.ui.click;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public long lastClickTime;
    public int intervalMillis = 1000;

    public void setIntervalMillis(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public abstract void onThrottledClick(View view);

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - this.lastClickTime >= intervalMillis) {
            this.lastClickTime = currentTime;
            this.onThrottledClick(view);
        }

    }
}
