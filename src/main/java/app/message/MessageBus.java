package app.message;

import android.util.SparseArray;

import java.lang.reflect.Field;

/**
 * -----------------------------------------------------
<pre>
  MessageBus FrameWork
  |
  |---- `Subscriber`: Use <code>@Subscribe(msgs = {@link MessageTypes})</code> to SubScribe
  |
  |---- `Publisher`: Use <code>MessageBus.getInstance().post(msgType, payload)</code> to notify
</pre>
 * -----------------------------------------------------
 *
 */
public class MessageBus {

    /**
     * Container of msg handlers, contain msg type and it's listeners
     */
    public SparseArray<MessageTopic> handlers = new SparseArray<>();

    /**
     * INSTANCE is built on the first getInstance call, and JVM class initialisation runs it once.
     * The constructor is public, so other buses with separate handlers can still exist.
     */
    public static final class InstanceHolder {
        public static final MessageBus INSTANCE = new MessageBus();

        public static MessageBus get() {
            return INSTANCE;
        }
    }

    public static MessageBus getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Test whether has subscriber for special type
     */
    public boolean hasListeners(short type) {
        // The short is widened to int, so it finds the same key that post(int) uses. Topics are
        // never removed, so an empty one has to count as having no listeners.
        MessageTopic handlers = this.handlers.get(type);
        return handlers != null && !handlers.isEmpty();
    }

    /**
     * The shared instance is available through getInstance().
     */
    public MessageBus() {
    }

    /**
     * UnRegister the instance from the bus, which was registered before by {@link #register(Object)}
     *
     * @param o the instance to remove, which need to be unregistered
     */
    public void unregister(Object o) {
        // getDeclaredFields skips inherited fields, so @Subscribe fields declared in a superclass
        // are never unregistered here.
        Field[] declaredFields = o.getClass().getDeclaredFields();
        if (declaredFields != null && declaredFields.length > 0) {
            for (Field f : declaredFields) {
                Subscribe annotation = f.getAnnotation(Subscribe.class);
                if (annotation != null) {
                    f.setAccessible(true);
                    int[] msgTypes = annotation.msgs();
                    try {
                        // Removes whatever the field holds now. If the field was reassigned after
                        // register, the first listener stays subscribed.
                        Object o1 = f.get(o);
                        if (o1 instanceof MessageListener) {
                            MessageListener m = (MessageListener) o1;
                            removeListener(msgTypes, m);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Register the object's {@link Subscribe} fields as {@link MessageListener}
     *
     * @param o the instance to register
     */
    public void register(Object o) {
        Field[] declaredFields = o.getClass().getDeclaredFields();
        if (declaredFields != null && declaredFields.length > 0) {
            for (Field f : declaredFields) {
                Subscribe annotation = f.getAnnotation(Subscribe.class);
                if (annotation != null) {
                    // Needed because subscriber fields are usually private, as in the Subscribe
                    // example.
                    f.setAccessible(true);
                    int[] msgTypes = annotation.msgs();
                    boolean runOnUI = annotation.runOnUI();
                    try {
                        Object o1 = f.get(o);
                        // A null or non-listener field value fails instanceof and is skipped
                        // without any error.
                        if (o1 instanceof MessageListener) {
                            MessageListener m = (MessageListener) o1;
                            // setRunOnUi changes the shared listener object, so the last register
                            // decides its thread for all of its topics. Registering twice adds it
                            // twice and delivers each message twice.
                            addListener(msgTypes, m.setRunOnUi(runOnUI));
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Remove a listener from the bus, it listens an array of type
     *
     * @param msgTypes Array of msg types
     * @param listener Wrapper of message handler
     */
    private void removeListener(int[] msgTypes, MessageListener listener) {
        for (int msgType : msgTypes) {
            MessageTopic handlers = this.handlers.get(msgType);
            if (handlers != null) {
                handlers.removeListener(listener);
            }
        }
    }

    /**
     * Add a listener to the bus, listens an array of type
     *
     * @param msgTypes Array of msg types
     * @param listener Wrapper of message handler
     */
    private void addListener(int[] msgTypes, MessageListener listener) {
        for (int msgType : msgTypes) {
            // A topic is created here on first subscription and is kept even after its last
            // listener is removed.
            MessageTopic handlers = getOrCreateTopic(msgType);
            handlers.addListener(listener);
        }
    }

    /**
     * Post an empty message to the bus
     */
    public void postEmpty(int msgType) {
        post(msgType, null);
    }

    /**
     * Post a message to the bus
     */
    public void post(int msgType, Object payload) {
        // With no topic for the type, the post is dropped and no Message2 is created. Listeners
        // with runOnUi false run on the caller's thread before post returns.
        MessageTopic handlers = this.handlers.get(msgType);
        if (handlers != null) {
            handlers.dispatch(Message2.create(msgType, payload));
        }
    }

    /**
     * Get exists registered msg type Topic, if not exists, create a new one
     *
     * @param msgType msg types which need to subscribe
     * @return BUS topic to handle the msgType
     */
    public MessageTopic getOrCreateTopic(int msgType) {
        MessageTopic msgHandler = handlers.get(msgType);
        if (msgHandler == null) {
            msgHandler = new MessageTopic();
            handlers.put(msgType, msgHandler);
        }
        return msgHandler;
    }

    /**
     * Clear the handlers of one message type
     */
    public void clear(int msgType) {
        handlers.remove(msgType);
    }

    /**
     * Clear all bus handlers
     */
    public void clear() {
        handlers.clear();
    }

}
