/*
 * Fixed 16-byte big-endian packet header. It is either built for sending, taking the next value of
 * a process-wide counter as its sequence number, or parsed from received bytes. toBytes writes the
 * fields in the same order the byte-array constructor reads them.
 */
package com.evterix.imlib.impl.impacket;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 16-byte IM packet header, big-endian:
 * magic (1, always 'B' = 66), packageType (1), code (2), proto (2), reserved (2), opSeq (4), bodyLength (4).
 */
public class Header {
    public static final int LENGTH = 16;
    public static final char MAGIC = 66;
    /**
     * Shared by every Header in the process. incrementAndGet makes the first sequence 1, and the
     * value wraps to negative after Integer.MAX_VALUE.
     */
    public static final AtomicInteger SEQ = new AtomicInteger(0);

    public char magic;
    public byte packageType;
    public short code;
    public short proto;
    public int opSeq;
    public int bodyLength;

    /**
     * A header for an outgoing packet, with the next sequence number of this process.
     */
    public Header(short code, short proto, byte packageType, int bodyLength) {
        this.magic = MAGIC;
        this.code = code;
        this.proto = proto;
        this.packageType = packageType;
        this.bodyLength = bodyLength;
        this.opSeq = SEQ.incrementAndGet();
    }

    /**
     * Parses received header bytes; a short array leaves the missing fields at 0.
     */
    public Header(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.allocate(LENGTH);
        // At most the first 16 bytes are copied, so any extra bytes, such as a body that follows,
        // are ignored.
        buffer.put(bytes, 0, Math.min(bytes.length, LENGTH));
        buffer.flip();
        // Masking keeps the byte unsigned, so 66 reads back as 66.
        magic = (char) (buffer.get() & 0xff);
        packageType = buffer.get();
        code = buffer.getShort();
        proto = buffer.getShort();
        // The two reserved bytes are skipped, which keeps opSeq at offset 8 and bodyLength at
        // offset 12.
        buffer.getShort();
        opSeq = buffer.getInt();
        bodyLength = buffer.getInt();
    }

    public byte[] toBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(LENGTH);
        // Example: code=1, proto=2, packageType=3, opSeq=5 and bodyLength=10 give the bytes
        // 66,3,0,1,0,2,0,0,0,0,0,5,0,0,0,10.
        buffer.put((byte) magic).put(packageType).putShort(code).putShort(proto).putShort((short) 0)
                .putInt(opSeq).putInt(bodyLength);
        return buffer.array();
    }

    public char getMagic() {
        return magic;
    }

    public byte getPackageType() {
        return packageType;
    }

    public short getCode() {
        return code;
    }

    public short getProto() {
        return proto;
    }

    public int getOpSeq() {
        return opSeq;
    }

    public void setOpSeq(int opSeq) {
        this.opSeq = opSeq;
    }

    public int getBodyLength() {
        return bodyLength;
    }

    @Override
    public String toString() {
        return "Header{code=" + code + ", proto=" + proto + ", packageType=" + packageType + ", opSeq=" + opSeq
                + ", bodyLength=" + bodyLength + "}";
    }
}
