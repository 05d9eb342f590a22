package app.net.http;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.config3.AppConfig;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Rewrites requests to the configured base host onto a reachable https host.
 */
public class HttpsRedirectInterceptor implements Interceptor {
    public static final String CAPIS_BASE_URL = "https://api.example/";

    public final String interceptorName = "RepaceToHttpsIntcptr";

    public HttpsRedirectInterceptor() {

    }

    /**
     * Returns the request unchanged unless its path maps to a host key and that key still has an
     * unblocked host.
     */
    private Request rewriteRequest(Request request) {
        String key = findHttpsHost(request);
        if (!TextUtils.isEmpty(key)) {
            String httpsHost = pickHost(key);
            if (TextUtils.isEmpty(httpsHost)) {
                return request;
            }
            if (!httpsHost.endsWith("/")) {
                httpsHost = httpsHost + "/";
            }

            // String.replace swaps every occurrence of capisHost in the URL, not only the leading
            // one.
            String rewriteUrl = request.url().toString().replace(AppConfig.capisHost, httpsHost);
            Request rewriteRequest = request.newBuilder().url(rewriteUrl).build();
            return rewriteRequest;
        }
        return request;
    }

    /**
     * @return the uri_host key or null.
     */
    public static String findHttpsHost(Request request) {
        String url = request.url().toString();
        if (!url.startsWith(AppConfig.capisHost)) {
            return null;
        }
        // Swaps in the fixed base so the path is read from a well-formed URL. The lookup key is
        // the encoded path only, without the query.
        String rewriteUrl = url.replace(AppConfig.capisHost, CAPIS_BASE_URL);
        Request rewriteRequest = request.newBuilder().url(rewriteUrl).build();
        String path = rewriteRequest.url().encodedPath();

        Map<String, String> uriHostMap = AppConfig.loadUriHostMap();
        return uriHostMap.get(path);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request rewriteReq = rewriteRequest(request);

        return chain.proceed(rewriteReq);
    }

    /**
     * Mutates the shared list in AppConfig.hostIdToUris, so blocked hosts are removed for good.
     * The first host left is returned. The list must support Iterator.remove.
     */
    public static String pickHost(String uriHostKey) {
        List<String> reachableHosts = AppConfig.hostIdToUris.get(uriHostKey);
        if (reachableHosts == null) {
            return null;
        }
        Iterator<String> it = reachableHosts.iterator();
        while (it.hasNext()) {
            String httpsHost = it.next();
            if (AppConfig.blockedHosts.contains(httpsHost)) {
                it.remove();
            }
        }
        if (reachableHosts.size() == 0) {
            return null;
        }
        return reachableHosts.get(0);
    }
}
