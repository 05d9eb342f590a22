// Stand-in for the Tencent navigation SDK's LocationRecorder: keeps the last fixes the SDK received (the device
// location API records each one), oldest first, for route requests that send the recent track.
package com.tencent.navix.core.location;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class LocationRecorder {

    private static final int MAX = 10;
    private static final LocationRecorder INSTANCE = new LocationRecorder();

    private final LinkedList<TencentGeoLocation> recent = new LinkedList<>();

    public static LocationRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void record(TencentGeoLocation location) {
        if (location == null) return;
        recent.addLast(location);
        while (recent.size() > MAX) recent.removeFirst();
    }

    public synchronized List<TencentGeoLocation> getRecentLocations() {
        return new ArrayList<>(recent);
    }
}
