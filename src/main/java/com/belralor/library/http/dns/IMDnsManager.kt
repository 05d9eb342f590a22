/*
 * Keeps one shared DNS helper for IM hosts, backed by a ServiceDnsAdapter and gated by a
 * dynamic-config switch. Callers run init first to hand the adapter its context and host list.
 * getIp then resolves IPv4 addresses, and both clearCache forms evict entries on the main thread.
 * hostCacheList remembers the last registered hosts so that a changed list evicts the old ones.
 */
package com.belralor.library.http.dns

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alibaba.sdk.android.httpdns.NetType
import app.config.dynamic.DynamicConfig
import app.util3.DebugLog

/**
 * IM域名管理
 */
class IMDnsManager {

    companion object {
        val instanceLazy: IMDnsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IMDnsManager()
        }

        const val TAG = "IMDnsManager"

        fun isDnsSwitch(): Boolean {
            // Any dns_config value above zero turns the feature on; zero or below makes init and
            // the list form of clearCache do nothing.
            return DynamicConfig.getInstance()
                .dynamicConfig.ipv6Config.getdns_config() > 0
        }
    }

    private lateinit var context: Context



    private var hostCacheList = arrayListOf<String>()

    private var dnsAdapter: DnsAdapter = ServiceDnsAdapter("IM")

    private var handler = Handler(Looper.getMainLooper())

    fun getIp(hostName: String): String {
        // Only the second element of the adapter's IPv4 lookup pair is returned.
        return dnsAdapter.lookup(hostName, NetType.v4).second
    }

    fun init(context: Context, hostNames: ArrayList<String>) {
        DebugLog.i(TAG, "[init], isIMDnsEnable: ${isDnsSwitch()}, hostNames is: $hostNames")
        this.context = context
        if (isDnsSwitch()) {
            dnsAdapter.init(context)
            dnsAdapter.setHostNames(hostNames)
            hostCacheList.clear()
            hostCacheList.addAll(hostNames)

        }
    }


    fun clearCache(hostNames: ArrayList<String>){
        if(isDnsSwitch().not()){
            return
        }

        // With no hosts registered yet by init, there is nothing to compare against or evict.
        if(hostCacheList.isEmpty()){
            return
        }

        handler.post(Runnable {
            // The previously cached hosts are evicted and the new list replaces them. Matching
            // lists leave the cache untouched.
            if(RestDnsManager.hostListsMatch(hostNames, hostCacheList).not()){
                dnsAdapter.cleanHostCache(hostCacheList)
                hostCacheList.clear()
                hostCacheList.addAll(hostNames)
            }

        })
    }

    /**
     * 清理缓存
     */
    fun clearCache(hostName: String) {
        // Unlike the list form, this ignores the switch and the cached list.
        handler.post(Runnable {
            dnsAdapter.cleanHostCache(arrayListOf(hostName))
        })


    }

}
