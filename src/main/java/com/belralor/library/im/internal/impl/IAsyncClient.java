/*
 * Contract for the asynchronous IM client: it takes connect options, connects and disconnects,
 * sends commands with or without a callback, and clears a sync key. CODE_SUCCESS equals the code 1
 * that AuthAck and SendAck treat as success.
 */
package com.belralor.library.im.internal.impl;

import com.belralor.library.im.callback.IMCallback;
import com.belralor.library.im.internal.ConnectOptions;
import com.belralor.library.im.internal.IMCommand;
import com.belralor.library.im.internal.IMException;

public interface IAsyncClient {
    int CODE_SUCCESS = 1;
    void setConnectOptions(ConnectOptions options);
    void send(IMCommand imCommand);
    void send(IMCommand imCommand, IMCallback callback);
    void connect();
    void disConnect() throws IMException;
    void cleanSynckey(String synckey);
    boolean isConnected();
}
