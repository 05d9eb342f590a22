package app.message;

import app.support.MainThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Msg Topic defines, it's a message dispatcher
 *
 */
public class MessageTopic {

    /**
     * Listeners of messages, it's listen for a special message type.<br/>
     * <li>It's a data set, add, remove, dispatch</li>
     */
    public List<MessageListener> listeners = new ArrayList<>();

    /**
     * Append listener to the queue
     */
    public void addListener(MessageListener listener) {
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    /**
     * Remove listener from the queue
     */
    public void removeListener(MessageListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Dispatch msg to all subscribers
     */
    public void dispatch(final Message2 msg) {
        // Iterates a copy, so a listener may add or remove listeners of this topic inside a
        // synchronous onMessage.
        for (final MessageListener handler : new ArrayList<>(listeners)) {
            if (handler.runOnUi) {
                // On the main thread, UI listeners run inline in list order. From other threads
                // they run later, after post has returned and after the non-UI listeners.
                if (MainThreadUtils.isMainThread()) {
                    handler.onMessage(msg);
                } else {
                    MainThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            handler.onMessage(msg);
                        }
                    });
                }
            } else {
                handler.onMessage(msg);
            }
        }
    }

    /**
     * Check if the dispatcher is empty
     */
    public boolean isEmpty() {
        return listeners == null || listeners.isEmpty();
    }

}
