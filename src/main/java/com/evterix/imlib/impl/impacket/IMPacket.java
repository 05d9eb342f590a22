/*
 * Pairs a Header with a body byte array and flattens them into one frame through toBytes. The
 * send-side fields (callback, timeout and send time) let a sender later decide whether the packet
 * has waited too long. The first constructor derives the header, and a new sequence number, from
 * the body. The second wraps a header that was already parsed.
 */
package com.evterix.imlib.impl.impacket;

import app.im.aidl.ResultCallback;

/**
 * One IM packet: a 16-byte {@link Header} followed by the encoded body. Outgoing packets also
 * carry what the sender needs to match the ack: session id, callback, send time and timeout.
 */
public class IMPacket {
    public static final long DEFAULT_TIMEOUT = 10 * 1000;

    public Header header;
    public byte[] body;
    public String sysId;
    public ResultCallback sendMessageCallback;
    public boolean needTimeoutAck;
    public long timeout = DEFAULT_TIMEOUT;
    public long sendTime;

    public IMPacket(short code, short proto, byte packageType, byte[] body) {
        // A null body becomes empty, so the header's bodyLength is 0 and toBytes writes only the
        // 16-byte header.
        this.body = body == null ? new byte[0] : body;
        this.header = new Header(code, proto, packageType, this.body.length);
    }

    public IMPacket(Header header, byte[] body) {
        this.header = header;
        this.body = body;
    }

    public Header getHeader() {
        return header;
    }

    public byte[] getBodyBytes() {
        return body;
    }

    public int getPacketLength() {
        return Header.LENGTH + (body == null ? 0 : body.length);
    }

    /**
     * The body goes right after the 16 header bytes. The bodyLength written is the value stored in
     * the header, not body.length.
     */
    public byte[] toBytes() {
        byte[] head = header.toBytes();
        byte[] out = new byte[getPacketLength()];
        System.arraycopy(head, 0, out, 0, Header.LENGTH);
        if (body != null) {
            System.arraycopy(body, 0, out, Header.LENGTH, body.length);
        }
        return out;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public ResultCallback getSendMessageCallback() {
        return sendMessageCallback;
    }

    public void setSendMessageCallback(ResultCallback callback) {
        this.sendMessageCallback = callback;
    }

    public boolean isNeedTimeoutAck() {
        return needTimeoutAck;
    }

    public void setNeedTimeoutAck(boolean needTimeoutAck) {
        this.needTimeoutAck = needTimeoutAck;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setSendTime() {
        this.sendTime = System.currentTimeMillis();
    }

    public boolean isSendTimeout() {
        // A packet never marked as sent (sendTime 0) never times out. Example: with sendTime 1000
        // and the 10 000 ms default, the packet counts as late once the clock passes 11 000.
        return sendTime != 0 && System.currentTimeMillis() - sendTime > timeout;
    }
}
