/*
 * When enabled, rewrites a request URL that starts with plain http to https, and writes it back
 * through the request builder. When disabled, the request is left untouched.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;

public final class HttpsUpgradeProcessor implements RequestProcessor {

    public final boolean enabled;

    public HttpsUpgradeProcessor(boolean enabled) {
        this.enabled = enabled;
    }

    public static HttpsUpgradeProcessor create(boolean forceHttps) {
        return new HttpsUpgradeProcessor(forceHttps);
    }

    @Override
    public void onRequest(NetRequest req) {
        if (enabled) {
            String url = req.getUrl();
            if (url.startsWith("http://")) {
                url = url.replaceFirst("http://", "https://");
            }
            // While enabled, the URL is written back to the builder even when it did not change.
            req.getBuilder().url(url);
        }
    }
}
