/*
 * Holds process-wide settings in one shared instance. HostManager.init writes the application,
 * header provider, app key, channel and failover listener; HostService reads the failover
 * listener, and fetchHostsFromUrl overwrites the channel. A per-type map of address lists is
 * filled through put methods that return this, so they can be chained.
 */
package jupiter.host;

import android.app.Application;

import com.evterix.jupiter.HostType;

import java.util.ArrayList;
import java.util.HashMap;

import jupiter.http.HttpClient;

/**
 * 用来保存 jupiter 配置信息的类。
 */
public class JupiterContext {
    public Application application;
    public HttpClient.HeaderProvider headerProvider;
    public HttpClient.HostTypeListener failoverListener;

    public String appKey;
    public String channel;

    /**
     * putHost replaces any list for its type with a new one-element list. putHostList stores the
     * caller's list object itself, so later changes to that list show here.
     */
    public HashMap<HostType, ArrayList<String>> hostsByType = new HashMap<>();

    /**
     * getInstance returns whatever this field holds, so callers share one set of settings.
     */
    public static JupiterContext INSTANCE = new JupiterContext();

    /**
     * HostService.fetchHosts maps this through AppConfig.toEnvUrl before posting to it.
     */
    public final static String UNI_URL = "https://uni.acme.example/app/uni/v2";
    public final static String CAPIS_URL = "https://capis.acme.example/appconfig/server/app/config";

    public static JupiterContext getInstance(){
        return INSTANCE;
    }

    public String getAppKey() {
        return appKey;
    }

    public HttpClient.HeaderProvider getHeaderProvider() {
        return headerProvider;
    }

    public String getChannel() {
        return channel;
    }

    public Application getApplication() {
        return application;
    }

    public HttpClient.HostTypeListener getFailoverListener() {
        return failoverListener;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setHeaderProvider(HttpClient.HeaderProvider headerProvider) {
        this.headerProvider = headerProvider;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFailoverListener(HttpClient.HostTypeListener failoverListener) {
        this.failoverListener = failoverListener;
    }

    public JupiterContext putHostList(HostType type, ArrayList<String> urls) {
        hostsByType.put(type, urls);

        return this;
    }

    public JupiterContext putHost(HostType type, String url) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);

        hostsByType.put(type, urls);

        return this;
    }

    public ArrayList<String> getHostList(HostType type) {
        return hostsByType.get(type);
    }
}
