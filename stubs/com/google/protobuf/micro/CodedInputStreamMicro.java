// Stand-in for the protobuf micro runtime's CodedInputStreamMicro: reads protobuf wire format.
package com.google.protobuf.micro;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class CodedInputStreamMicro {

    private final byte[] buffer;
    private int position;
    private final int limit;

    private CodedInputStreamMicro(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public static CodedInputStreamMicro newInstance(byte[] buffer) {
        return new CodedInputStreamMicro(buffer, 0, buffer.length);
    }

    /** The next field's tag, 0 at the end of the input. */
    public int readTag() throws IOException {
        if (position >= limit) return 0;
        int tag = readRawVarint32();
        if (tag == 0) throw new InvalidProtocolBufferMicroException("invalid tag 0");
        return tag;
    }

    public int readInt32() throws IOException {
        return (int) readRawVarint64();
    }

    public String readString() throws IOException {
        return new String(readRawBytes(readRawVarint32()), StandardCharsets.UTF_8);
    }

    public ByteStringMicro readBytes() throws IOException {
        return ByteStringMicro.copyFrom(readRawBytes(readRawVarint32()));
    }

    /** Skips the field of the tag given; false when the tag ends a group. */
    public boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                readRawBytes(8);
                return true;
            case 2:
                readRawBytes(readRawVarint32());
                return true;
            case 4:
                return false;
            case 5:
                readRawBytes(4);
                return true;
            // Wire type 3, a group start, throws here, whereas the protobuf runtime skips the
            // whole group up to its end tag.
            default:
                throw new InvalidProtocolBufferMicroException("invalid wire type " + (tag & 7));
        }
    }

    private byte[] readRawBytes(int size) throws IOException {
        if (size < 0 || position + size > limit) throw new InvalidProtocolBufferMicroException("truncated");
        byte[] out = new byte[size];
        System.arraycopy(buffer, position, out, 0, size);
        position += size;
        return out;
    }

    private int readRawVarint32() throws IOException {
        return (int) readRawVarint64();
    }

    private long readRawVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position >= limit) throw new InvalidProtocolBufferMicroException("truncated");
            byte b = buffer[position++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return result;
        }
        throw new InvalidProtocolBufferMicroException("malformed varint");
    }
}
