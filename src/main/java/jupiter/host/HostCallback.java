package jupiter.host;

import org.json.JSONArray;

/**
 * Host刷新网络回调
 */
public interface HostCallback {
    /**
     * host 刷新结果回调
     * @param isSuccess 是否成功获取并解析 hosts
     * @param accessPoints 接入点列表，可能为 null
     */
    void onResult(boolean isSuccess, JSONArray accessPoints);
}
