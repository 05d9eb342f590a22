package com.belralor.business.http;

import com.belralor.library.http.HttpClient;
import com.evterix.jupiter.HostType;

import java.util.Map;
import java.util.TreeMap;

import app.net.http.ApiUtils;
import jupiter.host.HostManager;

/**
 * A request of the business layer: url(path) names a path on the REST host, params add form fields,
 * and callback(...) sends it as a signed POST, answered through the HttpClient.ResponseCallback.
 */
public class HttpReq {

    private final String url;
    private final Map<String, String> params = new TreeMap<>();

    private HttpReq(String path) {
        if (path.startsWith("http")) {
            url = path;
        } else {
            url = HostManager.getInstance().getHostUrl(HostType.REST) + path;
        }
    }

    public static HttpReq url(String path) {
        return new HttpReq(path);
    }

    public HttpReq params(String name, String value) {
        params.put(name, value);
        return this;
    }

    public HttpReq params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public void callback(HttpClient.ResponseCallback<?> callback) {
        HttpClient.getInstance().post(url, ApiUtils.addSignedParams(params), callback,
                ApiUtils.buildUserAgent(null), ApiUtils.buildDeviceInfo());
    }

    /**
     * Cancels the running and queued requests whose callback was made with this tag.
     */
    public static void cancel(Object tag) {
        HttpClient.getInstance().cancel(tag);
    }
}
