package c.g.c.p.a;

import android.os.MessageQueue;

import com.belralor.taxidriver.setting.activity.JsonViewActivity;

/**
 * Once the JSON page is idle after opening, its tree starts at the top row. Runs once.
 */
public class JsonViewIdleHandler implements MessageQueue.IdleHandler {
    private final JsonViewActivity activity;

    public JsonViewIdleHandler(JsonViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean queueIdle() {
        if (activity.jsonView != null) {
            activity.jsonView.scrollToPosition(0);
        }
        return false;
    }
}
