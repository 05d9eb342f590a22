/*
 * Sends REST calls for one endpoint. A request collects parameters in a key-sorted map and
 * resolves a relative path against the current REST host. Each verb method then hands the URL, the
 * parameters, a fresh user agent, encrypted device info, a signature, a bearer token and a
 * listener to ApiClient. The listener looks at the outgoing Request and either marks the REST host
 * failed or records the host it used. The expected order is create, then addParam or addParams,
 * then one of post, get, put or delete.
 */
package app.net.http;

import android.text.TextUtils;

import com.evterix.jupiter.HostType;

import java.util.Map;
import java.util.TreeMap;

import app.config3.HostListCache;
import app.config3.RequestConstants;
import jupiter.host.HostManager;
import okhttp3.Request;

public class ApiRequest {
    /**
     * A TreeMap, so the signing helpers that iterate it see keys in sorted order; authenticated
     * sends let ApiUtils.addAuthToken write into this same map.
     */
    public Map<String, String> params;
    /**
     * Absolute once the constructor has run: either the caller's own http or https URL, or the
     * REST host URL with the relative path appended.
     */
    public String url;

    public ApiRequest(String url) {
        // Any value starting with http, https included, is kept as given, and a null url throws
        // here. A relative path such as /order/list is appended with no separator added, so the
        // host URL or the path must supply the slash.
        if (url.startsWith("http")) {
            this.url = url;
        } else {
            this.url = HostManager.getInstance().getHostUrl(HostType.REST) + url;
        }
        this.params = new TreeMap<>();
    }

    public static ApiRequest create(String url) {
        return new ApiRequest(url);
    }

    public void postRequest(boolean auth, ApiClient.ApiCallback callback) {
        // addAuthToken writes into params and returns that same map, so with auth the two names
        // point to one object. The signature computed below from params therefore already covers
        // the added session entry.
        Map<String, String> postParams = (auth ? ApiUtils.addAuthToken(params) : params);
        ApiClient.getInstance().post(url,
                                      postParams,
                                      callback,
                                      ApiUtils.buildUserAgent(null),
                                      ApiUtils.buildDeviceInfo(),
                                      ApiUtils.signWithSuffix(params),
                                      ApiUtils.bearerToken(),
                                      new RequestConstants.RequestListener() {
                                          @Override
                                          public void onRequest(Request request) {
                                              // The listener is handed the built okhttp Request.
                                              // An empty host from findHttpsHost counts as a
                                              // failure of the current REST host; otherwise that
                                              // host is recorded in the host list cache.
                                              String host = HttpsRedirectInterceptor.findHttpsHost(request);
                                              if (TextUtils.isEmpty(host)) {
                                                  HostManager.getInstance().markHostFailed(HostType.REST);
                                              } else {
                                                  HostListCache.recordHostFromRequest(request);
                                              }
                                          }
                                      });
    }

    /**
     * Cancels through HttpClient rather than ApiClient, using whatever tag the call was registered
     * with.
     */
    public static void cancel(Object tag) {
        HttpClient.getInstance().cancel(tag);
    }

    /**
     * A second value for the same name replaces the first; a null name throws because the TreeMap
     * orders keys by comparing them.
     */
    public ApiRequest addParam(String name, String value) {
        params.put(name, value);
        return this;
    }

    /**
     * A null map is ignored; the entries are copied in, so later changes to the argument map do
     * not reach this request.
     */
    public ApiRequest addParams(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    /**
     * Shortcut for an authenticated POST.
     */
    public void post(ApiClient.ApiCallback callback) {
        postRequest(true, callback);
    }

    public void delete(ApiClient.ApiCallback callback) {
        // DELETE always adds the auth entry. Java evaluates arguments left to right, so
        // addAuthToken runs before signWithSuffix and the signature covers the entry.
        ApiClient.getInstance().delete(url,
                                     ApiUtils.addAuthToken(params),
                                     callback,
                                     ApiUtils.buildUserAgent(null),
                                     ApiUtils.buildDeviceInfo(),
                                     ApiUtils.signWithSuffix(params),
                                     ApiUtils.bearerToken(),
                                     new RequestConstants.RequestListener() {
                                         @Override
                                         public void onRequest(Request request) {
                                             String host = HttpsRedirectInterceptor.findHttpsHost(request);
                                             if (TextUtils.isEmpty(host)) {
                                                 HostManager.getInstance().markHostFailed(HostType.REST);
                                             } else {
                                                 HostListCache.recordHostFromRequest(request);
                                             }
                                         }
                                     });
    }

    public void getRequest(boolean auth, ApiClient.ApiCallback callback) {
        // The ternary is evaluated before signWithSuffix(params) in argument order, so with auth
        // the signed map already holds the session entry. With auth false, the same params object
        // is sent and signed unchanged.
        ApiClient.getInstance().get(url,
                                     (auth ? ApiUtils.addAuthToken(params) : params),
                                     callback,
                                     ApiUtils.buildUserAgent(null),
                                     ApiUtils.buildDeviceInfo(),
                                     ApiUtils.signWithSuffix(params),
                                     ApiUtils.bearerToken(),
                                     new RequestConstants.RequestListener() {
                                         @Override
                                         public void onRequest(Request request) {
                                             String host = HttpsRedirectInterceptor.findHttpsHost(request);
                                             if (TextUtils.isEmpty(host)) {
                                                 HostManager.getInstance().markHostFailed(HostType.REST);
                                             } else {
                                                 HostListCache.recordHostFromRequest(request);
                                             }
                                         }
                                     });
    }

    /**
     * Shortcut for an authenticated GET.
     */
    public void get(ApiClient.ApiCallback callback) {
        getRequest(true, callback);
    }

    public void put(final ApiClient.ApiCallback callback) {
        // PUT, like DELETE, has no unauthenticated variant; the auth entry is added before the
        // signature is computed.
        ApiClient.getInstance().put(url,
                                        ApiUtils.addAuthToken(params),
                                        callback,
                                        ApiUtils.buildUserAgent(null),
                                        ApiUtils.buildDeviceInfo(),
                                        ApiUtils.signWithSuffix(params),
                                        ApiUtils.bearerToken(),
                                        new RequestConstants.RequestListener() {
                                            @Override
                                            public void onRequest(Request request) {
                                                String host = HttpsRedirectInterceptor.findHttpsHost(request);
                                                if (TextUtils.isEmpty(host)) {
                                                    HostManager.getInstance().markHostFailed(HostType.REST);
                                                } else {
                                                    HostListCache.recordHostFromRequest(request);
                                                }
                                            }
                                        });
    }
}
