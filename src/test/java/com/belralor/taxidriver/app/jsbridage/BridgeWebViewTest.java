package com.belralor.taxidriver.app.jsbridage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.webkit.WebViewClient;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Web page with the JS bridge, joined to its host WebView: page calls reach native handlers and answers go back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BridgeWebViewTest {
    BridgeWebView webView;
    WebViewClient client;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new BridgeWebView(activity);
        client = shadowOf(webView).getWebViewClient();
    }

    private static JSONObject lastMessage(String js) throws Exception {
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";
        assertTrue(js, js.startsWith(prefix));
        // the JSON is a single-quoted JS string literal: undo its escapes
        String literal = js.substring(prefix.length(), js.length() - 3);
        return new JSONObject(literal.replace("\\'", "'").replace("\\\\", "\\"));
    }

    @Test
    public void pageCallReachesHandlerAndAnswerGoesBack() throws Exception {
        List<String> received = new ArrayList<>();
        webView.registerHandler("getDarkMode", (data, callback) -> {
            received.add(data);
            callback.onResponse("{\"isdark\":false}");
        });
        client.onPageFinished(webView, "https://h5.example/page");
        // the page signals its queue, the view asks for it
        assertTrue(client.shouldOverrideUrlLoading(webView, BridgeWebView.QUEUE_MESSAGE));
        assertEquals(BridgeWebView.JS_FETCH_QUEUE, shadowOf(webView).getLastLoadedUrl());
        // the queue comes back as an encoded url
        String queue = "[{\"handlerName\":\"getDarkMode\",\"data\":\"{}\",\"callbackId\":\"cb_1\"}]";
        assertTrue(client.shouldOverrideUrlLoading(webView, BridgeWebView.FETCH_QUEUE + Uri.encode(queue)));

        assertEquals(1, received.size());
        assertEquals("{}", received.get(0));
        JSONObject answer = lastMessage(shadowOf(webView).getLastLoadedUrl());
        assertEquals("cb_1", answer.getString("responseId"));
        assertEquals("{\"isdark\":false}", answer.getString("responseData"));
    }

    @Test
    public void nativeCallWaitsForPageAndGetsPageAnswer() throws Exception {
        List<String> answers = new ArrayList<>();
        webView.callHandler("shareCallback", "{\"ok\":1}", answers::add);
        assertNull(shadowOf(webView).getLastLoadedUrl());

        client.onPageFinished(webView, "https://h5.example/page");
        JSONObject sent = lastMessage(shadowOf(webView).getLastLoadedUrl());
        assertEquals("shareCallback", sent.getString("handlerName"));
        String callbackId = sent.getString("callbackId");

        String reply = "[{\"responseId\":\"" + callbackId + "\",\"responseData\":\"done\"}]";
        client.shouldOverrideUrlLoading(webView, BridgeWebView.FETCH_QUEUE + Uri.encode(reply));
        assertEquals(1, answers.size());
        assertEquals("done", answers.get(0));
        // a second answer with the same id is not delivered again
        client.shouldOverrideUrlLoading(webView, BridgeWebView.FETCH_QUEUE + Uri.encode(reply));
        assertEquals(1, answers.size());
    }

    @Test
    public void unknownHandlerGoesToDefaultAndOtherUrlsToPage() {
        List<String> received = new ArrayList<>();
        webView.setDefaultHandler((data, callback) -> received.add(data));
        client.onPageFinished(webView, "https://h5.example/page");
        client.shouldOverrideUrlLoading(webView, BridgeWebView.FETCH_QUEUE
                + Uri.encode("[{\"handlerName\":\"noSuchApi\",\"data\":\"x\"}]"));
        assertEquals(1, received.size());
        assertEquals(false, client.shouldOverrideUrlLoading(webView, "https://h5.example/next"));
    }
}
