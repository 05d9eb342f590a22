package jupiter.host;

import android.app.Application;

import com.evterix.jupiter.HostType;

import java.util.List;

import jupiter.http.HttpClient;

/**
 * Process-wide facade; every host call forwards to the single HostService in service.
 */
public class HostManager {
    public static final int DEFAULT_TIMEOUT = 10 * 1000;

    public static HostManager instance = new HostManager();

    public HostService service = new HostService();

    public static HostManager getInstance() {
        return instance;
    }

    /**
     * 获取不同 Host 类型的当前 url
     */
    public String getHostUrl(HostType type){
        return service.getHostUrl(type);
    }

    /**
     * 获取不同 Host 类型的当前 url 列表
     */
    public List<String> getHostList(HostType type){
        return service.getHostList(type);
    }

    /**
     * 标记当前的 Host 错误
     * @param type Host 类型
     */
    public void markHostFailed(HostType type){
        service.markHostFailed(type);
    }

    private void refresh(){
        service.refresh();
    }

    /**
     * 初始化函数
     * @param application application
     * @param key key
     * @param channel channel
     * @param provider listener
     */
    public void init(Application application, String key, String channel, final HttpClient.HeaderProvider provider){
        // Passes a null failover listener, so any listener set by an earlier init is cleared.
        this.init(application, key, channel, provider, null);
    }

    /**
     * 初始化函数
     *
     * @param application application
     * @param key key
     * @param channel channel
     * @param provider listener
     * @param failoverListener 切换线路监听器
     */
    public void init(Application application, String key, String channel, final HttpClient.HeaderProvider provider, HttpClient.HostTypeListener failoverListener){
        // Only stores configuration. Nothing is fetched here, so host urls come from stored or
        // default lists until fetchHosts succeeds.
        JupiterContext.getInstance().setApplication(application);
        JupiterContext.getInstance().setHeaderProvider(provider);
        JupiterContext.getInstance().setAppKey(key);
        JupiterContext.getInstance().setChannel(channel);
        JupiterContext.getInstance().setFailoverListener(failoverListener);
    }

    public String getCachedHostUrl(HostType type) {
        return service.getCachedHostUrl(type);
    }

    /**
     * 从远端重新获取 hosts
     */
    public void fetchHosts(HostCallback callback) {
        service.fetchHosts(callback);
    }

    /**
     * 保存传入的 url 后从远端重新获取 hosts。
     */
    public void fetchHostsFromUrl(String url, HostCallback callback) {
        // The url is stored as the channel in JupiterContext; the request itself still goes to
        // JupiterContext.UNI_URL.
        service.fetchHostsFromUrl(url, callback);
    }
}
