/*
 * Contract for handling incoming IM commands, with one method per reply type, each given the
 * command and an output stream. It also has accessors for the listener that receives results and
 * for the sender used for outgoing commands.
 */
package com.belralor.library.im.internal.impl;

import com.belralor.library.im.callback.IMListener;
import com.belralor.library.im.internal.CommsSender;
import com.belralor.library.im.internal.IMCommand;

import java.io.OutputStream;

public interface IMessageHandler {
    void setIMListener(IMListener imListener);
    IMListener getIMListener();
    void setClientCommon(CommsSender clientCommon);
    void handleAuthAck(IMCommand imCommand, OutputStream outputStream);
    void handleSyncNotify(IMCommand imCommand, OutputStream outputStream);
    void handleSyncRet(IMCommand imCommand, OutputStream outputStream);
    void handleSendAck(IMCommand imCommand, OutputStream outputStream);
    void handlePingAck(IMCommand imCommand, OutputStream outputStream);
}
