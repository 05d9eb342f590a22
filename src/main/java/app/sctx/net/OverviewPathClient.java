/*
 * Sends asynchronous HTTP requests through the inherited client and hands every network outcome to
 * an OverviewCallback. getByUrl issues a plain GET to a URL mapped through AppConfig.toEnvUrl.
 * putForm and obtainOverview both merge common params into the caller's map and derive a Sign
 * header from the merged map. putForm then PUTs the params as a form body to storePath, while
 * obtainOverview GETs them as a query string on obtainPath. Callbacks run on OkHttp's dispatcher
 * threads, not on the calling thread.
 */
package app.sctx.net;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.config3.AppConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class OverviewPathClient extends HttpHelper {

    public final static String storePath = "im/sctx/v2/store/overviewPath";
    public final static String obtainPath = "im/sctx/v2/obtain/overviewPath";

    /**
     * None of the methods here close the Response passed to success, so implementations must read
     * or close its body.
     */
    public interface OverviewCallback {
        void success(Call call, Response response) throws IOException;

        void failed(Call call, IOException e);
    }

    /**
     * If building the request throws, for example on a malformed URL, neither callback method is
     * called.
     */
    public void getByUrl(String url, final OverviewCallback callback) {
        Request.Builder requestBuilder = new Request.Builder();
        try {
            Request getRequest = requestBuilder.get().url(AppConfig.toEnvUrl(url)).build();
            client.newCall(getRequest)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            callback.failed(call, e);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            callback.success(call, response);
                        }
                    });
        } catch (Exception e) {

        }
    }

    public void putForm(Map<String, String> params, final OverviewCallback callback) {
        try {
            Request.Builder putBuilder = newRequestBuilder();
            Map<String, String> paramsTemp = params;
            if (null == paramsTemp) {
                paramsTemp = new HashMap<>();
            }
            // When params is non-null, the caller's own map receives the common params, so reusing
            // that map carries them into later calls.
            paramsTemp.putAll(getCommonParams());
            String encodedUrl = getEncodedUrl(paramsTemp);
            // A null or empty result from getEncodedUrl is sent as an empty Sign header rather
            // than omitted.
            putBuilder.header("Sign", TextUtils.isEmpty(encodedUrl) ? "" : encodedUrl);
            putBuilder.header("Content-Type", "application/x-www-form-urlencoded");
            String url = buildUrl(storePath);
            appendQuery(url, paramsTemp);
            // The URL carries no query string; parameters travel only in the form-encoded body.
            putBuilder.url(buildUrl(storePath));
            putBuilder.put(buildFormBody(paramsTemp).build());
            Request request = putBuilder.build();
            client.newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            callback.failed(call, e);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            callback.success(call, response);
                        }
                    });
        } catch (Exception e) {
            // Build failures reach failed with a null Call and the cause wrapped in an
            // IOException, so implementations must accept a null call.
            callback.failed(null, new IOException(e));
        }
    }


    public void obtainOverview(Map<String, String> params, final OverviewCallback callback) {
        try {
            Request.Builder getBuilder = newRequestBuilder();
            Map<String, String> paramsTemp = params;
            if (null == paramsTemp) {
                paramsTemp = new HashMap<>();
            }
            paramsTemp.putAll(getCommonParams());
            String encodedUrl = getEncodedUrl(paramsTemp);
            getBuilder.header("Sign", TextUtils.isEmpty(encodedUrl) ? "" : encodedUrl);
            // Unlike putForm, the merged and signed params go into the query string of a GET with
            // no body.
            getBuilder.url(appendQuery(buildUrl(obtainPath), paramsTemp));
            Request request = getBuilder.build();
            client.newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            callback.failed(call, e);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            callback.success(call, response);
                        }
                    });
        } catch (Exception e) {
            callback.failed(null, new IOException(e));
        }
    }

}
