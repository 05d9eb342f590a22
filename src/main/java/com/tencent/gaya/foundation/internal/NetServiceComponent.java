/*
 * Network component registered through SDKCompRefer for SDKNetwork, naming the proxy and flow
 * builders and the options class it supports. On creation and on each business-context change, it
 * reads the net attributes from the context's BizOptions, builds fresh options from them, and
 * merges those into its stored options. Every request runs through one NetAdapterImpl. newBuilder
 * gives that adapter, the current options and the context to each request builder.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Bundle;

import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.service.net.NetAdapter;
import com.tencent.gaya.foundation.api.comps.service.net.NetConfig;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.util.Map;

@SDKCompRefer(
        interfaceCls = SDKNetwork.class,
        builderClasses = {NetProxyImpl.NetProxyBuilder.class, NetFlowImpl.NetFlowBuilder.class},
        optionsClasses = { NetOptionsBuilder.class }
)
public class NetServiceComponent
        extends StatelessComponent
        implements SDKNetwork {

    // One adapter per component instance serves every request.
    public final NetAdapter adapter = new NetAdapterImpl();

    // Set by the first applyOptions. Later calls copy into this same object instead of replacing
    // it.
    public NetConfig.Options options;
    public SDKContext context;


    @Override
    public void onCreated(SDKContext ctx) {
        super.onCreated(ctx);
        applyOptions(ctx);
    }

    private void applyOptions(SDKContext ctx) {
        this.context = ctx;

        NetConfig.Options opt = null;

        {
            final BizOptions options = ctx.getOptions();
            final String secretKey = options.getStringValue(NetConfig.Attribute.SECRET_TOKEN);
            final boolean forceHttps = options.getBoolValue(NetConfig.Attribute.FORCE_HTTPS);
            final HttpProcessor[] processors = options.getValue(NetConfig.Attribute.PROCESSORS, HttpProcessor[].class);
            final Bundle arguments = options.getValue(NetConfig.Attribute.ARGUMENTS, Bundle.class);
            final Map<String, String> netFlows = options.getValue(NetConfig.Attribute.FLOW_RULES, Map.class);
            final Map<LocationRegion.RegionName, Map<String, String>> regionHostRules = options.getValue(NetConfig.Attribute.REGION_HOST_RULES, Map.class);

            opt = NetConfig.Companion.newOptions()
                    .secretKey(secretKey)
                    .forceHttps(forceHttps)
                    .processors(processors)
                    .arguments(arguments);

            // Rules are re-added one at a time through addNetFlowRule rather than stored as a
            // whole map.
            if (netFlows != null) {
                for (Map.Entry<String, String> flowEntry: netFlows.entrySet()) {
                    opt.addNetFlowRule(flowEntry.getKey(), flowEntry.getValue());
                }
            }

            if (regionHostRules != null) {
                for (Map.Entry<LocationRegion.RegionName,  Map<String, String>> entry: regionHostRules.entrySet()) {
                    LocationRegion.RegionName regionName = entry.getKey();
                    // Entries with a null region are skipped.
                    if (regionName != null) {
                        opt.addRegionHostRule(regionName, entry.getValue());
                    }
                }
            }
        }

        // After the first call the existing options object keeps its identity and receives the new
        // values through copyFrom.
        if (options != null) {
            this.options.data().copyFrom(opt.data());
        } else {
            this.options = opt;
        }
    }

    @Override
    public NetResponse doRequest(NetRequest request) {
        return adapter.doConnect(request);
    }

    @Override
    public NetRequest.Builder newBuilder() {
        // Valid only after onCreated, since options and context are set there.
        return new NetRequestImpl.Builder(adapter, options, context);
    }

    @Override
    public void onBizContextChange(SDKContext ctx) {
        super.onBizContextChange(ctx);
        // Re-reads the options after the superclass handles the change, so builders created
        // afterwards see the new values.
        applyOptions(ctx);
    }
}
