/*
 * Supplies the networking layer with its HTTP client, base URL, default parameters, headers and
 * request signing, each delegated to shared API helpers. Values are built fresh on every call, so
 * host or token changes are picked up by the next request. A nested interceptor can gzip request
 * bodies before they are sent.
 */
package app.state;

import com.evterix.jupiter.HostType;

import jupiter.host.HostManager;
import app.network.NetworkConfig;
import app.net.http.ApiClient;
import app.net.http.ApiUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public class ApiConfigProvider implements NetworkConfig {

    @Override
    public OkHttpClient getHttpClient() {
        OkHttpClient client = ApiClient.getInstance().getHttpClient();
        // Builds a separate client from the shared client's configuration; in OkHttp such derived
        // clients share its connection pool and dispatcher.
        return client.newBuilder()
                .build();

    }

    @Override
    public String getBaseUrl() {
        return HostManager.getInstance().getHostUrl(HostType.REST);
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call, so a caller may add to it without changing later
        // results.
        Map<String, String> params = new HashMap<>();
        params.put("User-Agent", ApiUtils.buildUserAgent(null));
        params.put("ddcinfo", ApiUtils.buildDeviceInfo());
        params.put("Authorization", ApiUtils.bearerToken());
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The map returned by addAuthToken replaces the empty one, so whatever it returns is what
        // callers receive.
        headers = ApiUtils.addAuthToken(headers);
        return headers;
    }

    @Override
    public String signRequest(Map<String, String> params) {
        return ApiUtils.signWithSuffix(params);
    }

    /**
     * An inner, non-static class, so each instance needs an enclosing ApiConfigProvider.
     */
    public class GzipInterceptor implements Interceptor {

        public GzipInterceptor() {
        }

        private RequestBody gzipBody(final RequestBody body) {
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return body.contentType();
                }

                @Override
                public long contentLength() {
                    // With -1, OkHttp streams the body chunked instead of sending a
                    // Content-Length.
                    return -1; // 无法提前知道 gzip 长度
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                    body.writeTo(gzipSink);
                    // Closing the gzip sink writes the gzip trailer; without it the compressed
                    // stream would be incomplete.
                    gzipSink.close();
                }
            };
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            // Requests without a body, and ones that already declare an encoding, pass through
            // unchanged, so nothing is compressed twice.
            if (original.body() == null || original.header("Content-Encoding") != null) {
                return chain.proceed(original);
            }

            // Keeps the method and swaps only the body, adding the header that tells the server
            // the body is gzip.
            Request request = original.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(original.method(), gzipBody(original.body()))
                    .build();

            return chain.proceed(request);
        }
    }

}
