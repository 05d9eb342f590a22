/*
 * The request is built from the URL mapped by AppConfig.toEnvUrl, a JSON body and the given
 * headers. It runs on a shared client, and the response is closed once its outcome is reported.
 */
package app.util;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.config3.AppConfig;
import app.tracker.location.ResultCallback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking JSON POST for the background upload tasks: the callback has run when post returns.
 * A 2xx answer gives onSuccessData(body) then onSuccess(), another status onFail(), a transport
 * failure onError().
 */
public class HttpRequest {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client serves every post, so connections are pooled. A connect over 10 s or a read over
     * 30 s fails with an IOException and so ends in onError.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static void post(String url, Map<String, String> headers, String body, ResultCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(AppConfig.toEnvUrl(url))
                .post(RequestBody.create(JSON, body == null ? "" : body));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    builder.addHeader(header.getKey(), header.getValue());
                }
            }
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                if (callback != null) {
                    callback.onFail();
                }
                return;
            }
            // A missing body counts as empty text. Reading the body can throw an IOException,
            // which goes to onError, not to onSuccessData.
            String text = response.body() == null ? "" : response.body().string();
            if (callback != null) {
                callback.onSuccessData(text);
                callback.onSuccess();
            }
        } catch (IOException | IllegalArgumentException e) {
            if (callback != null) {
                callback.onError();
            }
        }
    }
}
