/*
 * Reads framed packets from a socket on its own thread and hands each one with a good magic to an
 * IMessageHandler according to its command type. Each frame is a 4-byte length, a 1-byte magic, a
 * 2-byte version, a 4-byte opSeq and a 2-byte type, then the body. Handlers get the decoded
 * IMCommand and the socket's output stream so they can reply. A length outside the allowed range
 * closes the session through notifyClose, while a wrong magic only skips that frame. start() must
 * be called once to begin reading, and stop() closes the streams, which makes the blocked read
 * fail and end the loop.
 */
package com.belralor.library.im.internal;

import com.belralor.library.im.callback.NotifyBridge;
import com.belralor.library.im.internal.command.CommandCode;
import com.belralor.library.im.internal.impl.IMessageHandler;
import com.belralor.library.util.LogUtil;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class CommsReceiver implements Runnable {

    private Socket socket;
    private Thread receiveThread;
    /**
     * Receives every decoded frame and also supplies the listener that is told about connection
     * loss.
     */
    private IMessageHandler messageHandler;

    /**
     * Optional, but while it is null notifyClose does nothing, so neither the bridge nor the
     * listener hears that the connection closed.
     */
    private NotifyBridge notifyBridge;

    public CommsReceiver(Socket socket, IMessageHandler messageHandler) {
        this.socket = socket;
        // The thread is only created here and runs once start() is called; a Thread can be started
        // only once, so one receiver serves one connection.
        this.receiveThread = new Thread(this);
        this.messageHandler = messageHandler;
    }

    public void start() {
        receiveThread.start();
    }

    public void setNotifyBridge(NotifyBridge notifyBridge) {
        this.notifyBridge = notifyBridge;
    }

    @Override
    public void run() {
        try {
            InputStream is = socket.getInputStream();
            OutputStream os = socket.getOutputStream();
            int length;
            byte magic;
            short type;
            int opSeq;
            short version;
            byte[] body;
            // DataInputStream reads big-endian values, and readFully blocks until the whole body
            // has arrived, so a frame split across TCP segments is still read whole.
            DataInputStream dis = new DataInputStream(is);
            while (socket.isConnected()) {
                length = dis.readInt();
                magic = dis.readByte();
                version = dis.readShort();
                opSeq = dis.readInt();
                type = dis.readShort();
                // length counts the 9 header bytes after the length field plus the body, so a
                // length of 25 means a 16-byte body.
                int bodyLength = length - 9;
                LogUtil.e("length is " + length);
                //消息体过长，关闭连接
                if (length > IMCommand.MAX_PACKAGE_SIZE || length < 0) {
                    // A negative or oversized length cannot be used to skip ahead, so the session
                    // is ended instead of reading further.
                    notifyClose();
                    return;
                }
                // magic未校验通过 或 包长度不合法 丢弃
                if (bodyLength < 0) {
                    // A length below 9 cannot hold the header and makes bodyLength negative, so
                    // the next frame cannot be found and the connection is closed.
                    notifyClose();
                    return;
                }
                if (magic != IMCommand.MAGIC_CODE
                        || bodyLength > IMCommand.MAX_PACKAGE_SIZE) {
                    // The body is still read and thrown away so the stream stays lined up on the
                    // next frame's length field.
                    dis.readFully(new byte[bodyLength]);
                    continue;
                }
                body = new byte[bodyLength];
                dis.readFully(body);
                IMCommand imCommand = new IMCommand(version, type, opSeq, body);
                LogUtil.i("type=" + type + ",body=" + new String(body) + ",length=" + length);
                //dispatch command.
                switch (type) {
                    case CommandCode.SEND_ACK:
                        messageHandler.handleSendAck(imCommand, os);
                        break;

                    case CommandCode.AUTH_ACK:
                        messageHandler.handleAuthAck(imCommand, os);
                        break;

                    case CommandCode.PING_ACK:
                        messageHandler.handlePingAck(imCommand, os);
                        break;

                    case CommandCode.SYNC_NOTIFY:
                        messageHandler.handleSyncNotify(imCommand, os);
                        break;

                    case CommandCode.SYNC_RET:
                        messageHandler.handleSyncRet(imCommand, os);
                        break;
                    // Unknown types are dropped, and because the frame was already read in full,
                    // the stream stays in step.
                    default:
                        break;
                }
            }

        } catch (IOException e) {
            // Any read failure ends the loop and reports the close. This includes end of stream
            // and the failure caused by stop().
            e.printStackTrace();
            notifyClose();
        }
    }

    /**
     * The listener is told first, then the bridge, and both calls are skipped while no bridge is
     * set.
     */
    private void notifyClose() {
        if (notifyBridge != null) {
            notifyConnectionLost();
            notifyBridge.notifyClose();
        }
    }

    /**
     * Closing a socket's stream closes the socket itself, which makes the read in run() throw and
     * so triggers notifyClose.
     */
    public void stop() {
        try {
            socket.getInputStream().close();
            socket.getOutputStream().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void notifyConnectionLost() {
        // Skips quietly when no handler or listener is set.
        if (messageHandler != null && messageHandler.getIMListener() != null) {
            messageHandler.getIMListener().onConnectionLost();
        }
    }
}
