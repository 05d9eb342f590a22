// Stand-in for the JCE runtime's JceInputStream: reads what JceOutputStream wrote, field by tag; a missing
// optional field gives the default passed in.
package com.qq.taf.jce;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JceInputStream {

    /**
     * Fields are looked up by tag in any order, and a repeated tag keeps its last value. Real JCE
     * reads the stream in order, skipping forward to each tag.
     */
    private final Map<Integer, Object> fields = new HashMap<>();

    public JceInputStream(byte[] data) {
        List<Object[]> entries = parse(data);
        for (Object[] e : entries) fields.put((Integer) e[0], e[1]);
    }

    /** [tag, value] pairs; structs and lists stay as raw bytes until read with their prototype. */
    private static List<Object[]> parse(byte[] data) {
        List<Object[]> out = new ArrayList<>();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data == null ? new byte[0] : data))) {
            while (in.available() > 0) {
                // This reads the stub's own layout of a 4-byte tag, a type byte and then the
                // value. Real JCE packs tag and type into a head byte, so bytes written by the
                // real runtime do not parse here.
                int tag = in.readInt();
                byte type = in.readByte();
                Object v;
                switch (type) {
                    case JceOutputStream.BYTE: v = in.readByte(); break;
                    case JceOutputStream.SHORT: v = in.readShort(); break;
                    case JceOutputStream.INT: v = in.readInt(); break;
                    case JceOutputStream.LONG: v = in.readLong(); break;
                    case JceOutputStream.FLOAT: v = in.readFloat(); break;
                    case JceOutputStream.DOUBLE: v = in.readDouble(); break;
                    case JceOutputStream.BOOL: v = in.readBoolean(); break;
                    case JceOutputStream.STRING: v = new String(readN(in), StandardCharsets.UTF_8); break;
                    case JceOutputStream.BYTES:
                    case JceOutputStream.STRUCT: v = readN(in); break;
                    case JceOutputStream.LIST: in.readInt(); v = new RawList(readN(in)); break;
                    default: throw new IllegalStateException("bad type " + type);
                }
                out.add(new Object[]{tag, v});
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static byte[] readN(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return b;
    }

    private static final class RawList {
        final byte[] items;

        RawList(byte[] items) {
            this.items = items;
        }
    }

    private Object field(int tag, boolean required) {
        Object v = fields.get(tag);
        // A missing required field throws IllegalStateException here, while the JCE runtime throws
        // its JceDecodeException.
        if (v == null && required) throw new IllegalStateException("required field " + tag + " missing");
        return v;
    }

    private static Number num(Object v) {
        return v instanceof Boolean ? ((Boolean) v ? 1 : 0) : (Number) v;
    }

    public byte read(byte def, int tag, boolean required) {
        Object v = field(tag, required);
        return v == null ? def : num(v).byteValue();
    }

    public short read(short def, int tag, boolean required) {
        Object v = field(tag, required);
        return v == null ? def : num(v).shortValue();
    }

    public int read(int def, int tag, boolean required) {
        Object v = field(tag, required);
        return v == null ? def : num(v).intValue();
    }

    public long read(long def, int tag, boolean required) {
        Object v = field(tag, required);
        return v == null ? def : num(v).longValue();
    }

    public float read(float def, int tag, boolean required) {
        Object v = field(tag, required);
        return v == null ? def : num(v).floatValue();
    }

    public double read(double def, int tag, boolean required) {
        Object v = field(tag, required);
        return v == null ? def : num(v).doubleValue();
    }

    public boolean read(boolean def, int tag, boolean required) {
        Object v = field(tag, required);
        return v == null ? def : (v instanceof Boolean ? (Boolean) v : num(v).intValue() != 0);
    }

    public String readString(int tag, boolean required) {
        Object v = field(tag, required);
        return v == null ? null : v.toString();
    }

    public String read(String def, int tag, boolean required) {
        Object v = field(tag, required);
        return v == null ? def : v.toString();
    }

    public JceStruct readStruct(JceStruct proto, int tag, boolean required) {
        Object v = field(tag, required);
        if (!(v instanceof byte[]) || proto == null) return null;
        return decodeStruct(proto, (byte[]) v);
    }

    /** Short name of readStruct. */
    public JceStruct b(JceStruct proto, int tag, boolean required) {
        return readStruct(proto, tag, required);
    }

    public JceStruct read(JceStruct proto, int tag, boolean required) {
        return readStruct(proto, tag, required);
    }

    /** A list read with a prototype list holding one example element; other prototypes give the raw value. */
    public Object read(Object proto, int tag, boolean required) {
        Object v = field(tag, required);
        if (v == null) return null;
        if (v instanceof RawList && proto instanceof Collection) {
            Object example = ((Collection<?>) proto).isEmpty() ? null : ((Collection<?>) proto).iterator().next();
            ArrayList<Object> out = new ArrayList<>();
            for (Object[] e : parse(((RawList) v).items)) {
                Object item = e[1];
                if (example instanceof JceStruct && item instanceof byte[]) item = decodeStruct((JceStruct) example, (byte[]) item);
                out.add(item);
            }
            return out;
        }
        if (v instanceof byte[] && proto instanceof JceStruct) return decodeStruct((JceStruct) proto, (byte[]) v);
        return v;
    }

    private static JceStruct decodeStruct(JceStruct proto, byte[] data) {
        try {
            JceStruct s = proto.getClass().getDeclaredConstructor().newInstance();
            s.readFrom(new JceInputStream(data));
            return s;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
