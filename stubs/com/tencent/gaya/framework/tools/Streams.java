// Stand-in for the Tencent SDK framework's Streams: stream copy/close helpers and a find filter.
package com.tencent.gaya.framework.tools;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Streams {

    private Streams() {
    }

    /** Matches elements in a search. */
    public abstract static class FindFilter {
        public abstract boolean find(Object element);
    }

    public static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        out.flush();
    }

    public static void pipe(byte[] data, OutputStream out) throws IOException {
        out.write(data);
        out.flush();
    }

    /** The stream's bytes; null when it cannot be read. */
    public static byte[] toBytes(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pipe(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    public static void safeClose(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
