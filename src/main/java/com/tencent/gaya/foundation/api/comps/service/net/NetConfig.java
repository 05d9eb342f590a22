/*
 * Holds the network component's configuration: a default timeout value and an Options interface
 * covering forced HTTPS, a key, Android Bundle arguments, HTTP processors, per-region host
 * prefixes and per-host flow-control rules. Attribute supplies the key-value map keys for these
 * settings. Companion.newOptions creates the Options through OpenSDK under the SDKNetwork
 * component.
 */
package com.tencent.gaya.foundation.api.comps.service.net;

import android.os.Bundle;

import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.util.Map;

public interface NetConfig {
    int DEFAULT_TIME_OUT = 10000;

    interface Options extends IKVOptions {
        /**
         * 强制使用Https进行请求
         *
         * @param forceHttps - 是否强制https
         */
        Options forceHttps(boolean forceHttps);

        Options secretKey(String PublicKey);

        Options arguments(Bundle args);

        /**
         * Varargs, so any number of processors, including none, can be passed in one call.
         */
        Options processors(HttpProcessor... processors);

        /**
         * 请求地址管理规则
         *
         * @param region     区域定义
         * @param hostPrefix region与host的对应关系
         */
        Options addRegionHostRule(LocationRegion.RegionName region, Map<String, String> hostPrefix);

        /**
         * Host的具体流控QPS规则
         */
        Options addNetFlowRule(String host, String flowRule);

        /**
         * 网络流控Log开关
         */
        Options netFlowLog(boolean enable);
    }

    enum Attribute implements KVMap.KVAttributes {
        FORCE_HTTPS,
        SECRET_TOKEN,
        ARGUMENTS,
        PROCESSORS,
        REGION_HOST_RULES,
        FLOW_RULES,
        NET_FLOW_LOG_ENABLE;

        public final String keyName() {
            // Key is the class name, '#', and the constant name, e.g.
            // "...NetConfig$Attribute#FORCE_HTTPS".
            return this.getClass().getName() + "#" + this.name();
        }
    }

    class Companion {
        public static Options newOptions() {
            return OpenSDK.newKVOptions(0, SDKNetwork.class, Options.class);
        }
    }
}
