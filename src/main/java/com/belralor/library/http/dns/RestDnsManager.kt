/*
 * Resolves host names to IP addresses through a DNS adapter, with setup and cache handling gated
 * by a remote-config switch. init stores the context and, when the switch is on, initializes the
 * adapter, registers the host names and copies them into hostCacheList. clearCache later compares
 * a new host list with that copy on the main thread, and when they differ it clears the adapter's
 * cache for the old hosts and stores the new list. getIp asks the adapter directly and casts its
 * result to String. The companion holds the shared lazy instance and the config checks.
 */
package com.belralor.library.http.dns

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.config.dynamic.DynamicConfig
import com.alibaba.sdk.android.httpdns.NetType

/**
 * 通过httpdns 获取ip
 */
class RestDnsManager {


    private var dnsAdapter: DnsAdapter = ServiceDnsAdapter("Capis")
    private lateinit var context: Context
    /**
     * Local copy of the hosts last handed to the adapter; clearCache compares against it and names
     * these hosts when clearing.
     */
    private var hostCacheList = ArrayList<String>()
    private val handler: Handler = Handler(Looper.getMainLooper())

    fun init(context: Context, hostNames: ArrayList<String>) {
        this.context = context
        if (isDnsSwitch()) {
            dnsAdapter.init(context)
            dnsAdapter.setHostNames(hostNames)
            // Cleared before copying so a repeated init replaces the list instead of appending to
            // it.
            hostCacheList.clear()
            hostCacheList.addAll(hostNames)
        }

    }

    fun getIp(hostName: String, netType: NetType): String {
        return dnsAdapter.resolve(hostName, netType).result() as String
    }

    /**
     * 如果有新的HostName设置，就需要清掉以前的hostName
     */
    fun clearCache(hostNames: ArrayList<String>) {
        if (!isDnsSwitch()) return
        // An empty list means init never ran with the switch on, so nothing has been cached and
        // there is nothing to compare.
        if (hostCacheList.isNullOrEmpty()) return
        // The comparison and replacement run later on the main looper, so every change that
        // clearCache makes to hostCacheList happens on the main thread.
        handler.post {
            if (!hostListsMatch(hostNames, hostCacheList)){
                dnsAdapter.cleanHostCache(hostCacheList)
                hostCacheList.clear()
                hostCacheList.addAll(hostNames)
            }
        }

    }


    companion object {
        const val TAG = "RestDnsManager"

        /**
         * 单例
         */
        val instanceLazy: RestDnsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RestDnsManager() }

        /**
         * 比较新老hostNames 是否需要刷新缓存
         */
        fun hostListsMatch(
            hostNames: ArrayList<String>,
            cachedHostNames: ArrayList<String>
        ): Boolean {
            // Lists with different sizes never match; equal sizes fall through to a membership
            // check.
            if (hostNames.size != cachedHostNames.size) {
                return false
            } else { //ArrayList的contain方法使用的是equals()方法
                // Only checks that each new name is in the cached list, so duplicates can pass:
                // ["a","a"] against ["a","b"] returns true.
                for (hostName in hostNames) {
                    if (!cachedHostNames.contains(hostName)) {
                        return false
                    }
                }
                return true
            }
        }


        /**
         * 判断是否开启dns 配置
         */
        fun isDnsSwitch(): Boolean {
            // Any value above zero enables DNS; zero or a negative value disables it.
            return DynamicConfig.getInstance().dynamicConfig.ipv6Config.getdns_switch() > 0
        }
        /**
         * 判断是否开启ipv6 配置
         */
        fun isIpv6Enabled(): Boolean {
            return DynamicConfig.getInstance().dynamicConfig.ipv6Config.getipv6_switch() > 0
        }
    }
}
