/*
 * Handles an incoming link Intent and then finishes itself. onCreate first copies two query
 * parameters of a custom-scheme link into AppConfig and the tracker, then routes the link.
 * Custom-scheme links whose host is one of the four PushHostNames values turn the Intent extras
 * into JSON and hand them to MessageCenter by their pushInfoType. http and https links that
 * UrlDomainUtils accepts open in WebViewActivity. Both routes go through runAfterLogin, which
 * decides whether and when the work runs.
 */
package com.belralor.taxidriver.push;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.android.LiteApplication;
import com.belralor.taxidriver.app.base.WebViewActivity;
import com.belralor.taxidriver.login.activity.StartActivity;

import app.ad.util.UrlDomainUtils;
import app.config3.AppConfig;
import app.push.MessageCenter;
import app.support.MainThreadUtils;
import app.common2.UserSession;
import app.tracker.TrackerFacade;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class SchemaActivity extends BaseActivity {

    /**
     * Delay in milliseconds before runAfterLogin posts the routed work to the main thread, so that
     * work runs after onCreate has already called finish().
     */
    public static final Long DELAY_MILLIS = 300L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applySchemeParams();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        final Uri uri = intent.getData();
        if (uri == null) {
            finish();
            return;
        }
        String scheme = uri.getScheme();

        // TextUtils.equals is exact and null-safe, so a null or differently cased scheme falls
        // through, and a link matching neither branch is just finished.
        if (TextUtils.equals(scheme, SchemeNames.TAXI_SCHEME)) {

            runAfterLogin(new Runnable() {
                @Override
                public void run() {
                    routePushHost(uri);
                }

            });

        } else if ((TextUtils.equals(scheme, SchemeNames.HTTP_SCHEME) || TextUtils.equals(scheme, SchemeNames.HTTPS_SCHEME))
                && isFirstPartyLink(uri)) {
            runAfterLogin(new Runnable() {
                @Override
                public void run() {
                    WebViewActivity.openPageDefault(SchemaActivity.this, uri.toString(),null);
                }

            });
        }

        // Reached on every path with data, so this activity never stays on screen; the posted work
        // still uses SchemaActivity.this as its context.
        finish();

    }

    /**
     * The link is re-parsed as java.net.URL for UrlDomainUtils, and a link that URL cannot parse
     * counts as not first-party, so it is ignored.
     */
    private static boolean isFirstPartyLink(@NonNull Uri uri) {
        try {
            return UrlDomainUtils.isFirstPartyUrl(new URL(uri.toString()));
        } catch (MalformedURLException e) {
            return false;
        }
    }

    private void applySchemeParams() {
        if (getIntent() == null || getIntent().getData() == null) {
            return;
        }
        Uri rawUri = getIntent().getData();
        // Only the custom scheme writes these values; a missing sf or tf parameter comes back as
        // null and is stored anyway, replacing any earlier value.
        if (SchemeNames.TAXI_SCHEME.equals(rawUri.getScheme())) {
            String cacheDir = rawUri.getQueryParameter("sf");
            String logDir = rawUri.getQueryParameter("tf");
            AppConfig.cacheDir = cacheDir;
            AppConfig.logDir = logDir;
            TrackerFacade.setDeviceId(cacheDir);
            TrackerFacade.setSessionTag(logDir);
        }
    }

    /**
     * The host maps to an index, and indices 0 to 3 dispatch; the String switch is case-sensitive,
     * so pushOPPO gives 2 and dispatches while pushoppo leaves -1 and does nothing. The early
     * return for a null host is needed because switching on a null String throws.
     */
    private void routePushHost(@NonNull Uri uri) {
        String host = uri.getHost();
        if (host == null || host.isEmpty()) {
            return;
        }
        int index = -1;
        switch (host) {
            case PushHostNames.HWNEW_HOST:
                index = 0;
                break;

            case PushHostNames.HONOR_HOST:
                index = 1;
                break;
            case PushHostNames.OPPO_HOST:
                index = 2;
                break;
            case PushHostNames.VIVO_HOST:
                index = 3;
                break;
            default:
                break;
        }

        switch (index) {
            case 0://华为
            case 1://荣耀
            case 2://oppo
            case 3://vivo
                dispatchPushMessage();
                break;
        }
    }

    /**
     * With no cid the runnable is dropped, not queued, and only StartActivity opens; otherwise the
     * home screen is started if it is not alive and the runnable is posted after DELAY_MILLIS.
     */
    private void runAfterLogin(@Nullable Runnable runnable) {
        if (!UserSession.getInstance().hasCid()) {
            StartActivity.start(this);
            return;
        }

        if (!LiteApplication.getInstance().checkMainActivityAlive()) {
            LiteApplication.getInstance().startHomeViaHost();
        }

        if (runnable != null) {
            MainThreadUtils.runOnMainThreadDelayed(runnable, DELAY_MILLIS);
        }
    }


    public static final class SchemeNames {
        public static final String TAXI_SCHEME = "didataxi";
        public static final String HTTP_SCHEME = "http";
        public static final String HTTPS_SCHEME = "https";
    }

    public static final class PushHostNames {
        public static final String HWNEW_HOST = "pushhwnew";
        public static final String HONOR_HOST = "pushHONOR";
        public static final String OPPO_HOST = "pushOPPO";
        public static final String VIVO_HOST = "pushVIVO";
    }

    /**
     * Returns null for a null or key-less bundle, which makes dispatchPushMessage skip dispatch;
     * empty keys are left out and each other value goes into the JSON as is.
     */
    @Nullable
    private JSONObject bundleToJson(@Nullable Bundle bundle) {
        if (bundle == null) {
            return null;
        }

        final Set<String> keys = bundle.keySet();
        if (keys == null || keys.isEmpty()) {
            return null;
        }

        final Map<String, Object> map = new HashMap<>();
        for (String key : keys) {
            if (!TextUtils.isEmpty(key)) {
                map.put(key, bundle.get(key));
            }
        }
        return new JSONObject(map);
    }

    /**
     * 跳出app后通过消息切出app,跳转到app的消息处理
     */

    private void dispatchPushMessage() {
        // Starts at -1 so a missing pushInfoType, a non-integer value or a negative one means no
        // dispatch; for example pushInfoType "5" dispatches type 5 with the whole extras JSON.
        int infoType = -1;
        JSONObject msg = bundleToJson(getIntent().getExtras());
        if (msg != null) {
            try {
                String info_type = msg.getString("pushInfoType");
                infoType = Integer.parseInt(info_type);
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }

        if (infoType >= 0) {
            MessageCenter.getInstance().dispatch(infoType, msg);
        }

    }
}
