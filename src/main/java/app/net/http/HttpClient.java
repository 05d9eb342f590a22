/*
 * Wraps OkHttp to send form, query, multipart and raw-byte requests and hands every result back on
 * the Android main thread. Each asynchronous call builds a Request, runs it on a client derived
 * from the shared OkHttpClient, and passes the response through parsing into one of three
 * HttpCallback entry points: onSuccess, onError or onBizError. JSON bodies whose "code" is 0 are
 * turned into the callback's generic type with Gson, and other codes become a BaseHttpResp. A
 * static failure counter shared by all callbacks throttles the network-error toast, and requests
 * carry the callback's tag so cancel can find them.
 */
package app.net.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belralor.library.base.entity.BaseHttpResp;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.config3.RequestConstants;
import app.dns.remote.HttpDnsResolver;
import app.message.MessageBus;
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
import java.util.Iterator;
import java.util.Map;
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
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP访问类
 */

public class HttpClient {

    public static final String HTTP_CONN_FAIL = "http_conn_fail";

    /**
     * 错误Code
     */
    public static final int CODE_DATA_ERROR = -1;
    public static final int CODE_UPLOAD_FAILED = -2;

    public static final int CODE_RELOGIN = 205;
    public static final int CODE_VERSION_LOW = 605;
    public static final int CODE_KICKED = 5038;//登录被顶
    public static final int CODE_TOKEN_INVALID = 130301;//token失效
    public static final int CODE_ACCOUNT_FROZEN = 12031;//账号冻结
    public static final int CODE_ACCOUNT_LOCKED = 12032;//账号锁定

    /**
     * Shared by every callback in the process and touched from the main thread, because onError
     * runs through mainHandler.
     */
    public static int failCount = 0;
    public static final int MAX_FAIL_COUNT = 5;

    public static int getFailCount() {
        return failCount;
    }

    /**
     * Post-increment, so the value returned is the count before this failure; onError ignores it
     * and re-reads getFailCount.
     */
    public static int incrementFailCount() {
        return failCount++;
    }

    public static int setFailCount(int failCount) {
        HttpClient.failCount = failCount;
        return failCount;
    }

    public static final int MAX_RETRY = 2;

    /**
     * Holder idiom: INSTANCE is created on first access to the holder class, which happens in
     * getInstance.
     */
    public static class HttpClientHolder {
        public static final HttpClient INSTANCE = new HttpClient();
    }

    public static HttpClient getInstance() {
        return HttpClientHolder.INSTANCE;
    }

    /**
     * Base client configured in the constructor; per-request clients come from
     * client.newBuilder(), which shares this client's dispatcher and connection pool, so cancel
     * sees their calls.
     */
    public OkHttpClient client;

    public Handler mainHandler;

    /**
     * Only gates the toast for CODE_DATA_ERROR in onBizError; every other business code always
     * toasts.
     */
    public boolean errorToastEnabled;

    /**
     * Callers subclass this with a concrete type argument, usually anonymously, e.g. new
     * HttpCallback<User>(){...}, so resolveType can read User and Gson can parse into it.
     */
    public abstract static class HttpCallback<T> {

        public Type type;
        public Object tag;

        public HttpCallback(Object tag) {
            this.tag = tag;
            // Runs in the base constructor, so type is fixed before any request uses the callback;
            // enqueue compares it with String.class to decide whether to skip Gson.
            type = resolveType(this.getClass());
        }

        public HttpCallback() {
            this(null);
        }

        /**
         * Reads only the direct generic superclass. A raw subclass, or a subclass of an already
         * concrete subclass, yields a plain Class and throws here at construction time.
         */
        public Type resolveType(Class<?> clazz) {
            Type superClass = clazz.getGenericSuperclass();
            if (superClass instanceof Class<?>) {
                throw new RuntimeException("please check type.");
            }
            ParameterizedType parameterizedType = (ParameterizedType) superClass;
            return parameterizedType.getActualTypeArguments()[0];
        }

        abstract public void onSuccess(T obj);

        /**
         * Every network failure bumps the shared counter; the toast appears only once per
         * MAX_FAIL_COUNT failures. Trace: count 4, fifth failure makes it 5, 5 >= 5 shows the
         * toast and resets to 0.
         */
        public void onError(Exception e) {
            e.printStackTrace();
            HttpClient.incrementFailCount();
            if (HttpClient.getFailCount() >= MAX_FAIL_COUNT) {
                ToastUtils.showShortToast("网络不给力哦");
                HttpClient.setFailCount(0);
            }
        }

