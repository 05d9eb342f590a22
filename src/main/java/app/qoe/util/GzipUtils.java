/*
 * Gzip helpers for HTTP bodies and strings: a header check for gzip content encoding, and
 * conversions between text and gzip bytes in UTF-8 unless another charset is given. Decompression
 * returns null for empty input or on read errors instead of throwing.
 */
package app.qoe.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.Headers;

public class GzipUtils {

    public static final String DEFAULT_CHARSET = "UTF-8";

    /**
     * Header names are compared case-insensitively, and the value only needs to contain gzip, so a
     * value that lists gzip together with another encoding also matches.
     */
    public static boolean isGzipEncoded(Headers headers) {
        for (String name : headers.names()) {
            if ("Content-Encoding".equalsIgnoreCase(name)
                    && headers.get(name).contains("gzip")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null or empty text gives null. close writes the gzip trailer, so the bytes are complete only
     * after it runs; if writing fails, whatever was already written is returned, possibly an empty
     * array.
     */
    public static byte[] compress(String str, String charsetName) {
        if (str == null || str.length() == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(str.getBytes(charsetName));
            gzip.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    public static byte[] compress(String str) throws IOException {
        return compress(str, DEFAULT_CHARSET);
    }

    public static String decompress(byte[] bytes) {
        return decompress(bytes, DEFAULT_CHARSET);
    }

    public static String decompress(byte[] bytes, String charsetName) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        GZIPInputStream ginzip = null;
        try {
            ginzip = new GZIPInputStream(in);
            // Reads in 256-byte chunks until read reports end of stream with -1; a read of 0
            // writes nothing and loops again.
            byte[] buffer = new byte[256];
            int offset;
            while ((offset = ginzip.read(buffer)) >= 0) {


                out.write(buffer, 0, offset);
            }

            ginzip.close();
            in.close();
            out.close();
            // Decodes the collected bytes with the given charset; an unknown charset name raises
            // an IOException subtype and ends in null.
            return out.toString(charsetName);
        } catch (IOException e) {
            System.out
                    .println("gzip uncompress to string error");
        } finally {
            // Runs on both the success and error paths; errors from the repeated close calls are
            // caught and ignored.
            try {
                out.close();
            } catch (IOException e) {
            }
            try {
                in.close();
            } catch (IOException e) {
            }
            if (ginzip != null) {
                try {
                    ginzip.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }
}
