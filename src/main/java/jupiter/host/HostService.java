/*
 * Keeps one list of server addresses per host type and hands out the current address from it. On
 * first use a list is loaded from saved data, or else from built-in defaults. hostItems is shared
 * by all paths: getHostUrl and getHostList fill it through loadHostItem, markHostFailed moves its
 * cursor, and fetchHosts rewrites it from the UNI response through updateHostList, which also
 * saves changed lists. getHostUrl records each address it returns in cachedUrls, which
 * getCachedHostUrl reads without loading anything.
 */
package jupiter.host;

import android.text.TextUtils;

import com.evterix.jupiter.HostType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config3.AppConfig;
import jupiter.http.HttpClient;
import jupiter.hosts.DbHostsProvider;
import jupiter.hosts.DefaultHostsProvider;

public class HostService {
    public final String  serviceName = "JupiterService";

    /**
     * Once an entry exists, updateHostList changes it in place through setHosts rather than
     * swapping in a new HostsResult.
     */
    public HashMap<HostType, HostsResult> hostItems = new HashMap<>();
    /**
     * Holds the last address getHostUrl returned for each type, trailing slash included; a null
     * address is stored too.
     */
    public HashMap<HostType, String> cachedUrls = new HashMap<>();

    /**
     * 加载 Host 列表
     */
    private synchronized HostsResult loadHostItem(HostType type){
        // A list read from the database, or else the default list, is kept in hostItems, so its
        // cursor and failure marks persist and markHostFailed finds an entry for that type.
        HostsResult hostItem = hostItems.get(type);

        // 如果没有地址则重新加载
        if(hostItem == null || hostItem.getHosts() == null || hostItem.getHosts().size() <= 0) {
            // 尝试读取已保存的地址
            hostItem = new DbHostsProvider().getHosts(type);

            // A non-null saved result is kept even when its list is empty. The next call then sees
            // the empty list and reads the saved data again.
            if(hostItem != null){
                hostItems.put(type, hostItem);
                return hostItem;
            }

            hostItem = new DefaultHostsProvider().getHosts(type);
            hostItems.put(type, hostItem);
        }

        return hostItem;
    }

    public String getHostUrl(HostType type){
        String url = loadHostItem(type).getAvailableHost();

        // Non-IM addresses get a trailing slash, so host/api becomes host/api/ while host/api/ is
        // left alone; IM addresses and null pass through unchanged.
        if(!(type == HostType.IM)) {
            if (url != null && !url.endsWith("/")) {
                url = url + "/";
            }
        }

        cachedUrls.put(type, url);

        return url;
    }

    public List<String> getHostList(HostType type){
        HostsResult item = loadHostItem(type);
        if(item != null) {
            return item.getHosts();
        }

        return null;
    }

    public void markHostFailed(HostType type){
        // Reads the map directly, so a type that has not yet been loaded or fetched is silently
        // ignored.
        HostsResult item = hostItems.get(type);
        if(item != null) {
            boolean status = item.markCurrentFailed();
            HttpClient.HostTypeListener listener = JupiterContext.getInstance().getFailoverListener();

            // The listener hears only when markCurrentFailed returns true; what that result means
            // is decided inside HostsResult.
            if(status && listener != null){
                listener.onHostsUpdated(type);
            }
        }
    }

    public String getCachedHostUrl(HostType type) {
        String url = cachedUrls.get(type);
        // On a miss the address comes from the default list, not the saved one, and it is not
        // written to cachedUrls.
        if(!TextUtils.isEmpty(url)){
            return url;
        }

        // 从缓存获取的 url 为空则从默认服务列表获取一个 url
        return new DefaultHostsProvider().getHosts(type).getAvailableHost();
    }

    /**
     * 从 UNI 服务更新服务器列表
     */
    public void refresh(){
        // With a null callback the fetch still updates and saves the lists; notifyCallback just
        // skips the report.
        fetchHosts(null);
    }

