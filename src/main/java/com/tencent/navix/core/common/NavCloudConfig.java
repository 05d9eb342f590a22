/*
 * Keeps navigation switches in one shared instance. Fields start at built-in values and refresh
 * overwrites them from the SDK cloud-control component, so getters return the built-in values
 * until refresh has run.
 */
package com.tencent.navix.core.common;

import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.framework.BizContext;

public class NavCloudConfig {

    public static final NavCloudConfig INSTANCE = new NavCloudConfig();
    public boolean routePlanSliceEnabled = true;
    public boolean truckAuthCheckEnabled = true;
    public int trafficRefreshInterval = 0;

    public static NavCloudConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Each value is read from a config group named by three keys, with the given default when the
     * key is absent; the traffic interval, for example, starts at 0 but falls back to 60 once
     * refresh runs. A failure midway, including a null channelId, is caught and printed, and
     * fields assigned before it keep their new values.
     */
    public void refresh(BizContext context, String channelId) {
        try {
            SDKCloudControl cloudControl = context.getComponent(SDKCloudControl.class);
            if (cloudControl != null) {
                routePlanSliceEnabled = cloudControl.getConfig("nav_config", "nav_route_plan", "route_plan_config").getBoolean("route_plan_slice_enable", true);
                trafficRefreshInterval = cloudControl.getConfig("nav_config", "nav_route_plan", "traffic_config").getInt("traffic_refresh_interval", 60);
                truckAuthCheckEnabled = cloudControl.getConfig("nav_config", "nav_auth_config", "nav_auth_config").getBoolean("auth_truck_enable", !channelId.endsWith("PTFH4"));

                String configStr = "NavCloudControl sliceEnable=" + routePlanSliceEnabled + ", trafficInterval=" + trafficRefreshInterval + ", truckAuthCheck=" + truckAuthCheckEnabled;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isTruckAuthEnabled() {
        return truckAuthCheckEnabled;
    }

    public boolean isRoutePlanSliceEnabled() {
        return routePlanSliceEnabled;
    }

    public int getTrafficRefreshInterval() {
        return trafficRefreshInterval;
    }
}
