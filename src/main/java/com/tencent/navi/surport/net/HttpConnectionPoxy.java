/*
 * Implements INet with HttpURLConnection, turning each GET or POST into a NetResult instead of
 * throwing. Both methods apply timeouts and caller headers, wait for the status, read the body
 * through IOHelper.toBytes only on 200, and disconnect in finally. A non-200 status yields a
 * result holding just that code, and a caught exception yields code -1. get also returns early
 * with an error message when the url is empty.
 */
package com.tencent.navi.surport.net;

import android.text.TextUtils;

import com.tencent.navi.surport.logutil.TLog;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class HttpConnectionPoxy implements INet {

    /**
     * Used by post; get opens its connection inline and sends a Charset header instead.
     */
    public static HttpURLConnection createConnection(String strUrl, String method) throws IOException {
        URL url = new URL(strUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod(method);
        conn.setRequestProperty("Charsert", "UTF-8");
        return conn;
    }

    @Override
    public NetResult get(String strUrl, HashMap<String, String> headers, int timeout, String contentType) {

        // TextUtils.isEmpty covers both null and "", so neither reaches new URL; this result
        // carries only the message and no code.
        if(TextUtils.isEmpty(strUrl)){
            NetResult netResult = new NetResult();
            netResult.setErrMessage("url null");
            return  netResult;
        }

        HttpURLConnection conn = null;
        try {

            //建立连接
            URL url = new URL(strUrl);
            conn = (HttpURLConnection) url.openConnection();
            // 设置请求方式
            conn.setRequestMethod("GET");
            // 设置接受的字符集
            conn.setRequestProperty("Charset", "UTF-8");
            // Used as given in milliseconds with no fallback, unlike post: 0 means no limit, and a
            // negative value throws, which ends as code -1.
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            if (headers != null) {
                for (String key : headers.keySet()) {
                    conn.setRequestProperty(key, headers.get(key));
                }
            }

            // Set after the caller headers, so it overrides a Content-Type passed in headers.
            if (!TextUtils.isEmpty(contentType)) {
                conn.setRequestProperty("Content-Type", contentType);
            }

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                NetResult result = new NetResult();
                result.setCode(HttpURLConnection.HTTP_OK);
                InputStream is = new BufferedInputStream(conn.getInputStream());
                byte[] bytes = IOHelper.toBytes(is);
                // new String(bytes) decodes with the platform default charset.
                String body = bytes == null ? "" : new String(bytes);
                result.setData(body);
                return result;
            } else {
                // The error body is not read, so data stays unset.
                NetResult result = new NetResult();
                result.setCode(conn.getResponseCode());
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Reached only after an exception, since both branches above return; -1 marks a failure
        // with no HTTP status.
        NetResult result = new NetResult();
        result.setCode(-1);
        return result;
    }

    /**
     * A null or malformed url throws from new URL or createConnection and ends as code -1 like any
     * other failure.
     */
    @Override
    public NetResult post(String strUrl, byte[] data, HashMap<String, String> headers, int timeout, String contentType) {
        HttpURLConnection conn = null;
        OutputStream os = null;
        try {

            conn = createConnection(strUrl, "POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            //毫秒单位,如果超时,则认为请求已超时
            if (timeout > 0){
                conn.setReadTimeout(timeout);
                conn.setConnectTimeout(timeout);
            }else{
                conn.setReadTimeout( 10 * 1000);
                conn.setConnectTimeout( 10 * 1000);
            }

            // Only null skips this header, so an empty string is still sent; the headers loop runs
            // afterwards, so a Content-Type key there wins.
            if(contentType != null)
                conn.setRequestProperty("Content-Type", contentType);
            conn.setRequestProperty("Accept", "*/*");

            if(headers != null){
                for (String key : headers.keySet()) {
                    conn.setRequestProperty(key, headers.get(key));
                }
            }

            // 3. connect
            conn.connect();

            // 4. send data
            if(data != null && data.length > 0) {
                // A null or empty body never opens the output stream, so os stays null and the
                // finally block skips closing it.
                os = new DataOutputStream(conn.getOutputStream());
                os.write(data);
                os.flush();
            }

            // 5. read response data
            if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                NetResult result = new NetResult();
                result.setCode(HttpURLConnection.HTTP_OK);
                InputStream inputStream = new BufferedInputStream(conn.getInputStream());
                byte[] bytes = IOHelper.toBytes(inputStream);
                String body = bytes == null ? "" : new String(bytes);
                TLog.d("HttpConnectionPoxy", 1, "post OK");
                result.setData(body);
                // If toBytes returned null, data becomes "" while the byte field stays null.
                result.setByteData(bytes);
                return result;
            } else {
                TLog.e("HttpConnectionPoxy", 1, "post err code : " + conn.getResponseCode());
                NetResult result = new NetResult();
                result.setCode(conn.getResponseCode());
                return result;
            }
        } catch (IOException e) {
            TLog.e("HttpConnectionPoxy", 1, "post IOException " + e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            TLog.e("HttpConnectionPoxy", 1, "post Exception " + e.toString());
            e.printStackTrace();
        } finally {
            // Both cleanup steps share one try whose errors are only printed, so the returned
            // result is never affected.
            try {
                if (os != null) {
                    os.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        NetResult result = new NetResult();
        result.setCode(-1);
        return result;
    }

}
