package com.belralor.library.im.callback;

import com.belralor.library.im.internal.IMException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Callback interface for delivery of asynchronous IM operations.
 *
 */
public interface IMCallback {

    int CALLBACK_CONNECTION = 0;

    int CALLBACK_AUTH = 1;

    int CALLBACK_SEND = 2;

    /**
     * Source-only marker for callbackType parameters. It lists no allowed values, so the compiler
     * accepts any int, not just the CALLBACK_* constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CallbackType {
    }

    /**
     * This method is called when IM client has processed this operation successfully
     */
    void onSuccess(@CallbackType int callbackType, int opSeq, long timestamp);

    /**
     * This method is called when IMclient has failed to deliver the message
     * @param exception the reason of failure to deliver the message
     */
    void onFailed(@CallbackType int callbackType, int opSeq, IMException exception);
}
