/*
 * Sends form and multipart POST requests through one shared OkHttpClient and hands results back on
 * the main thread. post builds a form request and routes it through execute, which reads the body
 * via Enc_DecUtil.getRealString. There a JSON code of 0 counts as success and is converted to the
 * callback's generic type, while other codes and unreadable bodies become BaseHttpResp failures.
 * upload has its own simpler response handling, keyed on HTTP status. Every outcome goes through
 * the send*Callback helpers, which post to a main-looper Handler and do nothing when the callback
 * is null; a callback's tag lets cancel stop matching calls.
 */
package com.belralor.library.http;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.msg.LowLevelMsgCode;
import com.belralor.library.msg.MsgHelper;
import com.belralor.library.util.Enc_DecUtil;
import com.belralor.library.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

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

public class HttpClient {
    private OkHttpClient okHttpClient;
    private Handler handler;
    /**
     * When true, the generic data-error message also carries the request URL, so failing endpoints
     * can be told apart.
     */
    private boolean debuggable;

    /**
     * Codes put into locally built BaseHttpResp failures: -1 for empty or unparseable bodies, -2
     * for an unsuccessful upload status. 205 is a server code that ResponseCallback.onFail turns
     * into a login-timeout message.
     */
    private static final int CODE_DATA_ERROR = -1;
    private static final int CODE_UPDLOAD_ERROR = -2;
    private static final int CODE_LOGIN_TIMEOUT = 205;

    /**
     * Holder class: the instance is created on the first getInstance call, and class
     * initialisation makes that creation happen only once.
     */
    private static class Singleton {
        final static HttpClient instance = new HttpClient();
    }

    private HttpClient() {
        okHttpClient = new OkHttpClient.Builder().build();
        // OkHttp calls back on its own worker threads, so results are re-posted through this
        // main-looper handler before any callback runs.
        handler = new Handler(Looper.getMainLooper());
    }

    public static HttpClient getInstance() {
        return Singleton.instance;
    }

    public void setDebuggable(boolean flag) {
        debuggable = flag;
    }

