/*
 * Routes each location fix to onInside or onOutside by testing it against a list of regions. The
 * region that last matched is cached in lastMatch and tested first, so consecutive fixes in the
 * same region skip the scan; subclasses implement only the two callbacks.
 */
package app.location.geofence;

import com.evterix.dordetec.entity.LatLng;

import app.location.geofence.region.GeoRegion;
import app.location.geofence.region.LatLngListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class FilteredLocationHandler implements LatLngListener {
    /**
     * Scanned in list order, so when regions overlap the first one containing the fix wins; with
     * an empty list and no cached match, a fix goes to onOutside.
     */
    public List<GeoRegion> filters = Collections.synchronizedList(new ArrayList<GeoRegion>());
    public GeoRegion lastMatch = null;

    public FilteredLocationHandler(GeoRegion geo) {
        filters.add(geo);
    }

    public FilteredLocationHandler(List<GeoRegion> list) {
        filters.addAll(list);
    }

    @Override
    public final void onLocation(LatLng ll, long timeStamp) {
        if (filters == null) {
            onOutside(ll, timeStamp);
        } else {
            // A fix inside the cached region reports onInside. A fix that newly matches another
            // region updates lastMatch and also reports onInside.
            if (lastMatch != null && lastMatch.contains(ll)) {
                onInside(ll, timeStamp);
            } else {
                for (int i = 0; i < filters.size(); ++i) {
                    if (filters.get(i).contains(ll)) {
                        // Cached before onInside runs, so the callback already sees the new region
                        // in lastMatch.
                        lastMatch = filters.get(i);
                        onInside(ll, timeStamp);
                        return;
                    }
                }
                onOutside(ll, timeStamp);
            }
        }
    }

    public abstract void onOutside(LatLng latLng, long timeStamp);

    public abstract void onInside(LatLng latLng, long timeStamp);
}
