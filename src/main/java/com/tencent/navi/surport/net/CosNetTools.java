/*
 * Uploads a local file as the raw body of an HTTP PUT and reports the response status as text,
 * with helpers to close streams quietly and to read a whole stream into bytes. doPut opens its
 * connection through createConnection, copies the file in 1024-byte chunks, and on every exit
 * closes both streams through safeClose before disconnecting.
 */
package com.tencent.navi.surport.net;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.TreeMap;
import java.util.UUID;

public class CosNetTools {
    /**
     * Upper bound on each read in toBytes; a 10000-byte stream needs at least three reads (4096 +
     * 4096 + 1808).
     */
    public static final int BUF_SIZE = 4096;

    public static String boundary = UUID.randomUUID().toString();
    public static String twoHyphens = "--";
    public static String nextLine = "\r\n";

    /**
     * Only opens the connection, so callers must set headers and options before connecting,
     * because HttpURLConnection rejects request properties after connect.
     */
    public static HttpURLConnection createConnection(String strUrl, String method) throws IOException {
        URL url = new URL(strUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod(method);
        conn.setRequestProperty("Charsert", "UTF-8");
        return conn;
    }

    /**
     * Returns the status code as a decimal string such as "200", including non-2xx codes, or "" on
     * any IOException, such as a missing file or a refused connection.
     */
    public static  String doPut(File f, String url, TreeMap<String, String> headers) {
        HttpURLConnection conn = null;
        OutputStream os = null;
        InputStream is = null;
        try {
            // 1. Create connection
            conn = createConnection(url, "PUT");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("Content-Type", "multipart/form-data;");
            conn.setRequestProperty("Accept", "*/*");

            // 2. Add headers
            if(headers != null){
                for (String key : headers.keySet()) {
                    conn.setRequestProperty(key, headers.get(key));
                }
            }

            // 3. connect
            conn.connect();

            // 4. send data
            os = new DataOutputStream(conn.getOutputStream());

            is = new FileInputStream(f);
            byte[] bytes = new byte[1024];
            int len = 0;
            while ((len = is.read(bytes)) != -1) {
                os.write(bytes, 0, len);
            }
            os.flush();

            // 5. read response data
            if(conn.getResponseCode() == HttpURLConnection.HTTP_OK)
                conn.getResponseMessage();
            // The first getResponseCode call reads the response; this call returns the cached
            // value.
            return  conn.getResponseCode()+"";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            safeClose(os);
            safeClose(is);
            try {
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Close errors are printed, not thrown, so cleanup in finally blocks cannot replace a method's
     * return value.
     */
    public static void safeClose(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns all bytes up to end of stream, an empty array for an empty stream, or null if a read
     * fails; the caller's stream is left open.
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
            out.flush();
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            safeClose(out);
        }
        return null;
    }

}