    private void execute(final Request request, final ResponseCallback callback) {
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                sendFailCallback(e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An empty body is a failure even with HTTP 200; HTTP status itself is not checked
                // here, only the JSON code.
                byte[] data = response.body().bytes();
                if (data == null || data.length == 0) {
                    sendDefaultFailCallback(callback, request.url().toString());
                    return;
                }
                // With no callback the body is read but not parsed, since nobody would receive the
                // result.
                if (null != callback) {
                    String res = Enc_DecUtil.getRealString(data);
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        int code = jsonObject.getInt("code");
                        // Example: {"code":0,...} with a callback typed String delivers the raw
                        // text. With a callback typed to an entity class, Gson maps the whole
                        // object, and a Gson mismatch becomes a -1 data error.
                        if (code == 0) {
                            if (callback.type == String.class) {
                                sendSuccessCallback(res, callback);
                            } else {
                                try {
                                    Object object = new Gson().fromJson(res, callback.type);
                                    sendSuccessCallback(object, callback);
                                } catch (JsonSyntaxException e) {
                                    sendDefaultFailCallback(callback, request.url().toString());
                                }
                            }
                        } else {
                            // Non-zero codes are parsed as BaseHttpResp so onFail can show its
                            // message; for example, code 205 triggers the login-timeout message.
                            BaseHttpResp baseEntity = new Gson().fromJson(res, BaseHttpResp.class);
                            sendFailCallback(baseEntity, callback);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        sendDefaultFailCallback(callback, request.url().toString());
                    }
                }
            }
        });
    }

    private void sendDefaultFailCallback(ResponseCallback callback, String url) {
        BaseHttpResp baseHttpResp = new BaseHttpResp();
        baseHttpResp.code = CODE_DATA_ERROR;
        baseHttpResp.message = debuggable ? "数据错误 " + url : "数据错误";
        sendFailCallback(baseHttpResp, callback);
    }

    public void post(String url, Map<String, String> map, ResponseCallback callback, String userAgent, String ddcInfo) {
        FormBody.Builder builder = generateBuilder(map);
        // The callback's tag becomes the request tag, which is what cancel matches against.
        Request request = new Request.Builder().addHeader("User-Agent", userAgent).addHeader("ddcinfo", ddcInfo).url(url).post(builder.build())
                .tag(callback == null ? null : callback.tag).build();
        execute(request, callback);
    }

    public void upload(final String url, String fileName, File file, String fileType, Map<String, String> map, final ResponseCallback callback) {
        // When the file is absent, no request is made and the callback is never invoked.
        if (file == null || !file.exists()) {
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // The file part is keyed by fileName, sent under the file's own name, and its media type
        // is parsed from fileType.
        builder.addFormDataPart(fileName, file.getName(), RequestBody.create(MediaType.parse(fileType), file));

        Request request = new Request.Builder().url(url).post(builder.build()).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailCallback(e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Unlike execute, success here depends only on HTTP status; the JSON code field is
                // not inspected.
                if (response.isSuccessful()) {
                    byte[] data = response.body().bytes();
                    String responseStr = Enc_DecUtil.getRealString(data);
                    if (callback.type == String.class) {
                        sendSuccessCallback(responseStr, callback);
                    } else {
                        try {
                            Object object = new Gson().fromJson(responseStr, callback.type);
                            sendSuccessCallback(object, callback);
                        } catch (Exception e) {
                            sendDefaultFailCallback(callback, url);
                        }
                    }
                } else {
                    // The response is closed because its body is never read on this branch.
                    response.close();
                    BaseHttpResp baseHttpResp = new BaseHttpResp();
                    baseHttpResp.code = CODE_UPDLOAD_ERROR;
                    baseHttpResp.message = "upload error.";
                    sendFailCallback(baseHttpResp, callback);
                }
            }
        });
    }

    /**
     * Entries with an empty or null key or value are dropped; for example, {a=1, b=""} yields a
     * body of only a=1. The map itself must not be null.
     */
    public FormBody.Builder generateBuilder(@NonNull Map<String, String> map) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (TextUtils.isEmpty(e.getKey()) || TextUtils.isEmpty(e.getValue())) {
                continue;
            }
            builder.add(e.getKey(), e.getValue());
        }
        return builder;
    }


    private void sendSuccessCallback(final Object object, final ResponseCallback callback) {
        if (null != callback) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResponse(object);
                }
            });
        }
    }

    /**
     * Transport failures (IOException from OkHttp) go to onNetError; server and parse failures use
     * the BaseHttpResp overload below.
     */
    private void sendFailCallback(final Exception e, final ResponseCallback callback) {
        if (null != callback) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onNetError(e);
                }
            });
        }
    }

    private void sendFailCallback(final BaseHttpResp baseEntity, final ResponseCallback callback) {
        if (null != callback) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFail(baseEntity);
                }
            });
        }
    }


    /**
     * Matching is by identity (==), so the caller must pass the same object given to the
     * ResponseCallback as its tag. Both running and still-queued calls are cancelled, and a null
     * tag does nothing.
     */
    public void cancel(Object tag) {
        if (okHttpClient.dispatcher() != null && tag != null) {
            List<Call> runingCalls = okHttpClient.dispatcher().runningCalls();
            for (Call c : runingCalls) {
                if (c.request() == null) {
                    continue;
                }
                Object o = c.request().tag();
                if (o == tag) {
                    c.cancel();
                }

            }

            List<Call> queuedCalls = okHttpClient.dispatcher().queuedCalls();
            for (Call c : queuedCalls) {
                if (c.request() == null) {
                    continue;
                }
                Object o = c.request().tag();
                if (o == tag) {
                    c.cancel();
                }
            }
        }
    }

    /**
     * Subclasses must fix T with a concrete type argument, typically as an anonymous subclass,
     * because the constructor reads it from the generic superclass to decide how responses are
     * converted.
     */
    public static abstract class ResponseCallback<T> {

        public Object tag;
        public Type type;

        public abstract void onResponse(T object);

        public ResponseCallback(Object t) {
            this.tag = t;
            type = getSuperClassType(this.getClass());
        }

        public ResponseCallback() {
            // Without an explicit tag the callback gets 0 as its tag.
            this(0);
        }

        /**
         * Example: for new ResponseCallback<User>(){} the generic superclass is
         * ResponseCallback<User>, so User is returned. A raw subclass has a plain Class superclass
         * and throws. Only the direct superclass is inspected, so a subclass whose parent is not
         * parameterized also throws.
         */
        Type getSuperClassType(Class<?> clz) {
            Type genericSuperclass = clz.getGenericSuperclass();
            if (genericSuperclass instanceof Class) {
                throw new RuntimeException("please check type.");
            }
            ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
            return parameterizedType.getActualTypeArguments()[0];
        }

        /**
         * Default handling prints the stack trace and shows a generic network message; subclasses
         * can override it.
         */
        public void onNetError(Exception exception) {
            exception.printStackTrace();
            ToastUtil.toast("网络不给力哦");
        }

        public void onFail(BaseHttpResp baseEntity) {
            ToastUtil.toast(baseEntity.message);
            // Code 205 also broadcasts LOGIN_TIME_OUT through MsgHelper, besides showing the
            // server message.
            if (baseEntity.code == CODE_LOGIN_TIMEOUT) {
                MsgHelper.getInstance().sendMsg(LowLevelMsgCode.LOGIN_TIME_OUT);
            }
        }
    }


}