    public void fetchHosts(final HostCallback callback){
        final HttpClient client = new HttpClient();
        client.setListener(new HttpClient.ResponseListener() {
            @Override
            public void onError(String error) {
                notifyCallback(callback,false, null);
            }

            @Override
            public void onSuccess(String response) {
                if(TextUtils.isEmpty(response)){
                    notifyCallback(callback,false, null);
                    return;
                }

                JSONObject data = null;
                try {
                    data = new JSONObject(response);
                    // A missing code throws and reports failure. A nonzero code updates nothing
                    // and reports failure.
                    int code = data.getInt("code"); // code 0 解析数据
                    // Lists are applied one by one. If a later field is missing, data.get throws
                    // after earlier types were already updated and saved, and the callback still
                    // reports failure. A field that is present but not an array is skipped.
                    if(code == 0){
                        // restful 列表
                        ArrayList<String> urlList = parseUrlArray(data.get("restfulIPList"));
                        updateHostList(HostType.REST, urlList);

                        // h5 列表
                        urlList = parseUrlArray(data.get("h5IPList"));
                        updateHostList(HostType.H5, urlList);

                        // im 列表
                        urlList = parseUrlArray(data.get("imIPList"));
                        updateHostList(HostType.IM, urlList);

                        // pluto 列表
                        urlList = parseUrlArray(data.get("plutoIPList"));
                        updateHostList(HostType.PLUTO, urlList);

                        // cloudfs 列表
                        urlList = parseUrlArray(data.get("cloudfsIPList"));
                        updateHostList(HostType.CLOUDFS, urlList);

                        // harley 列表
                        urlList = parseUrlArray(data.get("harleyTIPList"));
                        updateHostList(HostType.HARLEYT, urlList);

                        // A missing accessPoints field also throws and reports failure, after all
                        // lists are applied; a non-array value gives success with null.
                        Object accessPoints = data.get("accessPoints");
                        JSONArray accessPointsJSONArray = accessPoints instanceof JSONArray ? (JSONArray) accessPoints : null;

                        notifyCallback(callback, true, accessPointsJSONArray);
                    } else {
                        notifyCallback(callback, false, null);
                    }
                }catch (JSONException e){
                    notifyCallback(callback,false, null);
                    e.printStackTrace();
                }catch(Exception e){
                    notifyCallback(callback,false, null);
                    e.printStackTrace();
                }
            }
        });

        // The request goes to the UNI address mapped by AppConfig.toEnvUrl, with a null body.
        String url = AppConfig.toEnvUrl(JupiterContext.UNI_URL);
        client.post(url, null);
    }

    private void notifyCallback(final HostCallback callback, final boolean isSuccess, final JSONArray accessPoints) {
        if(callback != null) {
            callback.onResult(isSuccess, accessPoints);
        }
    }

    public void fetchHostsFromUrl(String url, final HostCallback callback) {
        // The given url is stored as the channel in JupiterContext; the request itself still goes
        // to the UNI address.
        JupiterContext.getInstance().setChannel(url);

        fetchHosts(callback);
    }

    public void updateHostList(HostType type, ArrayList<String> list){
        // parseUrlArray returns null for a non-array field, which leaves the stored list as it is.
        if(list == null){
            return;
        }

        // IM lists are kept as sent. Other lists are filtered before comparing and saving, so the
        // saved list holds only entries that pass the check.
        if(type != HostType.IM) {
            filterValidUrls(list);
        }

        HostsResult item = hostItems.get(type);
        if(item != null){
            // Comparison is by position, so the same hosts in a new order count as a change and
            // are saved.
            if(!sameHosts(item.getHosts(), list)) {
                item.setHosts(list);

                // 如果服务器列表发生变化则更新已保存的服务器列表
                new DbHostsProvider().saveHosts(type, list);
            }
        }else {
            // The first list for a type is stored and saved even if filtering left it empty.
            item = new HostsResult(list);
            hostItems.put(type, item);

            // 保存服务器地址信息
            new DbHostsProvider().saveHosts(type, list);
        }
    }

    /**
     * 从服务器列表中移除无效地址。
     * @param urls urls
     */
    private void filterValidUrls(ArrayList<String> urls) {
        if (urls == null) {
            return;
        }

        Iterator<String> i = urls.iterator();
        while (i.hasNext()) {
            String url = i.next();

            if (url != null) {
                // http[s]{0,1}:\/\/([\w.]+\/?)\S*
                if (!url.matches("http[s]{0,1}:\\/\\/([\\w.]+\\/?)\\S*")) {
                    // matches needs the whole string to fit: http or https, then ://, word
                    // characters and dots, an optional slash, then any non-space text. So host:80
                    // is removed, as is any entry with a space in it; null entries are kept.
                    i.remove();
                }
            }
        }
    }

    private boolean sameHosts(List<String> lastHosts, List<String> newHosts) {
        if(lastHosts == null && newHosts == null){
            return true;
        }
        if(lastHosts == null || newHosts == null){
            return false;
        }
        if(lastHosts.size() != newHosts.size()){
            return false;
        }
        if(lastHosts.size() == 0 && newHosts.size() == 0){
            return true;
        }

        boolean flag = true;
        for (int i = 0; i < lastHosts.size(); ++i) {
            String host1 = lastHosts.get(i);
            String host2 = newHosts.get(i);

            // A null in the old list counts as a difference even when the new list has null at the
            // same index.
            if (host1 == null || !host1.equals(host2)) {
                flag = false;
                break;
            }
        }

        return flag;
    }

    /**
     * Input that is not an array gives null; elements that are not strings are converted
     * to text.
     */
    private ArrayList<String> parseUrlArray(Object dataArrayObj) throws JSONException {
        if(!(dataArrayObj instanceof JSONArray)){
            return null;
        }
        ArrayList<String> urlList = new ArrayList<>();
        JSONArray listArray = (JSONArray)dataArrayObj;
        for(int i = 0; i < listArray.length(); ++i){
            String url = listArray.getString(i);
            urlList.add(url);
        }

        return urlList;
    }
}
