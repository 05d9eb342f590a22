/*
 * Keeps a concurrent set of call-state listeners, using each listener as both key and value, and
 * fans events out to all of them. Every dispatch goes through forEachListener, whose iterator is
 * weakly consistent. Listeners can therefore be added or removed during a dispatch without an
 * exception, though a dispatch already under way may or may not reach them.
 */
package app.listener;

import androidx.core.util.Consumer;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ListenerRegistry {
    /**
     * Adding an equal listener again keeps a single entry, because it maps to the same key.
     */
    public final ConcurrentHashMap<CallStateListener, CallStateListener> listeners =
            new ConcurrentHashMap<>();

    public void addListener(CallStateListener listener) {
        if (listener != null) {
            listeners.put(listener, listener);
        }
    }

    public void removeListener(CallStateListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void stopAll() {
        forEachListener(CallStateListener::onStop);
    }

    public void clearListeners() {
        listeners.clear();
    }

    public void startAll() {
        forEachListener(CallStateListener::onStart);
    }

    public final void forEachListener(Consumer<CallStateListener> action) {
        Iterator<Map.Entry<CallStateListener, CallStateListener>> iterator =
                listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            CallStateListener listener = iterator.next().getValue();
            if (listener == null) {
                iterator.remove();
                continue;
            }
            // An exception thrown by one listener ends the loop, so the listeners after it miss
            // that event.
            action.accept(listener);
        }
    }

    public void dispatchInt(int value) {
        forEachListener(l -> {
            l.onIntEvent(value);
        });
    }

    public void dispatchBoolean(boolean value) {
        forEachListener(l -> {
            l.onBooleanEvent(value);
        });
    }
}
