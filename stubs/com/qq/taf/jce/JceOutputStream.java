// Stand-in for the JCE runtime's JceOutputStream: writes tagged fields in a self-describing binary form
// ([tag][type][value]) that JceInputStream reads back.
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

public class JceOutputStream {

    /**
     * These type codes belong to this stub's format only. Real JCE uses other codes, packs them
     * with the tag into a head byte and writes integers in their smallest width, so the two
     * formats do not mix.
     */
    static final byte BYTE = 0, SHORT = 1, INT = 2, LONG = 3, FLOAT = 4, DOUBLE = 5, STRING = 6, BOOL = 7,
            LIST = 8, STRUCT = 9, BYTES = 10;

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    private void head(int tag, byte type) throws IOException {
        out.writeInt(tag);
        out.writeByte(type);
    }

    public void write(byte v, int tag) {
        try { head(tag, BYTE); out.writeByte(v); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public void write(short v, int tag) {
        try { head(tag, SHORT); out.writeShort(v); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public void write(int v, int tag) {
        try { head(tag, INT); out.writeInt(v); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public void write(long v, int tag) {
        try { head(tag, LONG); out.writeLong(v); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public void write(float v, int tag) {
        try { head(tag, FLOAT); out.writeFloat(v); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public void write(double v, int tag) {
        try { head(tag, DOUBLE); out.writeDouble(v); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    /**
     * Booleans get a type of their own here, while real JCE writes a boolean as a byte holding 1
     * or 0.
     */
    public void write(boolean v, int tag) {
        try { head(tag, BOOL); out.writeBoolean(v); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public void write(String v, int tag) {
        if (v == null) return;
        try {
            byte[] b = v.getBytes(StandardCharsets.UTF_8);
            head(tag, STRING);
            out.writeInt(b.length);
            out.write(b);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void write(byte[] v, int tag) {
        if (v == null) return;
        try { head(tag, BYTES); out.writeInt(v.length); out.write(v); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    /**
     * A struct is written here with a length prefix, while real JCE brackets its fields with
     * struct-begin and struct-end markers.
     */
    public void write(JceStruct v, int tag) {
        if (v == null) return;
        byte[] b = v.toByteArray();
        try { head(tag, STRUCT); out.writeInt(b.length); out.write(b); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    /** A collection: its size, then each element under tag 0. */
    public void write(Collection<?> v, int tag) {
        if (v == null) return;
        JceOutputStream items = new JceOutputStream();
        for (Object o : v) items.writeObject(o, 0);
        byte[] b = items.toByteArray();
        try {
            head(tag, LIST);
            out.writeInt(v.size());
            out.writeInt(b.length);
            out.write(b);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void write(Object v, int tag) {
        writeObject(v, tag);
    }

    void writeObject(Object v, int tag) {
        if (v instanceof Byte) write((byte) (Byte) v, tag);
        else if (v instanceof Short) write((short) (Short) v, tag);
        else if (v instanceof Integer) write((int) (Integer) v, tag);
        else if (v instanceof Long) write((long) (Long) v, tag);
        else if (v instanceof Float) write((float) (Float) v, tag);
        else if (v instanceof Double) write((double) (Double) v, tag);
        else if (v instanceof Boolean) write((boolean) (Boolean) v, tag);
        else if (v instanceof String) write((String) v, tag);
        else if (v instanceof byte[]) write((byte[]) v, tag);
        else if (v instanceof JceStruct) write((JceStruct) v, tag);
        else if (v instanceof Collection) write((Collection<?>) v, tag);
        else if (v != null) throw new IllegalArgumentException("cannot write " + v.getClass());
    }
}
