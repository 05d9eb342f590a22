/*
 * Drives one non-blocking TCP connection through a single Selector, and reports failures to a
 * SocketListener through onError instead of throwing checked exceptions. connect() resolves the
 * host through the listener, opens the channel and selector, and starts the connect. It then runs
 * select for up to ten seconds so handleKey can call finishConnect. After that, the caller picks
 * an interest with read() or enableWrite() and calls select, which dispatches onReadable or
 * onWritable so the listener can call readBytes or writeBytes. Each connect() replaces the channel
 * and selector fields, and close() releases them.
 */
package app.im.async;

import h.f.e.api.ClientCallback;
import h.f.e.api.SocketListener;
import h.f.e.api.SocketTransport;
import app.im.log.Logger2;
import app.im.core.util.CallSite;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.NotYetConnectedException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;
import java.util.Iterator;
import java.util.Set;

public class SocketManager  implements SocketTransport {
    public static final String TAG = "IMSocketManager";
    public SocketChannel channel;
    public Selector selector;
    public String host;
    public int port;

    /**
     * Result codes returned by connect() and writeBytes(); writeBytes also returns
     * CODE_NOT_CONNECTED when given a null buffer.
     */
    public static final int CODE_OK = 0x10;
    public static final int CODE_NOT_CONNECTED = 0x11;
    public static final int CODE_ERROR = 0x12;
    public final long selectTimeout;
    public SocketListener listener;

    /**
     * Only stores the address and listener; no channel or selector exists until connect() runs.
     */
    public SocketManager(String host, int port, SocketListener listener) {
        selectTimeout = 10000L;
        this.host = host;
        this.port = port;
        this.listener = listener;
        Logger2.getInstance().logWithLocation(TAG, "init.");
    }

    /**
     * Runs when the selector reports OP_CONNECT. If finishConnect() returns false, the connect is
     * still pending, and that is reported the same way as an exception: state STATE_CONNECTING and
     * code -100.
     */
    private void finishConnect() {
        try {
            if (channel.finishConnect()) {
                Logger2.getInstance().logWithLocation(TAG, "doConnect success");
                listener.onConnected();
            } else {
                Logger2.getInstance().logWithLocation(TAG, "doConnect fail");
                listener.onError(ClientCallback.STATE_CONNECTING, -100, " doConnect error", null);
            }
        } catch (IOException e) {
            Logger2.getInstance().logWithLocation(TAG, "doConnect exception");
            listener.onError(ClientCallback.STATE_CONNECTING, -100, " doConnect error message = " + e.getMessage(), CallSite.stackTraceOf(e));
        }
    }

    /**
     * True only between the start of a non-blocking connect and its completion or failure. Any
     * exception from the channel is logged and read as false, which also covers a closed channel.
     */
    @Override
    public synchronized boolean isConnecting() {
        try {
            return channel != null && channel.isConnectionPending();
        } catch (Exception e) {
            Logger2.getInstance().logWithLocation(TAG, "isConnectionPending catch exception message = " + CallSite.stackTraceOf(e));
            return false;
        }
    }

    /**
     * Registering an already registered channel replaces its interest set, so this leaves OP_WRITE
     * alone and drops read interest until read() is called again. The wakeup lets a thread blocked
     * in select() return without waiting for its timeout.
     */
    @Override
    public synchronized void enableWrite() {
        try {
            channel.register(selector, SelectionKey.OP_WRITE);
            wakeupSelector();
        } catch (ClosedChannelException e) {
            listener.onError(ClientCallback.STATE_CONNECTING, -100, " write ClosedChannelException" + e.getMessage(), CallSite.stackTraceOf(e));
        } catch (ClosedSelectorException e) {
            listener.onError(ClientCallback.STATE_CONNECTING, -100, " write ClosedSelectorException" + e.getMessage(), CallSite.stackTraceOf(e));
        } catch (Exception e) {
            Logger2.getInstance().logWithLocation(TAG, "write Exception message = " + CallSite.stackTraceOf(e));
        }
    }

    /**
     * Closes the channel first and the selector second, each in its own try, so a failure on one
     * still lets the other close. The fields keep pointing at the closed objects until the next
     * connect() replaces them.
     */
    @Override
    public synchronized void close() {
        if (channel != null && channel.isOpen()) {
            try {
                channel.close();
                Logger2.getInstance().logWithLocation(TAG, "socketChannel close");
            } catch (IOException e) {
                e.printStackTrace();
                Logger2.getInstance().logWithLocation(TAG, "socketChannel close exception = " + CallSite.stackTraceOf(e));
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.getInstance().logWithLocation(TAG, "socketChannel close exception2 = " + CallSite.stackTraceOf(e));
            }
        } else {
            Logger2.getInstance().logWithLocation(TAG, "socketChannel no open");
        }


        if (selector != null && selector.isOpen()) {
            try {
                selector.close();
                Logger2.getInstance().logWithLocation(TAG, "selector close");
            } catch (IOException e) {
                e.printStackTrace();
                Logger2.getInstance().logWithLocation(TAG, "selector close exception = " + CallSite.stackTraceOf(e));
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.getInstance().logWithLocation(TAG, "selector close exception2 = " + CallSite.stackTraceOf(e));
            }
        } else {
            Logger2.getInstance().logWithLocation(TAG, "selector no open");
        }

    }

