/*
 * Sends the app's HTTP requests through OkHttp and hands results back on the Android main thread.
 * The form and query helpers build a request with signing, auth and optional lane headers. enqueue
 * then runs it on a per-call client copy with extra interceptors, unwraps a possibly gzipped JSON
 * body, branches on its "code" field and posts to an ApiCallback. The upload and download helpers
 * use simpler response handling. A static retryCount is shared by every ApiCallback's onError to
 * limit "network" toasts. The nested trust manager and hostname verifier defer to the platform
 * defaults.
 */
package app.net.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belralor.library.base.entity.BaseHttpResp;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.config3.RequestConstants.RequestListener;
import app.message.MessageBus;
import app.dns.remote.HttpDnsResolver;
import app.qoe.http.RequestInterceptor;
import app.tracker.LogStore;
import app.util3.CryptoUtils;
import app.util3.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    public static final String CONN_FAIL_TAG = "http_conn_fail";
    /**
     * After this many onError calls, counted across all callbacks, one network toast is shown and
     * the counter starts again from zero.
     */
    public static final int MAX_RETRY = 5;
    /**
     * Set by deliverDataError for empty, non-JSON or unparseable bodies; onApiResponse only toasts
     * it in debug mode.
     */
    public final static int CODE_ERROR          = -1;               //数据解析错误
    /**
     * Produced locally by the upload helpers when there is nothing to send or the upload answers
     * with a non-2xx status.
     */
    public final static int CODE_UPLOAD_ERROR   = -2;               //上传错误
    public final static int CODE_NETWORK_ERROR  = 2;
    /**
     * This code and CODE_UNAUTHORIZED make the default onApiResponse toast the message and post
     * event 5001 on MessageBus.
     */
    public final static int CODE_RESET_CONTENT  = 205;
    public final static int CODE_UNAUTHORIZED   = 401;
    public final static int CODE_CUSTOM_ERROR   = 605;

    /**
     * Static, so it is shared by every ApiCallback and every ApiClient instance. Only onError,
     * setRetryCount and incrementRetryCount change it.
     */
    public static int retryCount = 0;
    /**
     * onApiResponse reads this through getInstance(), so only the singleton's flag controls the
     * debug toasts.
     */
    public boolean debugMode = false;
    /**
     * Base client: DNS goes through HttpDnsResolver, with 2-minute read and write timeouts.
     * Per-request clients come from newBuilder(), which in OkHttp shares this client's dispatcher
     * and connection pool.
     */
    public OkHttpClient httpClient = new OkHttpClient.Builder()
            .dns(HttpDnsResolver.getInstance())
            .eventListener(new MetricsEventListener())
            .readTimeout(2, TimeUnit.MINUTES)        // 读取超时
            .writeTimeout(2, TimeUnit.MINUTES)
            .build();

    /**
     * Every ApiCallback and DownloadCallback method is posted through this handler, so callbacks
     * run on the UI thread, never on OkHttp's worker threads.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holder idiom: INSTANCE is created when getInstance() first touches this class, and the JVM's
     * class initialization makes that thread-safe.
     */
    public static class SingletonHolder {
        public static final ApiClient INSTANCE = new ApiClient();
    }

    public static ApiClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public ApiClient() {
    }

    /**
     * Sends only the ddcinfo header, with no tag and no listener, and asks caches to revalidate
     * instead of serving a stored copy.
     */
    public void postNoCache(String url, Map<String, String> params,
                            String ddcinfo, ApiCallback callback) {
        FormBody.Builder formBodyBuilder = buildFormBody(params);
        enqueue(new Request.Builder()
                .addHeader("ddcinfo", ddcinfo)
                .cacheControl(new CacheControl.Builder().noCache().build())
                .url(url)
                .post(formBodyBuilder.build()).build(), callback, null);

    }

    /**
     * Entries with an empty or null key, or a null value, are dropped. For example
     * {"a":"1","":"x","b":null} yields the single field a=1. params itself must not be null.
     */
    public FormBody.Builder buildFormBody(@NonNull Map<String, String> params) {
        FormBody.Builder b = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                b.add(entry.getKey(), entry.getValue());
            }
        }
        return b;
    }

    /**
     * OkHttp's addHeader rejects null values, so userAgent, ddcinfo, signStr and auth must all be
     * non-null. The callback's tag becomes the request tag that cancelByTag matches.
     */
    public void post(String url,
                     Map<String, String> params, ApiCallback callback,
                     String userAgent, String ddcinfo, String signStr, String auth,
                     RequestListener listener) {
        FormBody.Builder formBodyBuilder = buildFormBody(params);

        Request.Builder builder = new Request.Builder()
                .addHeader("User-Agent", userAgent)
                .addHeader("ddcinfo", ddcinfo)
                .addHeader("Sign", signStr)
                .addHeader("Authorization", auth)
                .url(url)
                .post(formBodyBuilder.build())
                .tag(callback != null ? callback.tag : null);

        // The Lane header is added only when a lane is selected, that is, it is non-empty and not
        // the sentinel label compared here.
        String lane = LaneSelectManager.getInstance().getLane();
        if (!TextUtils.isEmpty(lane) && !"不设置泳道".equals(lane)) {
            // URL-encoded so a lane name with non-ASCII text is still a legal header value.
            builder.addHeader("Lane", URLEncoder.encode(lane));
        }
        Request request = builder.build();
        enqueue(request, callback, listener);
    }

    /**
     * Same headers, lane handling and result path as post, but the form body is sent with PUT.
     */
    public void put(String url,
                    Map<String, String> params, ApiCallback callback,
                    String userAgent, String ddcinfo, String signStr, String auth,
                    RequestListener listener) {
        FormBody.Builder formBodyBuilder = buildFormBody(params);

        Request.Builder builder = new Request.Builder()
                .addHeader("User-Agent", userAgent)
                .addHeader("ddcinfo", ddcinfo)
                .addHeader("Sign", signStr)
                .addHeader("Authorization", auth)
                .url(url)
                .put(formBodyBuilder.build())
                .tag(callback != null ? callback.tag : null);
        String lane = LaneSelectManager.getInstance().getLane();
        if (!TextUtils.isEmpty(lane) && !"不设置泳道".equals(lane)) {
            builder.addHeader("Lane", URLEncoder.encode(lane));
        }
        Request request = builder.build();
        enqueue(request, callback, listener);
    }

    /**
     * DELETE carries no body here, so params are moved into the query string by buildUrl.
     */
    public void delete(String url,
                       Map<String, String> params, ApiCallback callback,
                       String userAgent, String ddcinfo, String signStr, String auth,
                       RequestListener listener) {

        String surl = buildUrl(url, params);

        Request.Builder builder = new Request.Builder()
                .addHeader("User-Agent", userAgent)
                .addHeader("ddcinfo", ddcinfo)
                .addHeader("Sign", signStr)
                .addHeader("Authorization", auth)
                .url(surl)
                .delete()
                .tag(callback != null ? callback.tag : null);

        String lane = LaneSelectManager.getInstance().getLane();
        if (!TextUtils.isEmpty(lane) && !"不设置泳道".equals(lane)) {
            builder.addHeader("Lane", URLEncoder.encode(lane));
        }
        Request request = builder.build();
        enqueue(request, callback, listener);
    }

    /**
     * Shared by post, put, get and delete. It builds a client for this one call, enqueues it, and
     * turns the reply into exactly one of onSuccess, onApiResponse or onError on the main thread,
     * unless callback is null.
     */
    private void enqueue(Request request, ApiCallback callback, RequestListener listener) {
        Interceptor interceptor = null;
        try {
            // Looked up by name at run time. If the class cannot be loaded or instantiated, the
            // exception is printed and the request goes out without it.
            interceptor = (Interceptor) Class.forName("app.net.http.HttpsRedirectInterceptor").newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        MetricsEventListener metricsListener = new MetricsEventListener();
        // Each call builds a fresh client with a 10 s connect timeout. Its MetricsEventListener is
        // also handed to TimeSyncInterceptor, so both observe the same call.
        OkHttpClient.Builder clientBuilder = httpClient.newBuilder().connectTimeout(10000, TimeUnit.MILLISECONDS)
                .eventListener(metricsListener);
        if (interceptor != null) {
            clientBuilder.addInterceptor(interceptor);
        }
        // OkHttp runs application interceptors in the order they were added: the optional redirect
        // interceptor, then RequestInterceptor, then TimeSyncInterceptor.
        OkHttpClient client = clientBuilder.addInterceptor(new RequestInterceptor())
                .addInterceptor(new TimeSyncInterceptor(metricsListener))
                .build();

        client.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The listener is told about the request before the error is posted, so it
                        // sees every transport failure, including cancellation by cancelByTag.
                        if (listener != null) {
                            listener.onRequest(request);
                        }
                        postError(e, callback);
                        LogStore.logNet("http fail,  url = " + request.url() + ", err = " + e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-200 status is only logged. The body is still parsed, and its JSON
                        // "code" field decides the outcome.
                        if (response.code() != 200) {
                            LogStore.logNet("http fail, err = " + response.toString());
                        }
                        if (listener != null) {
                            // Only server errors reach the listener: 503 triggers onRequest, while
                            // 404 or 401 do not.
                            if (response.code() > 499 && response.code() < 600) {
                                listener.onRequest(request);
                            }
                        }
                        // An empty body is reported as a data error before the callback null
                        // check; postResponse then drops it when callback is null.
                        byte[] bytes = response.body().bytes();
                        if (bytes == null || bytes.length == 0) {
                            deliverDataError(callback, request.url().toString());
                            return;
                        }
                        // The body has already been read in full at this point, which releases the
                        // response.
                        if (callback == null) {
                            return;
                        }
                        // The body may arrive gzipped; readTextMaybeGzip yields the text either
                        // way.
                        String contentJson = CryptoUtils.readTextMaybeGzip(bytes);
                        try {
                            JSONObject jsonObject = new JSONObject(contentJson);
                            // A missing or non-integer "code" throws JSONException and ends in
                            // deliverDataError.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // A callback typed on String gets the raw JSON text with no Gson
                                // step.
                                if (callback.responseType == String.class) {
                                    postResult(contentJson, callback);
                                    return;
                                }
                                Object result = null;
                                try {
                                    // responseType was resolved from the subclass's type argument,
                                    // so generic targets such as List<Item> deserialize fully.
                                    result = new Gson().fromJson(contentJson, callback.responseType);
                                } catch (JsonSyntaxException e) {
                                    deliverDataError(callback, request.url().toString());
                                    return;
                                }
                                postResult(result, callback);
                            } else {
                                // With a non-zero code the body is first read as the callback's
                                // own type. If Gson fails, or the result is not a BaseHttpResp
                                // (the cast sits inside the try), it falls back to plain
                                // BaseHttpResp.
                                BaseHttpResp baseHttpResp = null;
                                try {
                                    baseHttpResp = new Gson().fromJson(contentJson, callback.responseType);
                                } catch (Exception e) {
                                    baseHttpResp = new Gson().fromJson(contentJson, BaseHttpResp.class);
                                }
                                // Business errors go to onApiResponse, never to onSuccess, even
                                // when the HTTP status was 200.
                                postResponse(baseHttpResp, callback);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            deliverDataError(callback, request.url().toString());
                        }
                    }
                });
    }

    /**
     * Same as post except that params travel in the query string and the method is GET.
     */
    public void get(String url,
                    Map<String, String> params, ApiCallback callback,
                    String userAgent, String ddcinfo, String signStr, String auth,
                    RequestListener listener) {
        String surl = buildUrl(url, params);

        Request.Builder builder = new Request.Builder()
                .addHeader("User-Agent", userAgent)
                .addHeader("ddcinfo", ddcinfo)
                .addHeader("Sign", signStr)
                .addHeader("Authorization", auth)
                .url(surl)
                .get()
                .tag(callback != null ? callback.tag : null);
        String lane = LaneSelectManager.getInstance().getLane();
        if (!TextUtils.isEmpty(lane) && !"不设置泳道".equals(lane)) {
            builder.addHeader("Lane", URLEncoder.encode(lane));
        }
        Request request = builder.build();
        enqueue(request, callback, listener);
    }

    /**
     * Walks the key and value views side by side, so it relies on both iterating in the same
     * order. Values are UTF-8 URL-encoded, keys are not. For example, url "u" with {"q":"a b"}
     * gives "u?q=a+b". A null or empty map returns url unchanged.
     */
    public static String buildUrl(String url, Map<String, String> params) {
        String surl;
        if (params != null && params.size() > 0) {
            Set<String> keys = params.keySet();
            Iterator<String> keysIter = keys.iterator();
            Collection<String> values = params.values();
            Iterator<String> valuesIter = values.iterator();
            StringBuilder buffer = new StringBuilder();
            buffer.append("?");
            for (int i = 0; i < params.size(); i++) {
                String v = null;
                try {
                    v = URLEncoder.encode(valuesIter.next(), "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                buffer.append(keysIter.next())
                        .append("=")
                        .append(v);
                if (i != params.size() - 1) {
                    buffer.append("&");
                }

            }

            surl = url + buffer.toString();
        } else {
            surl = url;
        }
        return surl;
    }

    /**
     * A missing file is reported as CODE_UPLOAD_ERROR with no network call. Otherwise the params
     * become form fields, followed by the file part under key. The call skips enqueue's
     * interceptors and headers.
     */
    public void uploadFile(final String url, String key, File file, String mimeType, Map<String, String> params, final ApiCallback callback, final RequestListener listener) {

        if (file == null || !file.exists()) {
            if (callback != null) {
                BaseHttpResp baseHttpResp = new BaseHttpResp();
                baseHttpResp.code = CODE_UPLOAD_ERROR;
                baseHttpResp.message = "上传失败";
                postResponse(baseHttpResp, callback);
            }
        } else {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            if (params != null) {
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> next = iterator.next();
                    multipartBuilder.addFormDataPart(next.getKey(), next.getValue());
                }
            }
            multipartBuilder.addFormDataPart(key, file.getName(),
                    RequestBody.create(MediaType.parse(mimeType), file));

            final Request request = new Request.Builder()
                    .url(url)
                    .post(multipartBuilder.build())
                    .build();
            // Only the connect timeout is overridden; the base client's DNS, read/write timeouts
            // and event listener still apply.
            httpClient.newBuilder().connectTimeout(10000, TimeUnit.MILLISECONDS)
                    .build().newCall(
                    request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handleFailure(listener, e, request, callback);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    handleResponse(response, url, callback, listener);
                }
            });
        }
    }

    public void uploadBytes(final String url, byte[] bytes, String key, String filename, Map<String, String> params, final ApiCallback callback, final RequestListener listener) {

        if (bytes == null || bytes.length <= 0) {
            if (callback != null) {
                BaseHttpResp baseHttpResp = new BaseHttpResp();
                baseHttpResp.code = CODE_UPLOAD_ERROR;
                baseHttpResp.message = "上传失败";
                postResponse(baseHttpResp, callback);
            }
        } else {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            if (params != null) {
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> next = iterator.next();
                    multipartBuilder.addFormDataPart(next.getKey(), next.getValue());
                }
            }
            multipartBuilder.addFormDataPart(key, filename,
                    RequestBody.create(MediaType.parse("image/*"), bytes));

            final Request request = new Request.Builder()
                    .url(url)
                    .post(multipartBuilder.build())
                    .build();
            httpClient.newBuilder().connectTimeout(10000, TimeUnit.MILLISECONDS)
                    .build().newCall(
                    request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handleFailure(listener, e, request, callback);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    handleResponse(response, url, callback, listener);
                }
            });
        }
    }

    public interface DownloadCallback {
        void onError(String error);

        void onSuccess(byte[] bytes);
    }

    /**
     * Uses the base client directly with no extra headers. Any non-200 status is only logged, and
     * whatever body arrives is passed to onSuccess.
     */
    public void download(final String url, final DownloadCallback callback) {
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e.toString());
                        }
                    });
                }
                LogStore.logNet("http fail,  url = " + url + ", err = " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.code() != 200) {
                        LogStore.logNet("http fail, err = " + response.toString());
                    }
                    // Read on the OkHttp thread, so the UI thread only receives the finished
                    // array.
                    final byte[] bytes = response.body().bytes();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(bytes);
                            }
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onError(e.toString());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Must be instantiated as a subclass, usually anonymous, so the constructor can read T from
     * the generic superclass and enqueue knows what to deserialize into.
     */
    public abstract static class ApiCallback<T> {

        public Type responseType;
        public Object tag;

        public ApiCallback() {
            this(null);
        }

        public ApiCallback(Object tag) {
            this.tag = tag;
            // getClass() here is the concrete subclass, so resolveResponseType sees its declared
            // type argument.
            this.responseType = resolveResponseType(getClass());
        }

        public abstract void onSuccess(T data);

        // 请求服务端，code非0时，解析出来的业务数据
        public void onApiResponse(BaseHttpResp baseHttpResp) {
            // Data errors carry the request URL in their message, so they are toasted only while
            // the singleton is in debug mode.
            if (baseHttpResp.code == CODE_ERROR) {//解析异常
                if (getInstance().isDebugMode()) {
                    ToastUtils.showShortToast(baseHttpResp.message);
                }
            } else if (baseHttpResp.code == CODE_UNAUTHORIZED || baseHttpResp.code == CODE_RESET_CONTENT) {
                // 401 and 205 always toast and broadcast event 5001 for the rest of the app to
                // react to.
                ToastUtils.showShortToast(baseHttpResp.message);
                MessageBus.getInstance().postEmpty(5001);
            } else {
                // Any other code shows the server message unless it is empty or the subclass
                // suppresses it through shouldSuppressError.
                if (!TextUtils.isEmpty(baseHttpResp.getMessage()) && !shouldSuppressError(baseHttpResp)) {
                    ToastUtils.showShortToast(baseHttpResp.getMessage());
                }
            }
        }

        // 请求服务端失败
        public void onError(Exception ex) {
            ex.printStackTrace();

            // Failures count across all callbacks: calls one to four are silent, the fifth shows
            // one toast and sets the counter back to 0. A success does not reset it.
            retryCount++;
            if (retryCount >= MAX_RETRY) {
                retryCount = 0;
                ToastUtils.showShortToast("网络不给力哦");
            }
        }

        /**
         * Override to return true when a callback handles a business error itself and wants no
         * toast.
         */
        public boolean shouldSuppressError(BaseHttpResp baseHttpResp) {
            return false;
        }

        public Type resolveResponseType(Class<?> subclass) {
            // Only the direct superclass is inspected. A raw subclass (new ApiCallback() of the
            // sign-out and certification pages) gets the plain BaseHttpResp its callers cast to.
            Type superclass = subclass.getGenericSuperclass();
            if (superclass instanceof Class) {
                return BaseHttpResp.class;
            }
            // The first type argument is taken as is. For example, new ApiCallback<List<Item>>(){}
            // yields the ParameterizedType List<Item>, which Gson honors.
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
    }

    /**
     * 是否是debug模式
     *
     * @param mode 是就置为true, 否就置为false
     */
    public void setDebugMode(boolean mode) {
        debugMode = mode;
    }

    /**
     * 是否是debug模式
     *
     * @return 是为true, 否就为false
     */
    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * 设置失败次数
     */
    public static int setRetryCount(int retry) {
        retryCount = retry;
        return retryCount;
    }

    /**
     * 获取失败次数
     */
    public static int getRetryCount() {
        return retryCount;
    }

    /**
     * 失败次数加一，返回加一前的值
     */
    public static int incrementRetryCount() {
        // Post-increment: if retryCount is 2, this returns 2 and leaves it at 3.
        return retryCount++;
    }

    //系统默认证书校验
    public static class TrustAllManager implements X509TrustManager {
        /**
         * Validation is delegated to the platform's default X509 trust manager. If none could be
         * obtained, every check below fails.
         */
        private final X509TrustManager delegate = defaultTrustManager();

        /**
         * Initialising with a null KeyStore loads the system trust store. The first
         * X509TrustManager found is returned, and null is returned if setup throws or none exists.
         */
        private static X509TrustManager defaultTrustManager() {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
            }
            return null;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            if (delegate == null) {
                throw new CertificateException("no trust manager");
            }
            delegate.checkClientTrusted(x509Certificates, s);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            if (delegate == null) {
                throw new CertificateException("no trust manager");
            }
            delegate.checkServerTrusted(x509Certificates, s);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // An empty array rather than null when no delegate exists, as the X509TrustManager
            // contract expects.
            return delegate == null ? new X509Certificate[0] : delegate.getAcceptedIssuers();
        }
    }

    /**
     * Builds a TLS socket factory backed by TrustAllManager, so certificate checks use the system
     * store. It returns null if setting up the context throws.
     */
    public static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
            SSLSocketFactory ssfFactory = sslContext.getSocketFactory();

            return ssfFactory;
        } catch (Exception e) {
        }

        return null;
    }

    public static class AcceptAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            // Delegates to the platform's default hostname verifier, so a name mismatch still
            // fails.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    }

    /**
     * 解析数据异常
     */
    private void deliverDataError(final ApiCallback callback, String url) {
        // Reported through onApiResponse as CODE_ERROR, so by default it is visible only as a
        // debug toast.
        BaseHttpResp baseHttpResp = new BaseHttpResp();
        baseHttpResp.code = CODE_ERROR;
        baseHttpResp.message = "数据错误 " + url;
        postResponse(baseHttpResp, callback);
    }

    /**
     * Used by both upload helpers. The order matches enqueue's onFailure: listener first, then the
     * error posted to the UI thread.
     */
    private void handleFailure(final RequestListener listener, IOException e, final Request request, final ApiCallback callback) {
        if (listener != null) {
            listener.onRequest(request);
        }

        LogStore.logNet("http fail,  url = " + request.url() + ", err = " + e.getMessage());

        postError(e, callback);
    }

    /**
     * Upload replies are not checked for a JSON "code": any 2xx body is handed to the callback as
     * its type. Any other status becomes CODE_UPLOAD_ERROR.
     */
    private void handleResponse(Response response, String url, final ApiCallback callback, final RequestListener listener) throws IOException {
        if (response.code() != 200) {
            LogStore.logNet("http fail, err = " + response.toString());
        }

        if (listener != null) {
            if (response.code() > 499 && response.code() < 600) {
                // Unlike enqueue, the listener receives null here instead of the request.
                listener.onRequest(null);
            }
        }
        if (callback == null) {
            // No callback means the body is never read, so the response is closed to free the
            // connection.
            response.close();
            return;
        }
        BaseHttpResp baseHttpResp = null;
        if (response.isSuccessful()) {
            // bytes() reads the whole body and closes it, so no explicit close is needed on this
            // path.
            byte[] bytes = response.body().bytes();
            String body = CryptoUtils.readTextMaybeGzip(bytes);
            if (callback.responseType == String.class) {
                postResult(body, callback);
                return;
            }
            Object result = null;
            try {
                result = new Gson().fromJson(body, callback.responseType);
            } catch (Exception e) {
                deliverDataError(callback, url);
                return;
            }
            postResult(result, callback);
        } else {
            //upload error ,resp > 299 || resp < 200
            response.close();
            // For example, a 413 reply skips the body and surfaces as code -2 with a fixed
            // message.
            baseHttpResp = new BaseHttpResp();
            baseHttpResp.code = CODE_UPLOAD_ERROR;
            baseHttpResp.message = "upload error.";
            postResponse(baseHttpResp, callback);
        }
    }

    /**
     * 成功的回调
     */
    private void postResult(final Object result, final ApiCallback callback) {
        // The raw ApiCallback is called with an Object; the callback's T was set by responseType,
        // so the unchecked call is expected.
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @SuppressWarnings("unchecked")
                @Override
                public void run() {
                    callback.onSuccess(result);
                }
            });
        }
    }

    /**
     * 请求服务端异常回调
     */
    private void postError(final Exception e, final ApiCallback callback) {
        // Sends the exception to onError on the main thread, where the shared retry counter is
        // advanced.
        if (callback != null) {
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    callback.onError(e);
                }
            });
        }
    }

    /**
     * 业务数据错误
     */
    private void postResponse(final BaseHttpResp result, final ApiCallback callback) {
        // Carries business or local errors to onApiResponse on the main thread.
        if (callback != null) {
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    callback.onApiResponse(result);
                }
            });
        }
    }

    /**
     * Matches tags by reference, not equals. Clients made with newBuilder share this dispatcher,
     * so calls from enqueue are found. Uploads, downloads and postNoCache set no tag and cannot be
     * cancelled here. A cancelled call fails into onFailure and so reaches onError.
     */
    public void cancelByTag(Object tag) {
        if (httpClient.dispatcher() == null || tag == null) {
            return;
        }

        for (Call call : httpClient.dispatcher().runningCalls()) {
            if (call.request() != null && call.request().tag() == tag) {
                call.cancel();
            }
        }
        for (Call call : httpClient.dispatcher().queuedCalls()) {
            if (call.request() != null && call.request().tag() == tag) {
                call.cancel();
            }
        }
    }


    /**
     * Changes made to the returned client, such as its dispatcher's queue, also affect every
     * client derived from it in this class.
     */
    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * Blocks until the reply arrives, so it must run off the main thread. Returns null if the
     * request fails with an IOException.
     */
    public Response postSync(String url,
                             Map<String, String> params,
                             String userAgent, String ddcinfo) {
        FormBody.Builder formBodyBuilder = buildFormBody(params);

        Request request = new Request.Builder()
                .addHeader("User-Agent", userAgent)
                .addHeader("ddcinfo", ddcinfo)
                .url(url)
                .post(formBodyBuilder.build()).build();
        return executeSync(request);
    }

    /**
     * The caller owns the returned response, including non-200 ones, and must close it. Transport
     * errors are logged and turned into null.
     */
    public Response executeSync(Request request) {
        Response response = null;
        try {
            OkHttpClient client = httpClient.newBuilder().connectTimeout(10000, TimeUnit.MILLISECONDS)
                    .build();
            response = client.newCall(request).execute();
            if (response.code() != 200) {
                LogStore.logNet("http fail, res ex  err = " + response.toString());
            }
            return response;
        } catch (IOException e) {
            e.printStackTrace();
            LogStore.logNet("http fail, res ex url = " + request.url() + ", res ex err = " + e.getMessage());
        }
        return null;
    }
}
