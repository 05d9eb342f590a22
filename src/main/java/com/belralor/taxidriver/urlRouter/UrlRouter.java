/*
 * Singleton that turns URL strings into screen launches. http and https URLs open in a web view
 * activity. URLs with the app scheme are routed by host to handlers in a map. The map is filled
 * once by configDidaUrl in the constructor and afterwards only read by openDidaUrl. Empty strings,
 * other schemes and hosts with no handler are ignored silently.
 */
package com.belralor.taxidriver.urlRouter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.android.BaseApplication;
import com.belralor.taxidriver.app.base.WebViewActivity;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;

import java.util.HashMap;
import java.util.Map;

// didataxi://, http://, https://
public class UrlRouter {

    private final String SCHEME_APP = "didataxi";
    private final String SCHEME_HTTP = "http";
    private final String SCHEME_HTTPS = "https";

    /**
     * Keys are lowercased hosts. The map is written only during construction.
     */
    private Map<String, UrlHandler> handlerMap = new HashMap<>();

    private interface UrlHandler {
        void handle(Uri uri, Activity activity);
    }

    /**
     * Holder class: INSTANCE is built on the first getInstance call, and class initialization
     * makes sure it is built once.
     */
    private static final class Singleton {
        private static final UrlRouter INSTANCE = new UrlRouter();
    }

    private UrlRouter() {
        configDidaUrl();
    }

    public static UrlRouter getInstance() {
        return UrlRouter.Singleton.INSTANCE;
    }

    public void openUrl(String urlString, final Activity activity) {
        if (!TextUtils.isEmpty(urlString)) {
            // The string keeps its case. Only the host is lowercased when a handler is looked up.
            Uri uri = Uri.parse(urlString);
            if (uri != null) {
                String scheme = uri.getScheme();
                if (scheme != null) {
                    if (scheme.equalsIgnoreCase(SCHEME_HTTP) || scheme.equalsIgnoreCase(SCHEME_HTTPS)) {
                        if (activity != null) {
                            WebViewActivity.startWebView(activity, urlString, "");
                        } else {
                            // With no activity, the web view is started from the application
                            // context.
                            WebViewActivity.startWebView(BaseApplication.getContext(), urlString, "");
                        }
                    } else if (scheme.equalsIgnoreCase(SCHEME_APP)) {
                        // The path and query stay in the Uri for the chosen handler to read.
                        openDidaUrl(uri, activity);
                    }
                }
            }
        }
    }

    private void openDidaUrl(Uri uri, Activity activity) {
        if (uri != null) {
            String host = uri.getHost();
            if (host != null) {
                UrlHandler urlHandler = handlerMap.get(host.toLowerCase());// 统一小写
                if (urlHandler != null) {
                    urlHandler.handle(uri, activity);
                }
            }
        }
    }

    private void setUrlHandler(String host, UrlHandler urlHandler) {
        if (!TextUtils.isEmpty(host) && (urlHandler != null)) {
            // Stored lowercase to match the lowercased incoming host, so "rideDetail" is found as
            // "ridedetail".
            handlerMap.put(host.toLowerCase(), urlHandler);
        }
    }

    private void configDidaUrl() {
        // 订单详情
        setUrlHandler("rideDetail", new UrlHandler() {
            @Override
            public void handle(Uri uri, Activity activity) {
                // id must be a decimal number. If it is missing or non-numeric, the link is ignored.
                String id = uri.getQueryParameter("id");
                long taxiRideId;
                try {
                    taxiRideId = Long.parseLong(id);
                } catch (NumberFormatException e) {
                    return;
                }
                if (activity != null) {
                    // A non-null activity is cast to BaseActivity, so callers that pass an
                    // activity must pass a BaseActivity subclass.
                    OrderInfoActivity.launch((BaseActivity) activity, taxiRideId, 2);
                } else {
                    OrderInfoActivity.launch(taxiRideId, 2);
                }
            }
        });
    }

}
