package app.util3;

import android.net.Uri;
import android.text.TextUtils;

import com.evterix.jupiter.HostType;

import java.util.ArrayList;
import java.util.List;

import jupiter.host.HostManager;

/**
 * The host names the app's own DNS resolution covers: those of the IM and REST host lists that
 * the host manager holds.
 */
public final class DnsWhitelistConfig {

    public static final DnsWhitelistConfig INSTANCE = new DnsWhitelistConfig();
    public static final DnsWhitelistConfig config = INSTANCE;

    public ArrayList<String> getImHosts() {
        return hostNames(HostType.IM);
    }

    public ArrayList<String> getRestHosts() {
        return hostNames(HostType.REST);
    }

    /** IM and REST host names together. */
    public ArrayList<String> getHosts() {
        ArrayList<String> all = getRestHosts();
        for (String h : getImHosts()) {
            if (!all.contains(h)) all.add(h);
        }
        return all;
    }

    private static ArrayList<String> hostNames(HostType type) {
        ArrayList<String> names = new ArrayList<>();
        List<String> urls = HostManager.getInstance().getHostList(type);
        if (urls == null) return names;
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) continue;
            String host = url.contains("://") ? Uri.parse(url).getHost() : url.split("[:/]")[0];
            if (!TextUtils.isEmpty(host) && !names.contains(host)) names.add(host);
        }
        return names;
    }
}
