package com.belralor.taxidriver.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.jsbridage.BridgeWebView;
import com.belralor.taxidriver.setting.activity.SettingActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common2.UserSession;
import app.udid.DidaUuid;

/** Web pages: WebViewActivity opens a page signed for the driver, and the page talks to the app through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // pages open after the driver agreed at the start (an installed app is signed)
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
        TaxiDriverApplication.onPrivacyGranted();
        UserSession.getInstance().setCid("1001");
        UserSession.getInstance().saveAccessToken("tok-1");
    }

    private WebViewActivity open(String url) {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("url", url).putExtra("title", "活动");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** The page's call, as its bridge script hands the queue over. */
    private static void call(WebViewActivity page, String handler, String callbackId) {
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        client.shouldOverrideUrlLoading(page.webView, BridgeWebView.QUEUE_MESSAGE);
        String queue = "[{\"handlerName\":\"" + handler + "\",\"data\":\"{}\",\"callbackId\":\"" + callbackId + "\"}]";
        client.shouldOverrideUrlLoading(page.webView, BridgeWebView.FETCH_QUEUE + Uri.encode(queue));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's last message to the page. */
    private static JSONObject lastAnswer(WebViewActivity page) throws Exception {
        String js = shadowOf(page.webView).getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";
        assertTrue(js, js.startsWith(prefix));
        return new JSONObject(js.substring(prefix.length(), js.length() - 3).replace("\\'", "'").replace("\\\\", "\\"));
    }

    @Test
    public void appPageIsSignedForTheDriverAndTalksToTheApp() throws Exception {
        WebViewActivity page = open("https://h5.samplecab.com/activity.html");
        String loaded = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://h5.samplecab.com/activity.html?cid=1001&key_sign="));
        assertEquals("tok-1", shadowOf(page.webView).getLastAdditionalHttpHeaders().get("ticket"));
        assertFalse("the token goes in the header only", loaded.contains("tok-1"));
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, loaded);

        call(page, "getUserInfo", "cb_1");
        JSONObject answer = lastAnswer(page);
        assertEquals("cb_1", answer.getString("responseId"));
        JSONObject user = new JSONObject(answer.getString("responseData"));
        assertEquals("1001", user.getString("cid"));
        assertEquals("tok-1", user.getString("access_token"));

        // a link in the page opens the screen it names
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "didataxi://systemSet"));
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the page closes itself
        assertFalse(page.isFinishing());
        call(page, "webviewClose", "cb_2");
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageGetsTheSameDeviceIdEachTime() throws Exception {
        WebViewActivity page = open("https://h5.samplecab.com/activity.html");
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, shadowOf(page.webView).getLastLoadedUrl());
        call(page, "getDeviceId", "cb_1");
        String first = new JSONObject(lastAnswer(page).getString("responseData")).getString("device_id");
        call(page, "getDeviceId", "cb_2");
        assertEquals(first, new JSONObject(lastAnswer(page).getString("responseData")).getString("device_id"));
        assertEquals(DidaUuid.getInstance().getUdid(), first);
    }

    @Test
    public void titleBarBackShowsAndLeavesThePage() {
        WebViewActivity page = open("https://news.example.org/a.html");
        assertNotNull(page.binding.titleBar.backButton.getDrawable());
        page.binding.titleBar.backButton.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void otherSitesGetNoSessionInTheirAddress() {
        String url = "https://news.example.org/a.html";
        WebViewActivity page = open(url);
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
    }
}
