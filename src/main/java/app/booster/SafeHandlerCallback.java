/*
 * Runs a handler's own message handling and discards runtime exceptions. Returning true stops
 * Handler from handling the message a second time.
 */
package app.booster;

import android.os.Handler;
import android.os.Message;

public class SafeHandlerCallback implements Handler.Callback {
    public final Handler handler;

    public SafeHandlerCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean handleMessage(Message message) {
        try {
            handler.handleMessage(message);
        } catch (RuntimeException re) {
        }
        return true;
    }
}
