package com.belralor.library.http.dns;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.NetType;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * The DnsAdapter of one service: resolves through the system resolver (the HTTP DNS service is not
 * reachable here) and caches the answers for the service's host names.
 */
public class ServiceDnsAdapter implements DnsAdapter {
    public final String serviceName;
    public final ArrayList<String> hostNames = new ArrayList<>();
    public final Map<String, String> cache = new ConcurrentHashMap<>();
    public Context context;

    public ServiceDnsAdapter(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public synchronized void setHostNames(ArrayList<String> names) {
        hostNames.clear();
        if (names != null) {
            hostNames.addAll(names);
        }
    }

    @Override
    public Resolution resolve(String hostName, NetType netType) {
        String ip = lookup(hostName, netType).getSecond();
        return () -> ip;
    }

    @Override
    public Pair<NetType, String> lookup(String hostName, NetType netType) {
        String key = netType + "/" + hostName;
        String ip = cache.get(key);
        if (ip == null) {
            ip = hostName;
            try {
                for (InetAddress address : InetAddress.getAllByName(hostName)) {
                    boolean wanted = netType == NetType.v6 ? address instanceof Inet6Address : address instanceof Inet4Address;
                    if (wanted) {
                        ip = address.getHostAddress();
                        break;
                    }
                }
            } catch (Exception e) {
                // unresolved: the caller falls back to the system resolver
            }
            synchronized (this) {
                if (!ip.equals(hostName) && hostNames.contains(hostName)) {
                    cache.put(key, ip);
                }
            }
        }
        return new Pair<>(netType, ip);
    }

    @Override
    public void cleanHostCache(ArrayList<String> names) {
        if (names == null) {
            return;
        }
        for (String name : names) {
            for (NetType type : NetType.values()) {
                cache.remove(type + "/" + name);
            }
        }
    }
}
