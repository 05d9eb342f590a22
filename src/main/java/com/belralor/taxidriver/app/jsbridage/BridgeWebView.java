package com.belralor.taxidriver.app.jsbridage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bridge.message.BridgeMessage;
import app.bridge.message.DefaultMessageHandler;
import app.bridge.message.MessageChannel;
import app.bridge.message.MessageHandler;
import app.bridge.message.ResponseCallback;

/**
 * A WebView with the JS bridge: the page's script ({@link JsBridgeWebViewClient#BRIDGE_JS})
 * queues messages and signals with a {@link #QUEUE_MESSAGE} url; the view then fetches the queue,
 * which comes back as a {@link #FETCH_QUEUE} url with the messages as JSON ({@link BridgeMessage}).
 * A message with a handler name goes to the handler registered under that name (else the default
 * handler) and its answer goes back with the message's callback id as response id; a message with
 * a response id answers an earlier {@link #callHandler} call. Messages to the page go through
 * {@code WebViewJavascriptBridge._handleMessageFromNative}; those sent before the page has loaded
 * wait until it has.
 */
public class BridgeWebView extends WebView implements MessageChannel {

    public static final String SCHEME = "yy://";
    public static final String QUEUE_MESSAGE = SCHEME + "__QUEUE_MESSAGE__/";
    public static final String FETCH_QUEUE = SCHEME + "return/_fetchQueue/";
    public static final String JS_FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";
    public static final String JS_HANDLE_MESSAGE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";
    public static final String CALLBACK_ID_FORMAT = "JAVA_CB_%s";

    public final Map<String, MessageHandler> messageHandlers = new HashMap<>();
    public final Map<String, ResponseCallback> responseCallbacks = new HashMap<>();
    public MessageHandler defaultHandler = new DefaultMessageHandler();
    /** Messages to the page sent before it finished loading; null once it has. */
    public List<BridgeMessage> startupMessages = new ArrayList<>();
    public long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new JsBridgeWebViewClient(this));
    }

    /** Registers the handler for messages of this name; a null handler removes it. */
    public void registerHandler(String handlerName, MessageHandler handler) {
        if (handlerName == null) return;
        if (handler == null) {
            messageHandlers.remove(handlerName);
        } else {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(MessageHandler handler) {
        defaultHandler = handler;
    }

    /** Calls the page's handler {@code handlerName}; its answer goes to {@code callback}. */
    public void callHandler(String handlerName, String data, ResponseCallback callback) {
        doSend(handlerName, data, callback);
    }

    /** Sends data to the page's default handler. */
    @Override
    public void send(String data) {
        doSend(null, data, null);
    }

    /** Sends data to the page's default handler; its answer goes to {@code callback}. */
    @Override
    public void dispatch(String data, ResponseCallback callback) {
        doSend(null, data, callback);
    }

    private void doSend(String handlerName, String data, ResponseCallback callback) {
        BridgeMessage m = new BridgeMessage();
        if (!TextUtils.isEmpty(data)) {
            m.setData(data);
        }
        if (callback != null) {
            String callbackId = String.format(CALLBACK_ID_FORMAT, ++uniqueId + "_" + System.currentTimeMillis());
            responseCallbacks.put(callbackId, callback);
            m.setCallbackId(callbackId);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            m.setHandlerName(handlerName);
        }
        queueMessage(m);
    }

    public void queueMessage(BridgeMessage m) {
        if (startupMessages != null) {
            startupMessages.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    /** Hands one message to the page's script. */
    public void dispatchMessage(BridgeMessage m) {
        String json = m.toJson();
        if (json == null) return;
        json = json.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        String js = String.format(JS_HANDLE_MESSAGE, json);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(js);
        } else {
            post(() -> loadUrl(js));
        }
    }

    /** Called once the page (with the bridge script) has loaded: sends what waited for it. */
    public void onPageLoaded() {
        List<BridgeMessage> pending = startupMessages;
        startupMessages = null;
        if (pending != null) {
            for (BridgeMessage m : pending) {
                dispatchMessage(m);
            }
        }
    }

    /** The page signalled queued messages: ask for them. */
    public void flushMessageQueue() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(JS_FETCH_QUEUE);
        } else {
            post(() -> loadUrl(JS_FETCH_QUEUE));
        }
    }

    /** Handles the page's queue, as JSON text of a message list. */
    public void handleMessages(String json) {
        for (BridgeMessage m : BridgeMessage.parseList(json)) {
            String responseId = m.getResponseId();
            if (!TextUtils.isEmpty(responseId)) {
                ResponseCallback callback = responseCallbacks.remove(responseId);
                if (callback != null) {
                    callback.onResponse(m.getResponseData());
                }
                continue;
            }
            final String callbackId = m.getCallbackId();
            ResponseCallback answer;
            if (!TextUtils.isEmpty(callbackId)) {
                answer = data -> {
                    BridgeMessage response = new BridgeMessage();
                    response.setResponseId(callbackId);
                    response.setResponseData(data);
                    queueMessage(response);
                };
            } else {
                answer = data -> { };
            }
            MessageHandler handler = TextUtils.isEmpty(m.getHandlerName()) ? null : messageHandlers.get(m.getHandlerName());
            if (handler == null) {
                handler = defaultHandler;
            }
            if (handler != null) {
                handler.handle(m.getData(), answer);
            }
        }
    }
}
