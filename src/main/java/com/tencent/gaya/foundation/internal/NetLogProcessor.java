/*
 * Writes one debug line per debuggable request (id, method and URL) and one per debuggable
 * response (id, then the body text for STRING bodies or otherwise the body type name, then the
 * body length). Both go through the context's SDKLog component.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;
import com.tencent.gaya.foundation.api.comps.service.net.processor.ResponseProcessor;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.foundation.api.comps.tools.logger.CommonLogTags;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.framework.SDKContext;

public final class NetLogProcessor
implements RequestProcessor, ResponseProcessor {

    public final SDKContext context;

    public NetLogProcessor(SDKContext ctx) {
        context = ctx;
    }

    public static NetLogProcessor create(SDKContext ctx) {
        return new NetLogProcessor(ctx);
    }

    @Override
    public void onRequest(NetRequest req) {
        // Looked up on each call, so a missing SDKLog just skips the line. The context itself has
        // to be non-null.
        Logger logger = context.getComponent(SDKLog.class);
        if (req.isDebuggable() && logger != null) {
            logger.d(CommonLogTags.NET, "REQ[" + req.getRequestId() + "][" + req.getMethod().name() + "]: " + req.getUrl());
        }
    }

    @Override
    public void onResponse(NetResponse resp) {
        Logger logger = context.getComponent(SDKLog.class);
        if (resp.getRequest().isDebuggable() && logger != null) {
            final NetRequest.ResponseBodyType respType = resp.getRequest().getRespBodyType();
            String value = respType.name();
            // Only STRING bodies are printed in full. Other types log just their enum name.
            if (respType == NetRequest.ResponseBodyType.STRING) {
                value = resp.getDataBody().dataString();
            }
            logger.d(CommonLogTags.NET, "RESP[" + resp.getRequest().getRequestId() + "]: " + value + " - " + resp.getDataBody().length());
        }
    }
}
