/*
 * Stream utilities: safeClose closes a resource without throwing, and toBytes drains a stream into
 * a byte array.
 */
package com.tencent.navi.surport.net;

import com.tencent.navi.surport.logutil.TLog;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class IOHelper {
    public static final int BUF_SIZE = 4096;

    public static void safeClose(Closeable is) {
        try {
            if (is != null) {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Closes the input stream in finally, whether the read succeeds or fails, so callers must not
     * read it again. It returns an empty array for an empty stream, or null after logging an
     * IOException.
     */
    public static byte[] toBytes(InputStream is) {
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            int len;
            byte[] bytes = new byte[BUF_SIZE];
            while ((len = is.read(bytes, 0, BUF_SIZE)) != -1) {
                out.write(bytes, 0, len);
            }
             byte[] result = out.toByteArray();
            out.flush();
            return result;
        } catch (IOException e) {
            TLog.e("StreamUtil", 1, e);
        } finally {
            safeClose(is);
            safeClose(out);
        }
        return null;
    }

}
