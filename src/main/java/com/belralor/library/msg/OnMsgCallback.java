/*
 * Message receiver; runOnUI defaults to false and is set by the chainable runOnUI, which returns
 * this.
 */
package com.belralor.library.msg;

public abstract class OnMsgCallback {
    boolean runOnUI;

    public OnMsgCallback() {
    }

    public OnMsgCallback runOnUI(boolean runOnUI) {
        this.runOnUI = runOnUI;
        return this;
    }


    public abstract void handleMessage(Msg msg);
}
