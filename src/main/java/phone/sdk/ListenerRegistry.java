/*
 * Keeps a concurrent set of StateListener objects and fans state changes out to them. Each
 * listener is stored as both the key and the value of a ConcurrentHashMap, so adding an equal
 * listener twice keeps one entry. Add, remove and notify may run from different threads.
 */
package phone.sdk;

import androidx.core.util.Consumer;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ListenerRegistry implements PhoneListener {

    public final ConcurrentHashMap<StateListener, StateListener> listeners = new ConcurrentHashMap<>();

    /**
     * 添加全局监听器
     */
    public void addListener(StateListener listener) {
        if (listener != null) {
            listeners.put(listener, listener);
        }
    }

    /**
     * 移除全局监听器
     */
    public void removeListener(StateListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * 清空所有监听器
     */
    public void clearListeners() {
        listeners.clear();
    }

    /**
     * 通知所有监听器状态变更
     */
    public void notifyStateChanged(boolean loginState, boolean inConference) {
        forEachListener(l -> l.onStateChanged(loginState, inConference));
    }

    /**
     * Runs action for each stored listener on the calling thread. The iterator is weakly
     * consistent, so listeners added or removed during the walk may or may not be visited, and no
     * ConcurrentModificationException is thrown.
     */
    public final void forEachListener(Consumer<StateListener> action) {
        Iterator<Map.Entry<StateListener, StateListener>> it = listeners.entrySet().iterator();
        while (it.hasNext()) {
            StateListener l = it.next().getValue();
            if (l == null) {
                it.remove();
            } else {
                action.accept(l);
            }
        }
    }

    /**
     * Empty PhoneListener implementation; notifying this registry's listeners goes through
     * notifyStateChanged instead.
     */
    public void onStateChanged(boolean loginState, boolean inConference) {

    }
}
