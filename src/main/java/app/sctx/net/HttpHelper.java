/*
 * Supplies the HTTP plumbing for subclasses such as SctxUploader: an OkHttp client, URLs built
 * from a configured base URL, request builders preset with config headers, form and query
 * assembly, and decoding of replies that may be gzip-compressed. The client comes from the SDK's
 * NetworkConfig when it supplies one, otherwise it is a default OkHttpClient. Each
 * config-dependent helper looks up NetworkConfig from LocationSdk on every call, so it follows the
 * current config. When that config is missing, buildUrl, getEncodedUrl and getCommonParams log an
 * error and return null or an empty map.
 */
package app.sctx.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.common.LocationSdk;
import app.network.NetworkConfig;

import com.evterix.dordetec.entity.LogLevel;
import com.evterix.dordetec.entity.LogSource;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 网络请求工具类
 */
public class HttpHelper {

    /**
     * Set once by the instance initializer and used for every request of this instance. It is the
     * config's client, or a default OkHttpClient when there is no config or the config supplies no
     * client.
     */
    public OkHttpClient client;
    // 向主线程抛任务
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    {
        // Runs as part of every constructor, so client is set before any subclass code can use it.
        initClient();
    }

    public interface ResponseCallback {
        void onSuccess(String response) throws IOException;

        void failed(Call call, IOException e);
    }

    private void initClient() {
        NetworkConfig factory = app.common.LocationSdk.getInstance().getNetworkConfig();
        if (factory != null) {
            client = factory.getHttpClient();
        }
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    /**
     * Joins the base URL and pathName by plain concatenation, so the base URL must end with
     * whatever separator pathName expects. Returns null, after logging, when there is no config or
     * its base URL is null or empty.
     */
    public final String buildUrl(String pathName) {
        NetworkConfig factory = app.common.LocationSdk.getInstance().getNetworkConfig();
        if (factory == null) {
            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.ERROR, "IHttpFactory is null");
            return null;
        }

        String host = factory.getBaseUrl();
        if (TextUtils.isEmpty(host)) {
            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.ERROR, "passenger get route detail host is null");
            return null;
        }
        return host + pathName;
    }

    /**
     * Passes through the config's signRequest result, or returns null with an error logged when
     * there is no config or the result is empty.
     */
    public final String getEncodedUrl(Map<String, String> params) {
        NetworkConfig factory = app.common.LocationSdk.getInstance().getNetworkConfig();
        if (factory == null) {
            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.ERROR, "IHttpFactory is null");
            return null;
        }

        String encodedUrl = factory.signRequest(params);
        if (TextUtils.isEmpty(encodedUrl)) {
            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.ERROR, "passenger get route detail host is null");
            return null;
        }
        return encodedUrl;
    }

    /**
     * Every entry of the config's getParams map becomes an HTTP header. With no config, or a null
     * or empty map, the builder comes back bare; callers still set the URL and method.
     */
    public final Request.Builder newRequestBuilder() {
        Request.Builder builder = new Request.Builder();
        NetworkConfig factory = app.common.LocationSdk.getInstance().getNetworkConfig();
        if (factory == null) {
            return builder;
        }
        Map<String, String> headers = factory.getParams();
        if (headers == null || headers.isEmpty()) {
            return builder;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return builder;
    }


    /**
     * Keys and values are read through two parallel iterators, which relies on keySet and values
     * walking the map in the same order. Only values are URL-encoded as UTF-8, and a value that
     * fails to encode, such as null, is appended as the text null. Example: url "u" with {a: "x
     * y"} gives "u?a=x+y". A null or empty map returns url unchanged.
     */
    public String appendQuery(String url, Map<String, String> params) {
        if (params != null && params.size() > 0) {
            Iterator<String> keys = params.keySet().iterator();
            Iterator<String> values = params.values().iterator();
            StringBuilder paramUrl = new StringBuilder();
            paramUrl.append("?");

            for (int i = 0; i < params.size(); i++) {
                String value = null;
                try {
                    value = URLEncoder.encode(values.next(), "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                paramUrl.append(keys.next());
                paramUrl.append("=");
                paramUrl.append(value);
                if (i != params.size() - 1) {
                    paramUrl.append("&");
                }
            }
            url = url + paramUrl.toString();
        }
        return url;
    }

    /**
     * Reads two bytes as a big-endian value: 0x1F and 0x8B give 0x1F00 | 0x8B = 8075.
     */
    private int readUnsignedShort(byte[] src) {
        return (src[0] << 8) | (src[1] & 255);
    }

    public final FormBody.Builder buildFormBody(Map<String, String> params) {
        FormBody.Builder formBody = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && (entry.getValue() != null)) {
                formBody.add(entry.getKey(), entry.getValue());
            }
        }
        return formBody;
    }

    /**
     * SctxUploader merges this map into its form parameters, not its headers. An empty immutable
     * map comes back when there is no config or its map is null.
     */
    public final Map<String, String> getCommonParams() {
        NetworkConfig factory = app.common.LocationSdk.getInstance().getNetworkConfig();
        if (factory == null) {
            LocationSdk.getInstance().log(LogSource.SCTX, LogLevel.ERROR, "IHttpFactory is null");
            return Collections.emptyMap();
        }
        if (factory.getHeaders() != null) {
            return factory.getHeaders();
        }
        return Collections.emptyMap();
    }

    /**
     * bytes must hold at least two bytes. The lines are joined without their line breaks, and the
     * platform default charset decodes the text.
     */
    public String decodeBody(byte[] bytes) throws IOException {
        byte[] head;
        head = new byte[2];
        head[0] = bytes[0];
        head[1] = bytes[1];
        // 0x1F8B 为 gzip 头
        boolean isZip = false;
        if (readUnsignedShort(head) == 8075) {
            isZip = true;
        }
        StringBuilder builder;
        builder = new StringBuilder();
        InputStream inputStream;
        inputStream = new ByteArrayInputStream(bytes);

        if (isZip) {
            inputStream = new GZIPInputStream(inputStream);
        }
        BufferedReader reader;
        reader = new BufferedReader(new InputStreamReader(inputStream), 1000);
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } finally {
            inputStream.close();
        }
        return builder.toString();
    }
}
