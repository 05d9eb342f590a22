/*
 * Gathers network options into one KVMap.KeyValues store under NetConfig.Attribute keys, and
 * data() hands out that store. Each setter passes its value to addValue and returns this for
 * chaining. Flow rules and per-region host rules are kept in maps of their own, and the same map
 * object is passed to addValue again after each change.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Bundle;

import com.tencent.gaya.foundation.api.comps.service.net.NetConfig;
import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.util.HashMap;
import java.util.Map;

public final class NetOptionsBuilder
implements NetConfig.Options {

    public final KVMap.KeyValues values = new KVMap.KeyValues();

    public final Map<String, String> flowRules = new HashMap<>();
    public final HashMap<LocationRegion.RegionName, Map<String, String>>
        regionHostRules = new HashMap<>();

    public NetOptionsBuilder() {
        // HTTPS forcing starts out true.
        values.addValue(NetConfig.Attribute.FORCE_HTTPS, boolean.class, true);
    }

    @Override
    public KVMap.KeyValues data() {
        return values;
    }

    @Override
    public NetConfig.Options arguments(Bundle args) {
        // A null Bundle is ignored, so nothing is added for ARGUMENTS.
        if (args != null) {
            values.addValue(NetConfig.Attribute.ARGUMENTS, Bundle.class, args);
        }
        return this;
    }

    @Override
    public NetConfig.Options processors(HttpProcessor... processors) {
        values.addValue(NetConfig.Attribute.PROCESSORS, HttpProcessor[].class, processors);
        return this;
    }

    @Override
    public NetConfig.Options forceHttps(boolean force) {
        values.addValue(NetConfig.Attribute.FORCE_HTTPS, boolean.class, force);
        return this;
    }

    @Override
    public NetConfig.Options secretKey(String key) {
        values.addValue(NetConfig.Attribute.SECRET_TOKEN, String.class, key);
        return this;
    }

    @Override
    public NetConfig.Options addNetFlowRule(String url, String type) {
        // A repeated url replaces its earlier type in the shared map.
        flowRules.put(url, type);
        values.addValue(NetConfig.Attribute.FLOW_RULES, Map.class, flowRules);
        return this;
    }

    @Override
    public NetConfig.Options addRegionHostRule(LocationRegion.RegionName regionName, Map<String, String> hosts) {
        // Hosts for the same region merge: a map is made on the first call for that region, and
        // putAll lets a later host for an existing key replace the earlier one.
        Map<String, String> map = regionHostRules.get(regionName);
        if (map == null) {
            map = new HashMap<>();
            regionHostRules.put(regionName, map);
        }
        map.putAll(hosts);

        values.addValue(NetConfig.Attribute.REGION_HOST_RULES, Map.class, regionHostRules);

        return this;
    }

    @Override
    public NetConfig.Options netFlowLog(boolean enable) {
        values.addValue(NetConfig.Attribute.NET_FLOW_LOG_ENABLE, boolean.class, enable);
        return this;
    }
}
