package app.booster;

import android.os.HandlerThread;

/** A HandlerThread named with the prefix of the class that made it. */
public class TracedHandlerThread extends HandlerThread {

    public TracedHandlerThread(String name, String prefix) {
        super(NamedThread.makeName(name, prefix));
    }

    public TracedHandlerThread(String name, int priority, String prefix) {
        super(NamedThread.makeName(name, prefix), priority);
    }
}
