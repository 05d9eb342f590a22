/*
 * Supplies a WebView user agent string, cached in memory and in preferences.
 */
package app.ad.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.belralor.taxidriver.app.TaxiDriverApplication;

import app.prefs.PrefStore;

public class UserAgentProvider {
    // 获取UserAgent
    public static UserAgentProvider instance;
    public String userAgent;
    public static final String SP_UA_KEY = "sp_ad_ua_key";

    public static UserAgentProvider getInstance() {
        if (null != instance) {
            return instance;
        }
        synchronized (UserAgentProvider.class) {
            if (null == instance) {
                instance = new UserAgentProvider();
            }
        }
        return instance;
    }


    /**
     * Posts to the main looper because a WebView must be created on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Lookup order is memory, then preferences under SP_UA_KEY, then a WebView built on the main
     * thread. The WebView step is only posted, so this call returns whatever the preference lookup
     * gave, and later calls see the stored result.
     */
    public String getUserAgent() {
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        userAgent = PrefStore.getInstance().getString(SP_UA_KEY, "");
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        try {
            mainHandler.post(() -> {
                if (TaxiDriverApplication.getContext() != null) {
                    userAgent = new WebView(TaxiDriverApplication.getContext().getApplicationContext()).getSettings().getUserAgentString();
                    PrefStore.getInstance().putString(SP_UA_KEY, userAgent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return userAgent;
    }
}
