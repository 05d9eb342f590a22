/*
 * Bridges the messaging library's provider hooks to app code: events and logs go to tracking
 * utilities, and getUrl may mark the messaging host as failed before returning the current host
 * URL from HostManager.
 */
package com.belralor.taxidriver.provider;

import android.text.TextUtils;

import com.evterix.imlib.data.AbstractProvider;
import com.evterix.jupiter.HostType;

import app.ad.util.TrackEventUtils;
import jupiter.host.HostManager;
import app.tracker.LogStore;

import java.util.HashMap;

public class TaxiProvider extends AbstractProvider {
    @Override
    public void recordEvent(String key, HashMap<String, Object> map) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        TrackEventUtils.sendEventWithParams(getContext(), key, map);
    }

    @Override
    public void recordLog(String info) {
        LogStore.logInfo(info);
    }

    @Override
    public String getAuthority() {
        return "com.evterix.taxi.provider";
    }

    @Override
    public String getUrl(String url) {

        synchronized (this) {

            if (!TextUtils.isEmpty(url)) {
                String[] urlStrings = url.split(":");
                if (urlStrings.length == 2) {
                    try {
                        HostManager.getInstance().markHostFailed(HostType.IM);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return HostManager.getInstance().getHostUrl(HostType.IM);
    }
}
