/*
 * Older request path that signs parameter maps with ApiUtils.addSignedParams and sends them
 * through HttpClient. It passes no signature or bearer-token arguments, unlike ApiRequest.
 * Parameters sit in a key-sorted map, relative paths get the REST host prepended, and each send
 * stores its callback in a field first. The listener given to HttpClient marks the REST host
 * failed whenever it is invoked.
 */
package app.net.http;

import com.evterix.jupiter.HostType;

import java.util.Map;
import java.util.TreeMap;

import app.config3.RequestConstants;
import jupiter.host.HostManager;
import okhttp3.Request;

/**
 * 废弃API
 */
@Deprecated
public class LegacyApiRequest {
    /**
     * A TreeMap, so signQuery iterates the keys in sorted order.
     */
    public Map<String, String> params;
    public String url;
    /**
     * Holds the callback of the most recent send; each send overwrites it.
     */
    public HttpClient.HttpCallback callback;

    /**
     * Same resolution as ApiRequest: text starting with http is kept, and anything else is
     * appended to the REST host URL with no separator added.
     */
    public LegacyApiRequest(String url) {
        if (url.startsWith("http")) {
            this.url = url;
        } else {
            this.url = HostManager.getInstance().getHostUrl(HostType.REST) + url;
        }
        this.params = new TreeMap<>();
    }

    public static LegacyApiRequest create(String url) {
        LegacyApiRequest request = new LegacyApiRequest(url);
        return request;
    }

    /**
     * Signs params in place, then POSTs them. Sending again from the same object signs a map that
     * already holds the entries added by the previous call.
     */
    public void post(HttpClient.HttpCallback callback) {
        this.callback = callback;
        params = ApiUtils.addSignedParams(params);
        HttpClient.getInstance().post(url,
                                      params,
                                      this.callback,
                                      ApiUtils.buildUserAgent(null),
                                      ApiUtils.buildDeviceInfo(),
                                      new RequestConstants.RequestListener() {
                                          @Override
                                          public void onRequest(Request request) {
                                              // Runs on every invocation, with no check of the
                                              // request's host.
                                              HostManager.getInstance().markHostFailed(HostType.REST);
                                          }
                                      });
    }

    public static void cancel(Object tag) {
        HttpClient.getInstance().cancel(tag);
    }

    public LegacyApiRequest addParam(String name, String value) {
        params.put(name, value);
        return this;
    }

    public LegacyApiRequest addParams(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    /**
     * Behaves like post: it signs the params in place and sends a POST with the same arguments.
     */
    public void execute(HttpClient.HttpCallback callback) {
        this.callback = callback;

        // 添加到发出请求
        params = ApiUtils.addSignedParams(params);
        HttpClient.getInstance().post(url,
                                      params,
                                      this.callback,
                                      ApiUtils.buildUserAgent(null),
                                      ApiUtils.buildDeviceInfo(),
                                      new RequestConstants.RequestListener() {
                                          @Override
                                          public void onRequest(Request request) {
                                              HostManager.getInstance().markHostFailed(HostType.REST);
                                          }
                                      });

    }

    public void request(HttpClient.HttpCallback callback) {
        request(true, callback);
    }

    /**
     * With sign false, params go out as collected, without the cid, vkey or signature entries;
     * request(callback) always signs.
     */
    public void request(boolean sign, HttpClient.HttpCallback callback) {
        this.callback = callback;
        if (sign) {
            params = ApiUtils.addSignedParams(params);
        }

        HttpClient.getInstance().get(url,
                                      params,
                                      this.callback,
                                      ApiUtils.buildUserAgent(null),
                                      ApiUtils.buildDeviceInfo(),
                                      new RequestConstants.RequestListener() {
                                          @Override
                                          public void onRequest(Request request) {
                                              HostManager.getInstance().markHostFailed(HostType.REST);
                                          }
                                      });
    }
}
