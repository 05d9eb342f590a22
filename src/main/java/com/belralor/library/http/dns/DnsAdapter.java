package com.belralor.library.http.dns;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.NetType;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Resolves the app's own host names for one service (REST, IM), keeping the answers of the hosts
 * it was given until their cache is cleaned.
 */
public interface DnsAdapter {

    /** One answer: the address, or the host name itself when it did not resolve. */
    interface Resolution {
        Object result();
    }

    void init(Context context);

    void setHostNames(ArrayList<String> hostNames);

    Resolution resolve(String hostName, NetType netType);

    /** (the type asked for, the address or the host name itself) */
    Pair<NetType, String> lookup(String hostName, NetType netType);

    void cleanHostCache(ArrayList<String> hostNames);
}