    /**
     * Returns CODE_OK at once if the connect completes immediately. Otherwise it registers for
     * OP_CONNECT and runs select() while holding this object's lock, so finishConnect and
     * listener.onConnected run on the caller's thread before the result is computed. Every caught
     * exception ends in CODE_ERROR. Address failures also call onUnresolvedHost with the original
     * name before onError.
     */
    @Override
    public synchronized int connect() {
        String address = host;
        try {
            Logger2.getInstance().logWithLocation(TAG, "connect " + host + ":" + port);
            // The socket dials the resolved address, while host keeps the name; onUnresolvedHost
            // gets the name and the error text shows the resolved address.
            address = listener.resolveHost(host);
            Logger2.getInstance().logWithLocation(TAG, "host:" + host + ",dnsIp:" + address + ",port:" + port);
            channel = SocketChannel.open();
            channel.configureBlocking(false);
            selector = Selector.open();
            channel.connect(new InetSocketAddress(address, port));
            if (channel.isConnected()) {
                return CODE_OK;
            }
            if (channel.isConnectionPending()) {//如果正在连接
                channel.register(selector, SelectionKey.OP_CONNECT);
            }

            // Waits up to 10 000 ms. If no key becomes ready in that time, nothing is handled,
            // isConnected() stays false and the result is CODE_NOT_CONNECTED.
            select(1000 * 10);
            return !isConnected() ? CODE_NOT_CONNECTED : CODE_OK;
        } catch (IOException e) {
            listener.onError(ClientCallback.STATE_CONNECTING, -100, " connect occur error  message = " + e.getMessage(), CallSite.stackTraceOf(e));
        } catch (UnresolvedAddressException e) {
            listener.onUnresolvedHost(host);
            listener.onError(ClientCallback.STATE_CONNECTING, -100, " connect occur error  message =  UnresolvedAddressException  address is " + address + " : " + port, CallSite.stackTraceOf(e));
        } catch (UnsupportedAddressTypeException e) {
            listener.onUnresolvedHost(host);
            listener.onError(ClientCallback.STATE_CONNECTING, -100, " connect occur error  message =  UnsupportedAddressTypeException  address is " + address + " : " + port, CallSite.stackTraceOf(e));
        }
        return CODE_ERROR;
    }

    @Override
    public synchronized boolean isConnected() {
        try {
            return channel != null && channel.isConnected();
        } catch (Exception e) {
            Logger2.getInstance().logWithLocation(TAG, "isConnected catch exception message = " + CallSite.stackTraceOf(e));
            return false;
        }
    }

    /**
     * Sets the interest set to OP_READ alone, which drops any write interest set by enableWrite().
     * Unlike enableWrite, it does not call wakeupSelector().
     */
    @Override
    public synchronized void read() {
        try {
            channel.register(selector, SelectionKey.OP_READ);
        } catch (ClosedChannelException e) {
            listener.onError(ClientCallback.STATE_CONNECTING, -100, " read ClosedChannelException" + e.getMessage(), CallSite.stackTraceOf(e));
        } catch (ClosedSelectorException e) {
            listener.onError(ClientCallback.STATE_CONNECTING, -100, " read ClosedSelectorException" + e.getMessage(), CallSite.stackTraceOf(e));
        } catch (Exception e) {
            Logger2.getInstance().logWithLocation(TAG, "read Exception  message = " + CallSite.stackTraceOf(e));
        }
    }

