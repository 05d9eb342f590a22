package app.config3;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.http.HttpsRedirectInterceptor;
import app.prefs.PrefStore;
import app.util3.GsonUtils;
import okhttp3.Request;

/**
 * The access points of the host list (which https hosts serve which API paths), kept in
 * AppConfig and stored for the next start, and the name and sign of the app's UNI config.
 * <p>
 * An access point is a map: "uri_host" (its key), "hosts" (the hosts that serve it, first one
 * preferred) and "uris" (the API paths it serves).
 */
public class HostListCache {
    public static final String SP_HOST_CACHE = "sp_host_cache";
    public static final String SP_UNI_CONFIG_NAME = "sp_uni_config_name";
    public static final String SP_UNI_CONFIG_SIGN = "sp_uni_config_sign";

    public interface Listener {
        void onSuccess();

        void onFailure();
    }

    /** Holds the app's dynamic config and takes the sections of a new one. */
    public interface Callback2 {
        void onConfigChanged(String newConfName, String newSign, String newVersion, String newCommon,
                             String newM, String newT, String newI, String newU, String newH);

        String getConfName();

        String getConfSign();
    }

    /** Reads the stored access points and UNI config name/sign into AppConfig. */
    public static synchronized void loadHostCache() {
        AppConfig.appUniConfigName = PrefStore.getInstance().getString3(SP_UNI_CONFIG_NAME, null);
        AppConfig.appUniConfigSign = PrefStore.getInstance().getString3(SP_UNI_CONFIG_SIGN, null);
        String json = PrefStore.getInstance().getString3(SP_HOST_CACHE, null);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            List<HashMap<String, Object>> accessPoints = GsonUtils.getGson().fromJson(json,
                    new TypeToken<List<HashMap<String, Object>>>() {
                    }.getType());
            apply(accessPoints);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Takes the access points of a fetched host list and stores them. */
    public static synchronized void saveHostCache(List<HashMap<String, Object>> accessPoints) {
        if (accessPoints == null) {
            return;
        }
        apply(accessPoints);
        PrefStore.getInstance().putString3(SP_HOST_CACHE, GsonUtils.getGson().toJson(accessPoints));
    }

    public static synchronized void saveAppUniConfig(String confName, String confSign) {
        AppConfig.appUniConfigName = confName;
        AppConfig.appUniConfigSign = confSign;
        PrefStore.getInstance().putString3(SP_UNI_CONFIG_NAME, confName);
        PrefStore.getInstance().putString3(SP_UNI_CONFIG_SIGN, confSign);
    }

    /**
     * The request (as the app made it, before HttpsRedirectInterceptor rewrote it) failed on the
     * https host that the interceptor picked for its path: that host is blocked, so the next
     * request of its paths goes to the access point's next host.
     */
    public static synchronized void recordHostFromRequest(Request request) {
        if (request == null) {
            return;
        }
        String key = HttpsRedirectInterceptor.findHttpsHost(request);
        String host = key == null ? null : HttpsRedirectInterceptor.pickHost(key);
        if (host != null) {
            AppConfig.blockedHosts.add(host);
        }
    }

    @SuppressWarnings("unchecked")
    private static void apply(List<HashMap<String, Object>> accessPoints) {
        Map<String, List<String>> hostIdToUris = new HashMap<>();
        Map<String, String> uriHostMap = new HashMap<>();
        for (HashMap<String, Object> point : accessPoints) {
            Object key = point.get("uri_host");
            if (!(key instanceof String)) {
                continue;
            }
            List<String> hosts = new ArrayList<>();
            if (point.get("hosts") instanceof List) {
                for (Object h : (List<Object>) point.get("hosts")) {
                    hosts.add(String.valueOf(h));
                }
            }
            hostIdToUris.put((String) key, hosts);
            if (point.get("uris") instanceof List) {
                for (Object uri : (List<Object>) point.get("uris")) {
                    String path = String.valueOf(uri);
                    uriHostMap.put(path.startsWith("/") ? path : "/" + path, (String) key);
                }
            }
        }
        AppConfig.hostIdToUris = hostIdToUris;
        AppConfig.uriHostMap = uriHostMap;
    }
}
