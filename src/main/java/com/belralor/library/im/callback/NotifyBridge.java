/*
 * Hook the receiver calls once its reading loop ends on a closed connection.
 */
package com.belralor.library.im.callback;

public interface NotifyBridge {

    void notifyClose();
}
