package com.belralor.taxidriver.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The markers and route lines of one order on a Baidu map: setOptionses gives what to draw,
 * addToMap replaces what this overlay drew before, zoomToSpan fits the camera to all of it.
 */
public class CustomRouteOverlay {

    private final BaiduMap baiduMap;
    private final List<OverlayOptions> optionses = new ArrayList<>();
    private final List<Overlay> overlays = new ArrayList<>();

    public CustomRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setOptionses(List<OverlayOptions> optionses) {
        this.optionses.clear();
        if (optionses != null) {
            this.optionses.addAll(optionses);
        }
    }

    public void addToMap() {
        if (baiduMap == null) {
            return;
        }
        removeFromMap();
        for (OverlayOptions options : optionses) {
            overlays.add(baiduMap.addOverlay(options));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /**
     * Centres the camera on the box around every marker and line point, at the largest zoom
     * (3 to 19) at which the box's larger side fits in about 360 / 2^zoom degrees.
     */
    public void zoomToSpan() {
        if (baiduMap == null || overlays.isEmpty()) {
            return;
        }
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        int count = 0;
        for (Overlay overlay : overlays) {
            List<LatLng> points = new ArrayList<>();
            if (overlay instanceof Marker) {
                points.add(((Marker) overlay).getPosition());
            } else if (overlay instanceof Polyline) {
                points.addAll(((Polyline) overlay).getPoints());
            }
            for (LatLng p : points) {
                if (p == null) {
                    continue;
                }
                minLat = Math.min(minLat, p.latitude);
                maxLat = Math.max(maxLat, p.latitude);
                minLng = Math.min(minLng, p.longitude);
                maxLng = Math.max(maxLng, p.longitude);
                count++;
            }
        }
        if (count == 0) {
            return;
        }
        LatLng center = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        double span = Math.max(maxLat - minLat, maxLng - minLng);
        float zoom = span <= 0 ? 19 : (float) Math.max(3, Math.min(19, Math.floor(Math.log(360 / span) / Math.log(2))));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(center, zoom));
    }
}
