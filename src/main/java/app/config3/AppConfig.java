package app.config3;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's environment and hosts, and the session of this build (version, package).
 * <p>
 * An environment is a name: "ONLINE" is the production one, any other name is a non-online
 * environment whose hosts come from the host lists. A non-online environment may also name its
 * own address after '@': "DEV@127.0.0.1:8080" points the API, static, H5, config, tracking and
 * upload hosts at http://127.0.0.1:8080/; an IM address may follow after ','
 * ("DEV@127.0.0.1:8080,127.0.0.1:9090"), else IM uses the same address.
 * The environment is the one stored under "sp_env" (developer options); until one is stored it is
 * the build's default, taken from the system property "taxi.env" when set, else ONLINE.
 */
public class AppConfig {
    public static final String ENV_ONLINE = "ONLINE";
    public static final int BUILD_ENV_ONLINE = 3;
    public static final int BUILD_ENV_TEST = 1;

    private static final String ONLINE_API_HOST = "https://capis.acme.example/";
    private static final String ONLINE_WEB_HOST = "https://h5.acme.example/";
    private static final String ONLINE_STATIC_HOST = "https://static.acme.example/";
    private static final String ONLINE_PLUTO_HOST = "https://pluto.acme.example/";
    private static final String ONLINE_CLOUDFS_HOST = "https://cloudfs.acme.example/";
    private static final String ONLINE_HARLEY_HOST = "https://harley.acme.example/";
    private static final String ONLINE_HARLEY_ECS_HOST = "https://harley-ecs.acme.example/";
    private static final String ONLINE_IM_HOST = "im.acme.example:443";
    private static final String ONLINE_IM_HOST_BACKUP = "im-backup.acme.example:443";

    private static String environment;

    public static String capisHost;
    public static String webHost;
    public static String WEB_HOST;
    public static String URL_DOMAIN_STATIC;
    public static String emptyHost;
    public static String cloudFsHost;
    public static String harleyHost;
    public static String harleyEcsHost;
    public static String imHost;
    public static String imHostBackup;
    public static int BUILD_ENVIRONMENT;

    public static String logDir;
    public static String cacheDir;
    public static String downloadDir;

    public static String appUniConfigName;
    public static String appUniConfigSign;

    /** uri_host key -> https hosts that serve it (from the host list's access points). */
    public static Map<String, List<String>> hostIdToUris = new HashMap<>();
    /** Hosts found unreachable; HttpsRedirectInterceptor skips them. */
    public static Set<String> blockedHosts = new HashSet<>();
    /** API path -> uri_host key. */
    public static Map<String, String> uriHostMap = new HashMap<>();

    private static String versionName = "";
    private static String packageName = "";
    private static long buildTime;
    private static boolean debug;
    private static String channel = "official";

    static {
        setEnvironment(System.getProperty("taxi.env", ENV_ONLINE));
    }

    public static String getEnvironment() {
        return environment;
    }

    /**
     * Sets the environment and the default hosts that go with it.
     */
    public static synchronized void setEnvironment(String env) {
        if (TextUtils.isEmpty(env)) {
            env = ENV_ONLINE;
        }
        environment = env;
        String address = getEnvAddress();
        if (address == null) {
            capisHost = ONLINE_API_HOST;
            webHost = ONLINE_WEB_HOST;
            URL_DOMAIN_STATIC = ONLINE_STATIC_HOST;
            emptyHost = ONLINE_PLUTO_HOST;
            cloudFsHost = ONLINE_CLOUDFS_HOST;
            harleyHost = ONLINE_HARLEY_HOST;
            harleyEcsHost = ONLINE_HARLEY_ECS_HOST;
            imHost = ONLINE_IM_HOST;
            imHostBackup = ONLINE_IM_HOST_BACKUP;
        } else {
            String base = "http://" + address + "/";
            capisHost = base;
            webHost = base;
            URL_DOMAIN_STATIC = base;
            emptyHost = base;
            cloudFsHost = base;
            harleyHost = base;
            harleyEcsHost = base;
            String im = getEnvImAddress();
            imHost = im;
            imHostBackup = im;
        }
        WEB_HOST = webHost;
        BUILD_ENVIRONMENT = isOnline() ? BUILD_ENV_ONLINE : BUILD_ENV_TEST;
    }

    public static boolean isOnline() {
        return ENV_ONLINE.equals(environment);
    }

    public static boolean isNotOnline() {
        return !isOnline();
    }

    /**
     * The environment's name when not online (ride ids of non-online environments carry it as a
     * prefix), "" when online.
     */
    public static String getNonOnlineEnv() {
        if (isOnline()) {
            return "";
        }
        int at = environment.indexOf('@');
        return at < 0 ? environment : environment.substring(0, at);
    }

    /**
     * The "host:port" the environment names after '@', or null.
     */
    public static String getEnvAddress() {
        String env = environment;
        int at = env == null ? -1 : env.indexOf('@');
        if (at < 0 || at == env.length() - 1) {
            return null;
        }
        String address = env.substring(at + 1);
        int comma = address.indexOf(',');
        return comma < 0 ? address : address.substring(0, comma);
    }

    private static String getEnvImAddress() {
        String address = environment.substring(environment.indexOf('@') + 1);
        int comma = address.indexOf(',');
        return comma < 0 ? address : address.substring(comma + 1);
    }

    /**
     * A fixed service address of the code, moved to the environment's own address when the
     * environment names one; otherwise unchanged.
     */
    public static String toEnvUrl(String url) {
        String address = getEnvAddress();
        if (address == null || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        return "http://" + address + (path < 0 ? "/" : url.substring(path));
    }

    public static String buildH5Url(String path) {
        if (path == null) {
            path = "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String host = webHost;
        if (host.endsWith("/") && path.startsWith("/")) {
            path = path.substring(1);
        }
        return host + path;
    }

    public static Map<String, String> loadUriHostMap() {
        return uriHostMap;
    }

    public static void setSession(String version, String pkg, long time, boolean isDebug) {
        versionName = version;
        packageName = pkg;
        buildTime = time;
        debug = isDebug;
    }

    /** The app version sent with each request. */
    public static String getUserToken() {
        return versionName;
    }

    /** The application id sent as the request's identifier. */
    public static String getUserSecret() {
        return packageName;
    }

    /** The channel sent with the device info. */
    public static String getDeviceInfo() {
        return channel;
    }

    public static long getBuildTime() {
        return buildTime;
    }

    public static boolean isDebug() {
        return debug;
    }
}
