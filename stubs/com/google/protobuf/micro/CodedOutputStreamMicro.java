// Stand-in for the protobuf micro runtime's CodedOutputStreamMicro: protobuf wire format (varints and
// length-delimited fields).
package com.google.protobuf.micro;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class CodedOutputStreamMicro {

    private final byte[] buffer;
    private int position;

    private CodedOutputStreamMicro(byte[] buffer) {
        this.buffer = buffer;
    }

    public static CodedOutputStreamMicro newInstance(byte[] buffer) {
        return new CodedOutputStreamMicro(buffer);
    }

    public void writeInt32(int field, int value) throws IOException {
        writeTag(field, 0);
        if (value >= 0) writeRawVarint(value);
        else writeRawVarint64(value);
    }

    public void writeString(int field, String value) throws IOException {
        writeBytesField(field, value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeBytes(int field, ByteStringMicro value) throws IOException {
        writeBytesField(field, value.toByteArray());
    }

    private void writeBytesField(int field, byte[] bytes) throws IOException {
        writeTag(field, 2);
        writeRawVarint(bytes.length);
        if (position + bytes.length > buffer.length) throw new IOException("out of space");
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    private void writeTag(int field, int wireType) throws IOException {
        writeRawVarint((field << 3) | wireType);
    }

    private void writeRawVarint(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    private void writeRawVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeByte((int) value);
    }

    private void writeByte(int b) throws IOException {
        // Running out of room throws a plain IOException here, while the protobuf micro runtime
        // throws its OutOfSpaceException, a subclass of IOException.
        if (position >= buffer.length) throw new IOException("out of space");
        buffer[position++] = (byte) b;
    }

    public static int computeRawVarint32Size(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }

    private static int computeTagSize(int field) {
        return computeRawVarint32Size(field << 3);
    }

    public static int computeInt32Size(int field, int value) {
        return computeTagSize(field) + (value >= 0 ? computeRawVarint32Size(value) : 10);
    }

    public static int computeStringSize(int field, String value) {
        int n = value.getBytes(StandardCharsets.UTF_8).length;
        return computeTagSize(field) + computeRawVarint32Size(n) + n;
    }

    public static int computeBytesSize(int field, ByteStringMicro value) {
        return computeTagSize(field) + computeRawVarint32Size(value.size()) + value.size();
    }
}
