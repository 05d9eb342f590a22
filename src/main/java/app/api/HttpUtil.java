/*
 * Performs blocking HTTP calls over HttpURLConnection and wraps them in background threads that
 * report through callbacks. Every request passes its URL through AppConfig.toEnvUrl, uses
 * 20-second connect and read timeouts, and treats only status 200 as success, reading the whole
 * body with readStream. get and post throw on failure, while getAsync and postAsync run them on a
 * new named thread and turn the exception message into onError. upload streams one local file as a
 * multipart POST on its own thread and reports progress and outcome through UploadCallback.
 */
package app.api;

import app.booster.NamedThread;
import app.config3.AppConfig;
import app.listener.Callback2;
import app.listener.UploadCallback;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpUtil {

    /**
     * Same as readStream: the stream is drained and closed, and null replaces any read error.
     */
    public static String readString(InputStream inputStream) throws IOException {
        return readStream(inputStream);
    }

    /**
     * Used in upload's finally block so the file stream is released even after a failed write; a
     * failing close has nothing left to recover, so its IOException is dropped.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Copies the stream into memory in 1024-byte chunks until read returns -1, then decodes with
     * the platform default charset. Any exception, including a null stream, gives null, so callers
     * test for null instead of catching; an empty stream gives an empty string.
     */
    public static String readStream(InputStream is) throws IOException {
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            byte[] bs = new byte[1024];
            int len;
            while ((len = is.read(bs)) != -1) {
                bout.write(bs, 0, len);
            }
            bout.close();
            is.close();
            String content = bout.toString();
            return content;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns the body of a 200 response. Because the catch covers the whole try, a bad URL,
     * timeout, non-200 status or null body all reach the caller as one Exception with the message
     * Request Exception, and the connection is disconnected in every case.
     */
    public static String get(String url, Map<String, String> headers) throws Exception {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(AppConfig.toEnvUrl(url)).openConnection();
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.setUseCaches(true);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.addRequestProperty("Connection", "Keep-Alive");
            // A null or empty map adds nothing; addRequestProperty appends values, so a caller's
            // Content-Type is sent alongside the JSON one.
            if (headers != null && headers.size() != 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    conn.addRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                String content = readStream(is);
                if (content != null) {
                    return content;
                }
                throw new Exception("No Response");
            } else {
                throw new Exception("Request Failed");
            }
        } catch (Exception ex) {
            throw new Exception("Request Exception");
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Same flow as get, but sends body as the payload, encoded with the platform default charset;
     * a null body fails inside the try and also surfaces as Request Exception.
     */
    public static String post(String url, String body, Map<String, String> headers) throws Exception {
        HttpURLConnection conn = null;
        try {
            byte[] data = body.getBytes();
            conn = (HttpURLConnection) new URL(AppConfig.toEnvUrl(url)).openConnection();
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty("Content-Type", "application/json");
            if (headers != null && headers.size() != 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    conn.addRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            conn.connect();
            // The payload is written and closed before getResponseCode, since reading the status
            // ends the request.
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            dos.write(data);
            dos.flush();
            dos.close();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                String content = readStream(is);
                if (content != null) {
                    return content;
                } else {
                    throw new Exception("No Response");
                }
            } else {
                throw new Exception("Request Failed");
            }
        } catch (Exception ex) {
            throw new Exception("Request Exception");
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Returns at once; a background thread POSTs the file as one part whose name is also its
     * filename, and results arrive only through callback on that thread.
     */
    public static void upload(final String url, final String file, final String part, final UploadCallback callback) {
        NamedThread.applyName(new NamedThread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                FileInputStream is = null;
                try {
                    File f = new File(file);
                    conn = (HttpURLConnection) new URL(AppConfig.toEnvUrl(url)).openConnection();
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    conn.setConnectTimeout(20000);
                    conn.setReadTimeout(20000);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("connection", "Keep-Alive");
                    conn.setRequestProperty("Accept-Charset", "UTF-8");
                    // This boundary must match the --***** delimiters written below; the final one
                    // adds a trailing -- to end the body.
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=*****");
                    DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                    dos.writeBytes("--*****\r\n");
                    String disposition = "Content-Disposition: form-data; name=\"" + part + "\"; filename=\"" + part + "\"; ";
                    dos.writeBytes(disposition + "\r\nContent-Type: application/octet-stream\r\n\r\n");
                    is = new FileInputStream(f);
                    // fs is the length when the upload starts; onProgress gets the running total
                    // sent and fs, so a 2500-byte file reports 1024, 2048 and 2500 against 2500.
                    long fs = f.length();
                    long process = 0;
                    int count;
                    byte[] buffer = new byte[1024];
                    DataInputStream is2 = new DataInputStream(is);
                    while ((count = is2.read(buffer)) != -1) {
                        dos.write(buffer, 0, count);
                        process += count;
                        callback.onProgress(process, fs);
                    }
                    dos.writeBytes("\r\n");
                    dos.flush();
                    dos.writeBytes("--*****--\r\n");
                    dos.flush();
                    is.close();
                    // Only a 200 with a readable body reaches onSuccess; any other outcome reports
                    // onFailure.
                    if (conn.getResponseCode() == 200) {
                        InputStream iis = conn.getInputStream();
                        String content = readStream(iis);
                        if (content != null) {
                            callback.onSuccess(content);
                        } else {
                            callback.onFailure();
                        }
                    } else {
                        callback.onFailure();
                    }
                } catch (IOException ex) {
                    // A missing file throws FileNotFoundException, an IOException, so it ends here
                    // as onFailure.
                    callback.onFailure();
                } finally {
                    closeQuietly(is);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }, "\u200bcom.caltavex.hollyphonesdk_a.http.BaseHttp"), "\u200bcom.caltavex.hollyphonesdk_a.http.BaseHttp").start();
    }

    /**
     * Returns at once; the callback runs on the new thread with the body, or with get's exception
     * message, which is always Request Exception.
     */
    public static void getAsync(final String url, final Map<String, String> headers, final Callback2<String> callback) {
        NamedThread.applyName(new NamedThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = get(url, headers);
                    callback.onSuccess(result);
                } catch (Exception ex) {
                    callback.onError(ex.getMessage());
                }
            }
        }, "\u200bcom.caltavex.hollyphonesdk_a.http.BaseHttp"), "\u200bcom.caltavex.hollyphonesdk_a.http.BaseHttp").start();
    }

    /**
     * Asynchronous post with the same threading and callback rules as getAsync.
     */
    public static void postAsync(final String url, final String body, final Map<String, String> headers, final Callback2<String> callback) {
        NamedThread.applyName(new NamedThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = post(url, body, headers);
                    callback.onSuccess(result);
                } catch (Exception ex) {
                    callback.onError(ex.getMessage());
                }
            }
        }, "\u200bcom.caltavex.hollyphonesdk_a.http.BaseHttp"), "\u200bcom.caltavex.hollyphonesdk_a.http.BaseHttp").start();
    }
}
