/*
 * Routes integer message codes to callbacks through one shared instance. register reads the @OnMsg
 * fields of an object by reflection and files each callback under every code it lists; sendMsg
 * finds that code's queue and passes it a new Msg. Queues are created lazily and keep their
 * callbacks until unRegister or clearAllMsg runs.
 */
package com.belralor.library.msg;

import android.util.SparseArray;

import java.lang.reflect.Field;

/**
 * 消息处理入口
 */
public class MsgHelper {

    /**
     * One queue per code, added the first time register or getHandler asks for that code.
     */
    private SparseArray<MsgQueueHandler> handlerQueue;

    /**
     * Holder class: INSTANCE is built only when getInstance first loads it, with no explicit
     * locking.
     */
    private static final class Singleton {
        private static final MsgHelper INSTANCE = new MsgHelper();
    }


    private MsgHelper() {
        handlerQueue = new SparseArray<>();
    }

    public static MsgHelper getInstance() {
        return MsgHelper.Singleton.INSTANCE;
    }

    public void register(Object object) {
        Field[] fields = object.getClass().getDeclaredFields();
        if (fields != null && fields.length > 0) {
            int[] msgs;
            boolean runOnUI;
            for (Field field : fields) {
                OnMsg onMsgAnnotation = field.getAnnotation(OnMsg.class);
                if (onMsgAnnotation != null) {
                    // Lets field.get read private fields.
                    field.setAccessible(true);
                    msgs = onMsgAnnotation.msgs();
                    runOnUI = onMsgAnnotation.runOnUI();
                    Object onMessgeCallbackObj;
                    try {
                        onMessgeCallbackObj = field.get(object);
                        if (onMessgeCallbackObj instanceof OnMsgCallback) {
                            register(msgs, ((OnMsgCallback) onMessgeCallbackObj)
                                    .runOnUI(runOnUI));
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


    }

    private void register(int[] msgs, OnMsgCallback msgCallback) {
        MsgQueueHandler queue;
        for (int cmd : msgs) {
            queue = getHandler(cmd);
            queue.addCallback(msgCallback);
        }

    }

    /**
     * Removes one occurrence of each annotated callback per listed code; codes without a queue are
     * skipped.
     */
    public void unRegister(Object object) {
        Field[] fields = object.getClass().getDeclaredFields();
        if (fields != null && fields.length > 0) {
            int[] msgs;
            for (Field field : fields) {
                OnMsg onMsgAnnotation = field.getAnnotation(OnMsg.class);
                if (onMsgAnnotation != null) {
                    field.setAccessible(true);
                    msgs = onMsgAnnotation.msgs();
                    Object onMessgeCallbackObj;
                    try {
                        onMessgeCallbackObj = field.get(object);
                        if (onMessgeCallbackObj instanceof OnMsgCallback) {
                            unRegister(msgs, (OnMsgCallback) onMessgeCallbackObj);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void unRegister(int[] msgs, OnMsgCallback msgCallback) {
        MsgQueueHandler queue;
        for (int cmd : msgs) {
            queue = handlerQueue.get(cmd);
            if (queue != null) {
                queue.removeCallback(msgCallback);
            }
        }

    }

    public void sendMsg(int cmd) {
        sendMsg(cmd, null);
    }

    public void sendMsg(int cmd, Object data) {
        // With no queue the message is dropped before any Msg is built.
        MsgQueueHandler queue = handlerQueue.get(cmd);
        if (queue != null) {
            Msg msg = Msg.newInstance(cmd, data);
            queue.doCallback(msg);
        }
    }

    public MsgQueueHandler getHandler(int cmd) {
        MsgQueueHandler queue = handlerQueue.get(cmd);
        if (queue == null) {
            queue = new MsgQueueHandler();
            handlerQueue.put(cmd, queue);
        }
        return queue;
    }

    /**
     * 会清空所有队列消息
     */
    public void clearAllMsg() {
        // This also drops every registration, so objects must register again to receive messages.
        handlerQueue.clear();
    }

}