    /**
     * Returns false only when the selector is closed or select throws IOException. Other
     * exceptions, including those thrown by listener handlers, are logged and still give true. A
     * true result does not mean any key was ready.
     */
    @Override
    public boolean select(long timeout) {
        if (!selector.isOpen()) {
            Logger2.getInstance().logWithLocation(TAG, "select error selector is closed");
            return false;
        }
        try {
            if (selector.select(timeout) > 0) {
                Set<SelectionKey> keys = selector.selectedKeys();
                if (keys != null && !keys.isEmpty()) {
                    for (Iterator<SelectionKey> iterator = keys.iterator(); iterator.hasNext(); ) {
                        SelectionKey key = iterator.next();
                        // The Selector never takes keys out of its selected set itself, so each
                        // key is removed here before handling; otherwise it would be handled again
                        // on the next pass.
                        iterator.remove();
                        handleKey(key);
                    }
                }
            }
        } catch (IOException e) {
            Logger2.getInstance().logWithLocation(TAG, "select IOException error message = " + CallSite.stackTraceOf(e));
            e.printStackTrace();
            return false;
        } catch (ClosedSelectorException e) {
            e.printStackTrace();
            Logger2.getInstance().logWithLocation(TAG, "select ClosedSelectorException error message = " + CallSite.stackTraceOf(e));
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.getInstance().logWithLocation(TAG, "select Exception catch exception message = " + CallSite.stackTraceOf(e));
        }
        return true;
    }

    /**
     * Checks connect, then read, then write readiness and calls at most one handler per key. A key
     * that is both readable and writable gets only onReadable on this pass.
     */
    private void handleKey(SelectionKey key) {
        if (key.isConnectable()) {
            Logger2.getInstance().logWithLocation(TAG, "handleSelectKey isConnectable");
            finishConnect();
        } else if (key.isReadable()) {
            listener.onReadable();
        } else if (key.isWritable()) {
            listener.onWritable();
        }
    }

    /**
     * Loops until exactly length bytes have arrived, because a non-blocking read may return fewer.
     * For example, length 8 with reads of 5 and then 3 ends at offset 8 and returns the 8-byte
     * backing array. A read of -1 means the peer ended the stream; it yields null after onError.
     * Length 0 skips the loop and returns an empty array.
     */
    @Override
    public byte[] readBytes(int length) {
        try {
            ByteBuffer readBuffer = ByteBuffer.allocate(length);
            int offset = 0;
            while (offset != length) {
                int read = channel.read(readBuffer);
                if (read < 0) {
                    Logger2.getInstance().logWithLocation(TAG, "doRead -1");
                    listener.onError(ClientCallback.STATE_CONNECTED, -100, "socket read -1  arrived stream end ", null);
                    return null;
                }
                offset += read;
            }
            Logger2.getInstance().logWithLocation(TAG, "doRead success length: " + offset);
            return readBuffer.array();
        } catch (IOException e) {
            listener.onError(ClientCallback.STATE_CONNECTED, -100, "socket read IOException error message = " + e.getMessage(), CallSite.stackTraceOf(e));
        } catch (NotYetConnectedException e) {
            listener.onError(ClientCallback.STATE_CONNECTED, -100, "socket read NotYetConnectedException error message = " + e.getMessage(), CallSite.stackTraceOf(e));
        }
        Logger2.getInstance().logWithLocation(TAG, "doRead fail");
        return null;
    }


    /**
     * Copies buff into a new buffer and flips it, so position 0 and limit buff.length mark the
     * bytes to send. It then calls write until nothing remains, because a non-blocking write may
     * send only part. The code argument only appears in the log line.
     */
    @Override
    public int writeBytes(byte[] buff, int code) {
        if (buff == null) {
            return CODE_NOT_CONNECTED;
        }

        try {
            ByteBuffer buffer = ByteBuffer.allocate(buff.length);
            buffer.put(buff);
            ((Buffer) buffer).flip();
            while (buffer.hasRemaining()) {
                channel.write(buffer);
            }
            ((Buffer) buffer).clear();
            Logger2.getInstance().logWithLocation(TAG, "doWrite success code: " + code + " body length = " + buff.length);
            return CODE_OK;
        } catch (IOException e) {
            listener.onError(ClientCallback.STATE_CONNECTED, -100, "socket writer IOException error message = " + e.getMessage(), CallSite.stackTraceOf(e));
        } catch (NotYetConnectedException e) {
            listener.onError(ClientCallback.STATE_CONNECTED, -100, "socket writer NotYetConnectedException error message = " + e.getMessage(), CallSite.stackTraceOf(e));
        }
        Logger2.getInstance().logWithLocation(TAG, "doWrite fail");
        return CODE_ERROR;
    }

    /**
     * Only stores the values; they take effect on the next connect(), which reads host and port.
     */
    @Override
    public void updateAddress(String host, int port) {
        this.host = host;
        this.port = port;
        Logger2.getInstance().logWithLocation(TAG, "updateIpAndPort:" + host + ":" + port);
    }

    /**
     * Skipped while selector is still null, which is the case before the first connect().
     */
    private synchronized void wakeupSelector() {
        try {
            if (this.selector != null) {
                this.selector.wakeup();
            }
        } catch (Exception e) {
            Logger2.getInstance().logWithLocation(TAG, "wakeup  exception = " + CallSite.stackTraceOf(e));
        }
    }

}