        /**
         * Reached both for server codes other than 0 and for locally made CODE_DATA_ERROR or
         * CODE_UPLOAD_FAILED responses, so resp.message can be the server's text or a local one.
         */
        public void onBizError(BaseHttpResp resp) {
            if (CODE_DATA_ERROR == resp.code) {
                if (HttpClient.getInstance().errorToastEnabled) {
                    ToastUtils.showShortToast(resp.message);
                }
            } else if (CODE_RELOGIN == resp.code) {
                ToastUtils.showShortToast(resp.message);
                // Besides the toast, broadcasts an empty message with id 5001 on MessageBus for
                // whoever listens to it.
                MessageBus.getInstance().postEmpty(5001);
            } else {
                ToastUtils.showShortToast(resp.message);
            }
        }

    }

    public interface DownloadCallback {
        void onFailure(String error);

        void onSuccess(byte[] bytes);
    }

    /**
     * Two build steps: the first sets the HTTP DNS resolver and metrics listener, and the second,
     * via newBuilder, keeps those and adds 2-minute read and write timeouts plus system-default
     * TLS trust and hostname checks.
     */
    public HttpClient() {
        client = new OkHttpClient.Builder()
                .dns(HttpDnsResolver.getInstance())
                .eventListener(new MetricsEventListener())
                .build();

        client = client.newBuilder().readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .sslSocketFactory(createSslSocketFactory(), new SystemTrustManager())
                .hostnameVerifier(new SystemHostnameVerifier())
                .build();

        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns null when SSLContext setup throws, because the exception is swallowed; the
     * constructor passes that result straight to sslSocketFactory.
     */
    public static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new SystemTrustManager()},
                    new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }

        return ssfFactory;
    }

    /**
     * 使用系统默认的证书校验
     */
    public static class SystemTrustManager implements X509TrustManager {
        /**
         * Looks up the platform default X509 trust manager on every call instead of caching it;
         * lookup failures surface as CertificateException, so the TLS handshake fails.
         */
        private X509TrustManager systemTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("no system trust manager");
        }

        @Override
        public void checkClientTrusted(
                X509Certificate[] x509Certificates, String s)
                throws CertificateException {
            systemTrustManager().checkClientTrusted(x509Certificates, s);
        }

        @Override
        public void checkServerTrusted(
                X509Certificate[] x509Certificates, String s)
                throws CertificateException {
            systemTrustManager().checkServerTrusted(x509Certificates, s);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            try {
                return systemTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                // getAcceptedIssuers cannot throw a checked exception, so a failed lookup degrades
                // to an empty issuer list.
                return new X509Certificate[0];
            }
        }
    }

    /**
     * 使用系统默认的域名校验
     */
    public static class SystemHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * Walks keySet and values with two parallel iterators, which relies on both views of the map
     * iterating in the same order. Values are UTF-8 URL-encoded but keys are not; {"q":"a
     * b","n":"1"} gives "?q=a+b&n=1". Null or empty maps return url unchanged.
     */
    public static String appendQuery(String url, Map<String, String> params) {
        if (null != params && params.size() > 0) {
            Iterator<String> keys = params.keySet().iterator();
            Iterator<String> values = params.values().iterator();
            StringBuilder qs = new StringBuilder();
            qs.append("?");
            for (int i = 0; i < params.size(); i++) {
                String v = null;
                try {
                    // If encoding throws, for example on a null value, v stays null and the
                    // literal text "null" is appended.
                    v = URLEncoder.encode(values.next(), "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                qs.append(keys.next()).append("=").append(v);
                // Adds "&" between pairs but not after the last one, so there is no trailing
                // separator.
                if (i != params.size() - 1) {
                    qs.append("&");
                }
            }
            url += qs.toString();
        }

        return url;
    }

    public void setErrorToastEnabled(boolean errorToastEnabled) {
        this.errorToastEnabled = errorToastEnabled;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Shared path for get, post, put, putWithHeaders and postNoCache: each call derives a client
     * with a 10-second connect timeout and RequestInterceptor. Callbacks fire on OkHttp worker
     * threads, so all user-facing delivery goes through the deliver helpers.
     */
    private void enqueue(final Request request, final HttpCallback callback, final RequestConstants.RequestListener listener) {
        client.newBuilder().connectTimeout(10000, TimeUnit.MILLISECONDS).addInterceptor(new RequestInterceptor()).build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The listener hears about transport failures and 5xx responses, and receives the
                // failed request itself.
                if (listener != null) {
                    listener.onRequest(request);
                }
                deliverException(e, callback);
                LogStore.logNet("http fail,  url = " + request.url() + ", err = " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-200 statuses are only logged; the body is still parsed below, so a JSON
                // error page with code 0 would still count as success.
                if (response.code() != 200) {
                    LogStore.logNet("http fail, err = " + response.toString());
                }

                if (null != listener && response.code() > 499 && response.code() < 600) {
                    listener.onRequest(request);
                }
                byte[] bytes = response.body().bytes();
                // An empty body becomes CODE_DATA_ERROR with the URL in the message. It runs
                // before the null-callback check, but deliverResponse drops it when callback is
                // null.
                if (bytes == null || bytes.length == 0) {
                    postDataError(callback, request.url().toString());
                    return;
                }

                if (callback == null) {
                    return;
                }

                // The body may be gzip-compressed; the helper returns text in either case.
                String body = CryptoUtils.readTextMaybeGzip(bytes);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // A missing or non-integer "code" throws JSONException and ends in
                    // postDataError.
                    if (jsonObject.getInt("code") == 0) {
                        // String callbacks get the raw body text; any other type gets the whole
                        // JSON object parsed by Gson, not only a nested data field.
                        if (callback.type == String.class) {
                            deliverSuccess(body, callback);
                        } else {
                            try {
                                Gson gson = new Gson();
                                Object data = gson.fromJson(body, callback.type);
                                deliverSuccess(data, callback);
                            } catch (JsonSyntaxException e) {
                                postDataError(callback, request.url().toString());
                            }
                        }
                    } else {    // code != 0
                        // Non-zero codes are parsed into BaseHttpResp, so resp.code and
                        // resp.message come from the server and reach onBizError.
                        BaseHttpResp resp = new Gson().
                                fromJson(body, BaseHttpResp.class);
                        deliverResponse(resp, callback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    postDataError(callback, request.url().toString());
                }
            }
        });
    }

    /**
     * Turns local parse or empty-body problems into the same onBizError path as server errors,
     * using CODE_DATA_ERROR so the errorToastEnabled switch applies.
     */
    private void postDataError(HttpCallback callback, String url) {
        BaseHttpResp errorResp = new BaseHttpResp();
        errorResp.code = CODE_DATA_ERROR;
        errorResp.message = "数据错误 " + url;
        deliverResponse(errorResp, callback);
    }

    /**
     * headers must be non-null because it is iterated directly; params goes through buildForm, so
     * empty values are left out of the PUT body.
     */
    public void putWithHeaders(final String url, Map<String, String> params,
                               final HttpCallback callback,
                               Map<String, String> headers, final RequestConstants.RequestListener listener) {
        FormBody.Builder builder = buildForm(params);
        Request.Builder requesBbuilder = new Request.Builder();
        for (Map.Entry<String, String> map : headers.entrySet()) {
            requesBbuilder.addHeader(map.getKey(), map.getValue());
        }

        // Tagging with callback.tag lets cancel(tag) stop this call later; a null callback leaves
        // the tag null.
        requesBbuilder.url(url).put(builder.build())
                .tag(callback != null ? callback.tag : null);
        Request request = requesBbuilder.build();
        enqueue(request, callback, listener);
    }

    /**
     * Form POST carrying User-Agent and ddcinfo headers; the response is handled by enqueue.
     */
    public void post(String url, Map<String, String> params, final HttpCallback callback,
                      String userAgent, String ddcInfo, final RequestConstants.RequestListener listener) {
        FormBody.Builder builder = buildForm(params);
        Request request = new Request.Builder()
                .addHeader("User-Agent", userAgent)
                .addHeader("ddcinfo", ddcInfo)
                .url(url)
                .post(builder.build())
                .tag(callback != null ? callback.tag : null).build();
        enqueue(request, callback, listener);
    }

    /**
     * Parameters travel only in the query string via appendQuery. Unlike buildForm, that keeps
     * pairs with empty values.
     */
    public void get(String url, Map<String, String> params,
                     final HttpCallback callback, String userAgent, String ddcInfo, final RequestConstants.RequestListener listener) {
        FormBody.Builder builder = buildForm(params);
        Request request = new Request.Builder()
                .addHeader("User-Agent", userAgent)
                .addHeader("ddcinfo", ddcInfo)
                .url(appendQuery(url, params))
                .get()
                .tag(callback != null ? callback.tag : null).build();
        enqueue(request, callback, listener);
    }

    /**
     * Same as post but with PUT; empty keys and values are dropped from the form.
     */
    public void put(String url, Map<String, String> params, final HttpCallback callback,
                     String userAgent, String ddcInfo, final RequestConstants.RequestListener listener) {
        FormBody.Builder builder = buildForm(params);
        Request request = new Request.Builder().addHeader("User-Agent", userAgent)
                .addHeader("ddcinfo", ddcInfo)
                .url(url)
                .put(builder.build())
                .tag(callback != null ? callback.tag : null).build();
        enqueue(request, callback, listener);
    }

    /**
     * A missing file is reported through onBizError with CODE_UPLOAD_FAILED and no request is
     * sent. The form holds the entries of map first, then the file part under name.
     */
    public void uploadFile(final String url, String name, File file, String mime,
                           Map<String, String> map, String ddcInfo, int sign, String signSeed, boolean isDriverUpload,
                           final HttpCallback callback, final RequestConstants.RequestListener listener) {
        if (file == null || !file.exists()) {
            if (callback != null) {
                BaseHttpResp resp = new BaseHttpResp();
                resp.code = CODE_UPLOAD_FAILED;
                resp.message = "上传失败";
                deliverResponse(resp, callback);
            }

            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (null != map) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        builder.addFormDataPart(name, file.getName(),
                RequestBody.create(MediaType.parse(mime), file));

        // The sign header joins seed and number with one space, e.g. seed "abc" and sign 3 give
        // "abc 3". x-cloudfs-internal is "1" for driver uploads and empty otherwise.
        final Request request = new Request.Builder()
                .addHeader("sign", signSeed + " " + sign)
                .addHeader("ddcinfo", ddcInfo)
                .addHeader("x-cloudfs-internal", isDriverUpload ? "1" : "")
                .addHeader("x-cloudfs-version", "1")
                .url(url).post(builder.build())
                .build();

        // Uploads skip RequestInterceptor and set no tag, so cancel(tag) with a callback's tag
        // does not match them; responses go to parseUploadResponse, not enqueue.
        client.newBuilder().connectTimeout(10000, TimeUnit.MILLISECONDS).build().
                newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleRequestFail(listener, e, request, callback);
            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                parseUploadResponse(response, url, callback, listener);
            }
        });
    }

    /**
     * Same flow as uploadFile for in-memory data; a null or zero-length array fails at once with
     * CODE_UPLOAD_FAILED.
     */
    public void uploadBytes(final String url, byte[] bytes, String name,
                            String fileName, Map<String, String> map, String ddcInfo, int sign, String signSeed,
                            final HttpCallback callback, final RequestConstants.RequestListener listener) {
        if (null == bytes || bytes.length <= 0) {
            if (callback != null) {
                BaseHttpResp resp = new BaseHttpResp();
                resp.code = CODE_UPLOAD_FAILED;
                resp.message = "上传失败";
                deliverResponse(resp, callback);
            }

            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (null != map) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        builder.addFormDataPart(name, fileName,
                RequestBody.create(MediaType.parse("image/*"), bytes));

        final Request request = new Request.Builder()
                .addHeader("sign", signSeed + " " + sign)
                .addHeader("ddcinfo", ddcInfo)
                .url(url).post(builder.build())
                .build();

        client.newBuilder().connectTimeout(10000, TimeUnit.MILLISECONDS).build().
                newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleRequestFail(listener, e, request, callback);
            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                parseUploadResponse(response, url, callback, listener);
            }
        });
    }

    /**
     * Shared transport-failure path for both uploads: notify the listener with the request, log,
     * then route the exception to onError on the main thread.
     */
    private void handleRequestFail(final RequestConstants.RequestListener listener,
                                   IOException e, Request request,
                                   final HttpCallback callback) {
        if (listener != null) {
            listener.onRequest(request);
        }

        LogStore.logNet("http fail,  url = " + request.url() + ", err = " + e.getMessage());
        deliverException(e, callback);
    }

    /**
     * Unlike enqueue, no JSON "code" is checked here. Any 2xx body is delivered as success, and
     * any other status becomes CODE_UPLOAD_FAILED. The listener receives null instead of the
     * request on 5xx.
     */
    private void parseUploadResponse(Response response, String url, HttpClient.HttpCallback callback,
                                     RequestConstants.RequestListener listener) throws IOException {
        if (response.code() != 200) {
            LogStore.logNet("http fail, err = " + response.toString());
        }

        if (null != listener && response.code() > 499 && response.code() < 600) {
            listener.onRequest(null);
        }

        // With no callback the response is closed right away so its connection is released; the
        // body is never read.
        if (null == callback) {
            response.close();
            return;
        }

        if (response.isSuccessful()) {
            String body = CryptoUtils.readTextMaybeGzip(response.body().bytes());
            if (callback.type == String.class) {
                deliverSuccess(body, callback);
            } else {
                try {
                    Gson gson = new Gson();
                    Object data = gson.fromJson(body, callback.type);
                    deliverSuccess(data, callback);
                } catch (Exception e) {
                    postDataError(callback, url);
                }
            }
        } else {
            BaseHttpResp resp = new BaseHttpResp();
            resp.code = CODE_UPLOAD_FAILED;
            resp.message = "upload error.";
            response.close();
            deliverResponse(resp, callback);
        }
    }

    /**
     * Raw download on the base client, so it has neither the 10-second connect timeout nor
     * RequestInterceptor, and takes no tag. Results go to DownloadCallback on the main thread.
     */
    public void getBytes(final String url, final DownloadCallback callback) {
        final Request request = new Request.Builder().get().url(url).build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e.toString());
                        }
                    });
                }

                LogStore.logNet("http fail,  url = " + url + ", err = " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The status is only logged; whatever body arrives, error pages included, goes
                    // to onSuccess.
                    if (response.code() != 200) {
                        LogStore.logNet("http fail, err = " + response.toString());
                    }

                    final byte[] bs = response.body().bytes();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(bs);
                            }
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailure(e.toString());
                            }
                        }
                    });
                }

            }

        });
    }

    /**
     * params must be non-null. Pairs whose key or value is null or empty are dropped:
     * {"a":"1","b":""} produces a form with only a=1.
     */
    public FormBody.Builder buildForm(@NonNull Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

    /**
     * All three deliver helpers post to the main looper, so callback code can touch UI; a null
     * callback means the result is dropped.
     */
    private void deliverSuccess(final Object result, final HttpCallback callback) {
        if (callback != null) {
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    callback.onSuccess(result);
                }
            });
        }
    }

    private void deliverException(final Exception e, final HttpCallback callback) {
        if (callback != null) {
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    callback.onError(e);
                }
            });
        }
    }

    private void deliverResponse(final BaseHttpResp resp, final HttpCallback callback) {
        if (callback != null) {
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    callback.onBizError(resp);
                }
            });
        }
    }

    /**
     * Matches tags by identity, not equals, across both running and queued calls of the shared
     * dispatcher; a null tag cancels nothing. Cancelled calls reach onFailure, so callbacks see
     * onError.
     */
    public void cancel(Object tag) {
        if (client.dispatcher() != null && tag != null) {
            for (Call call : client.dispatcher().runningCalls()) {
                Request req = call.request();
                if (req != null && req.tag() == tag) {
                    call.cancel();
                }
            }
            for (Call call : client.dispatcher().queuedCalls()) {
                Request req = call.request();
                if (req != null && req.tag() == tag) {
                    call.cancel();
                }
            }
        }
    }

    /**
     * POST with Cache-Control no-cache and no User-Agent header. It passes no listener, so 5xx and
     * transport failures are not reported to one.
     */
    public void postNoCache(String url, Map<String, String> params, String ddcInfo, final HttpCallback callback) {
        FormBody.Builder builder = buildForm(params);
        Request request = new Request.Builder()
                .addHeader("ddcinfo", ddcInfo)
                .cacheControl(new CacheControl.Builder().noCache().build()).url(url).post(builder.build()).build();

        enqueue(request, callback, null);
    }


    /**
     * Blocking form POST that runs on the calling thread; on Android it cannot be called from the
     * main thread.
     */
    public Response postSync(String url, Map<String, String> params,
                             String userAgent, String ddcInfo) {

        FormBody body = buildForm(params).build();

        Request request = new Request.Builder()
                .addHeader("User-Agent", userAgent)
                .addHeader("ddcinfo", ddcInfo)
                .url(url).post(body).build();
        return executeSync(request);
    }

    /**
     * Returns the Response even for non-200 statuses, and null when an IOException occurs. Callers
     * must check for null and close the response they receive.
     */
    public Response executeSync(Request request) {
        Response execute = null;//同步请求,返回Response
        try {
            execute = client.newBuilder()
                    .connectTimeout(10000, TimeUnit.MILLISECONDS)
                    .build().newCall(request).execute();
            if (execute.code() != 200) {
                LogStore.logNet("http fail, res ex  err = " + execute.toString());
            }
            return execute;
        } catch (IOException e) {
            e.printStackTrace();
            LogStore.logNet("http fail, res ex url = " + request.url() + ", res ex err = " + e.getMessage());
            return null;
        }

    }

}
