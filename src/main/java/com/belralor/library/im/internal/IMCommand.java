/*
 * Represents one protocol frame and serializes it. A command built without a sequence number takes
 * the next value of a process-wide counter starting at 1, and replies are matched to requests by
 * that number.
 */
package com.belralor.library.im.internal;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class IMCommand {
    public static final int MAGIC_CODE = 0x42;
    public static final int MAX_PACKAGE_SIZE = 1024 * 1024;
    private static AtomicInteger maxOpSeq = new AtomicInteger(0);

    private byte magic = MAGIC_CODE;
    private short version = 0;
    private short type;
    private int opSeq;
    private byte[] body;

    public IMCommand(short type, int opSeq, byte[] body) {
        this.type = type;
        this.body = body;
        this.opSeq = opSeq;
    }

    public IMCommand(short version, short type, int opSeq, byte[] body) {
        this.version = version;
        this.type = type;
        this.body = body;
        this.opSeq = opSeq;
    }

    public IMCommand(short type, byte[] body) {
        this(type, maxOpSeq.incrementAndGet(), body);
    }

    public IMCommand(byte magic, short version, short type, int opSeq, byte[] body) {
        this(version, type, opSeq, body);
        this.magic = magic;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(short version) {
        this.version = version;
    }

    /**
     * Layout: a four-byte length, then magic (1 byte), version (2), sequence (4), type (2) and the
     * body. The length counts the nine header bytes and the body but not itself, so a 5-byte body
     * gives length 14 in an 18-byte array, and a null body sends the header alone. The buffer is
     * filled exactly, so array() is the whole frame.
     */
    public byte[] encode() {
        int length = 9;
        byte[] bodyBytes = new byte[0];
        if (body != null) {
            bodyBytes = body;
            length += bodyBytes.length;
        }
        ByteBuffer byteBuffer = ByteBuffer.allocate(4 + length);
        byteBuffer.putInt(length);
        byteBuffer.put(magic);
        byteBuffer.putShort(version);
        byteBuffer.putInt(opSeq);
        byteBuffer.putShort(type);
        if (body != null) {
            byteBuffer.put(bodyBytes);
        }
        byteBuffer.flip();
        return byteBuffer.array();
    }

    public int getOpSeq() {
        return opSeq;
    }

    public void setOpSeq(int opSeq) {
        this.opSeq = opSeq;
    }
}
