// Stand-in for the Tencent navigation SDK's GeoLocationObserver: receives the locating SDK's fixes.
package com.tencent.navix.api.location;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;

public abstract class GeoLocationObserver {

    public void onGeoLocationChanged(TencentGeoLocation location) {
    }
}
