/*
 * Fans each message out to the registered callbacks, delivering it either on the calling thread or
 * on the main thread depending on each callback's runOnUI flag.
 */
package com.belralor.library.msg;

import app.support.MainThreadUtils;

import java.util.ArrayList;
import java.util.List;

class MsgQueueHandler {
    private List<OnMsgCallback> msgCallbacks;

    public MsgQueueHandler() {
        this.msgCallbacks = new ArrayList<>();
    }

    public void addCallback(OnMsgCallback msgCallback) {
        if (msgCallbacks != null) {
            msgCallbacks.add(msgCallback);
        }
    }

    public void removeCallback(OnMsgCallback msgCallback) {
        if (msgCallbacks != null) {
            msgCallbacks.remove(msgCallback);
        }
    }

    public void doCallback(Msg msg) {
        // Iterating over a copy lets a callback add or remove callbacks while a message is being
        // dispatched without breaking this loop.
        for (final OnMsgCallback msgCallback : new ArrayList<>(msgCallbacks)) {
            if (msgCallback.runOnUI) {
                if (MainThreadUtils.isMainThread()) {
                    msgCallback.handleMessage(msg);
                } else {
                    // Posted callbacks run later, so they may receive the message after callbacks
                    // that ran inline on this thread.
                    MainThreadUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            msgCallback.handleMessage(msg);
                        }
                    });
                }
            } else {
                msgCallback.handleMessage(msg);
            }
        }
    }
}
