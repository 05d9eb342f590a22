/*
 * Resolves host names for OkHttp, sending hosts on the DnsWhitelistConfig list through
 * RestDnsManager and everything else to the system resolver. A whitelisted host gets an IPv6
 * address only when the network reports v6 or both and the resolver is still enabled; otherwise it
 * gets an IPv4 address. A turned-off DNS switch, an unusable result or any error also ends in the
 * system lookup. recordRequestFailure and recordRequestSuccess keep a shared failure count for
 * whitelisted hosts. Once that count passes three, the disabled flag turns off the IPv6 path. One
 * instance is shared through InstanceHolder.
 */
package app.dns.remote;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util3.DebugLog;
import app.util3.DnsWhitelistConfig;

import com.alibaba.sdk.android.httpdns.NetType;
import com.alibaba.sdk.android.httpdns.net.HttpDnsNetworkDetector;
import com.belralor.library.base.android.LiteApplication;
import com.belralor.library.http.dns.RestDnsManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Dns;

public class HttpDnsResolver implements Dns {
    public static final String TAG = "OkHttpDns";
    /**
     * Net failures on whitelisted hosts; recordRequestFailure raises it and recordRequestSuccess
     * lowers it, both under the instance lock.
     */
    public volatile int failCount = 0;
    /**
     * Once set, nothing in this class clears it; it only stops the IPv6 branch, so whitelisted
     * hosts still resolve over IPv4.
     */
    public volatile boolean disabled = false;
    /**
     * Counts lookups that reached RestDnsManager; it is used only in the log line.
     */
    public volatile int resolveCount = 0;

    public HttpDnsResolver() {

    }

    public static HttpDnsResolver getInstance() {
        return InstanceHolder.getInstance();
    }

    private boolean isHttpDnsEnabled() {
        //如果存在动态禁用标识，则不启用httpDns，
        return !disabled && RestDnsManager.Companion.isIpv6Enabled();
    }

    @NonNull
    @Override
    public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
        DebugLog.logVerboseTagged("RestDnsManager", "OkHttpDns.lookup hostname: " + hostname);
        if (isWhitelistedHost(hostname)) {
            if (RestDnsManager.Companion.isDnsSwitch()){
                DebugLog.logVerboseTagged(
                        "RestDnsManager",
                        "dns parse start"
                );
                try {
                    //先获取当前网络是ipv4，还是ipv6。如果是ipv6且启用了httpdns，则从httpdns拿ipv6地址，否则拿ipv4地址
                    // 1.获取当前网络类型
                    NetType netType = HttpDnsNetworkDetector.getInstance().getNetType(LiteApplication.getContext());
                    // A null or none network type skips the custom path and goes to the system
                    // resolver.
                    if (netType != null && netType != NetType.none) {
                        String ip;
                        if ((netType == NetType.v6 || netType == NetType.both) && isHttpDnsEnabled()) {
                            ip = RestDnsManager.Companion.getInstanceLazy().getIp(hostname, NetType.v6);
                        } else {
                            ip = RestDnsManager.Companion.getInstanceLazy().getIp(hostname, NetType.v4);
                        }
                        DebugLog.logVerboseTagged(
                                "RestDnsManager",
                                "dns解析次数：" + (++resolveCount) + " ," +
                                        "解析结果:  hostname: " + hostname + " ,ip: " + ip + " ,netType: " + netType
                        );
                        // A result equal to the host name is not treated as an address; the lookup
                        // then falls through to Dns.SYSTEM.
                        if (!Objects.equals(ip, hostname)) {
                            DebugLog.logVerboseTagged(
                                    "RestDnsManager",
                                    "返回结果: hostname: " + hostname + " ,ip: " + ip + " ,netType: " + netType
                            );
                            return Arrays.asList(InetAddress.getAllByName(ip));
                        }
                    }
                } catch (Exception e) {
                    // Any error here, including an IP string that cannot be resolved, is printed
                    // and the lookup continues to the system resolver.
                    e.printStackTrace();
                }
            }
        }

        //如果解析失败了，就交给系统的在替去查询
        if (isWhitelistedHost(hostname)) {
            DebugLog.logVerboseTagged(
                    "RestDnsManager",
                    "lookup hostname: " + hostname +
                            "isDnsSwitch: " + RestDnsManager.Companion.isDnsSwitch()
            );
        }

        // Reached for hosts not on the whitelist, a turned-off DNS switch, an unusable network
        // type, or any failure above.
        return Dns.SYSTEM.lookup(hostname);
    }

    /**
     * 记录请求失败
     *
     * @param call
     */
    public void recordRequestFailure(Call call) {
        if (call == null) {
            return;
        }
        try {
            String host = call.request().url().host();
            if (isWhitelistedHost(host)) {
                int count;
                synchronized (this) {
                    count = ++failCount;
                }
                DebugLog.logVerboseTagged(TAG, "recordErrorRequest: " + host + "failCount: " + count);
                // The flag trips on the fourth net failure: for example, three failures, one
                // success and two more failures give 3, 2, then 4.
                if (count > 3) {
                    disabled = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 记录请求成功
     *
     * @param call
     */
    public void recordRequestSuccess(Call call) {
        if (call == null) {
            return;
        }
        try {
            String host = call.request().url().host();
            if (isWhitelistedHost(host)) {
                //有失败先把失败的次数--减掉，如果没有再重置为0
                synchronized (this) {
                    // Each success cancels one earlier failure; at zero or below, the count is set
                    // to zero.
                    if (failCount > 0) {
                        failCount--;
                    } else {
                        failCount = 0;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断域名是否能用httpDns对其解析
     *
     * @param hostname
     * @return
     */
    private boolean isWhitelistedHost(String hostname) {
        try {
            if (TextUtils.isEmpty(hostname)) {
                return false;
            }
            // Exact, case-sensitive match against the configured hosts; an error reading the list
            // counts as not whitelisted.
            for (String host : DnsWhitelistConfig.config.getHosts()) {
                if (hostname.equals(host)) {
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static class InstanceHolder {
        public static final HttpDnsResolver INSTANCE = new HttpDnsResolver();

        public static HttpDnsResolver getInstance() {
            return INSTANCE;
        }
    }
}
