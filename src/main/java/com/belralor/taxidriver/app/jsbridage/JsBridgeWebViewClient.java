package com.belralor.taxidriver.app.jsbridage;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * WebViewClient of a {@link BridgeWebView}: takes the bridge's own urls, hands all others to
 * {@link #shouldOverrideUrl(String)}, and puts the bridge script into each page that finishes
 * loading.
 */
public class JsBridgeWebViewClient extends WebViewClient {

    /**
     * The page side of the bridge: window.WebViewJavascriptBridge with callHandler, send,
     * registerHandler and init; messages to native are queued and signalled through an iframe.
     */
    public static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var frame=document.createElement('iframe');frame.style.display='none';"
            + "document.documentElement.appendChild(frame);"
            + "var queue=[],handlers={},callbacks={},uid=1,defaultHandler=null,received=[];"
            + "function doSend(m,cb){if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}"
            + "queue.push(m);frame.src='" + BridgeWebView.QUEUE_MESSAGE + "';}"
            + "function fetchQueue(){var s=JSON.stringify(queue);queue=[];"
            + "frame.src='" + BridgeWebView.FETCH_QUEUE + "'+encodeURIComponent(s);}"
            + "function dispatch(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){cb(m.responseData);delete callbacks[m.responseId];}return;}"
            + "var reply=null;if(m.callbackId){var id=m.callbackId;reply=function(d){doSend({responseId:id,responseData:d});};}"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(h){h(m.data,reply);}}"
            + "function handleFromNative(json){if(received){received.push(json);}else{dispatch(json);}}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;var r=received;received=null;for(var i=0;i<r.length;i++){dispatch(r[i]);}},"
            + "send:function(data,cb){doSend({data:data},cb);},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){doSend({handlerName:name,data:data},cb);},"
            + "_fetchQueue:fetchQueue,_handleMessageFromNative:handleFromNative};"
            + "var ev=document.createEvent('Events');ev.initEvent('WebViewJavascriptBridgeReady');"
            + "ev.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(ev);"
            + "})();";

    /**
     * Bridge calls go to this view, not to the WebView argument of the callbacks.
     */
    public final BridgeWebView webView;

    public JsBridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    /** Urls that are not the bridge's; true when handled here, false to let the WebView load it. */
    public boolean shouldOverrideUrl(String url) {
        // By default no url is taken here, so the WebView loads every url that is not a bridge
        // url; a subclass overrides this to intercept urls.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null url skips the bridge checks, which would throw on startsWith.
        if (url == null) {
            return shouldOverrideUrl(null);
        }
        if (url.startsWith(BridgeWebView.FETCH_QUEUE)) {
            String json = url.substring(BridgeWebView.FETCH_QUEUE.length());
            try {
                // The script sends encodeURIComponent(JSON.stringify(queue)), so "%5B%5D" becomes
                // "[]" here; a malformed escape is swallowed and the raw text is passed on.
                json = URLDecoder.decode(json, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
            }
            webView.handleMessages(json);
            // Returning true keeps the hidden iframe from navigating to the bridge url.
            return true;
        }
        if (url.startsWith(BridgeWebView.SCHEME)) {
            // QUEUE_MESSAGE lands here; the script's _fetchQueue then answers with a FETCH_QUEUE
            // url that takes the branch above.
            webView.flushMessageQueue();
            return true;
        }
        return shouldOverrideUrl(url);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request form (API 24 and up) forwards its url string, so both overloads share one
        // path.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Nothing is added at page start; bridge setup waits for onPageFinished.
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The script is injected on every finish but returns at once if
        // window.WebViewJavascriptBridge exists, so a repeated finish on the same page keeps its
        // queues and handlers.
        view.loadUrl("javascript:" + BRIDGE_JS);
        // This must run after injection, because it dispatches the startup messages through
        // _handleMessageFromNative; the script holds them until the page calls init.
        webView.onPageLoaded();
    }
}
