/*
 * Base for location sources: subclasses supply fixes and lifecycle control, while this class adds
 * optional filtering of the current fix and analytics reports for failures, GPS status and
 * abnormal positions. The report methods read device state from the app.location.LocationProvider
 * singleton, a different class with the same simple name, and send a parameter map through
 * LocationSdk.onEvent. The abnormal reports keep their throttling state in the last* fields, so
 * each instance has its own throttle window per report kind.
 */
package app.location.provider;

import android.content.Context;

import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.location.entity.LocErrorInfo;
import com.evterix.dordetec.location.entity.LocationOption;

import app.common.LocationSdk;
import app.location.LocationFilter;
import app.location.callback.PositionListener;

import java.util.HashMap;
import java.util.Map;

public abstract class LocationProvider implements LocationSource {
    public PositionListener locationListener;
    public LocationFilter locationFilter;
    public LocErrorInfo lastError;
    /**
     * Type of the last sent abnormal report; together with lastAbnormalTime it suppresses repeats.
     */
    public int lastType;
    /**
     * Holds the type argument, not the locType, of the last radius report, and is compared against
     * the next call's type.
     */
    public int lastLocType;
    /**
     * Zero until the first report, so the first call passes the time check because the current
     * time is far past zero.
     */
    public long lastAbnormalTime = 0;
    public long lastRadiusAbnormalTime = 0;

    public abstract void start(Context applicationContext, LocationOption options);

    public abstract void setLocationListener(PositionListener ddLocationListener);

    public abstract DDLocation getCurrentLocation();

    public abstract boolean isRunning();

    public abstract void pause();

    public abstract void resume();

    public abstract void restart();

    public abstract void startMock();

    public abstract void stopMock();

    public void setLocationFilter(LocationFilter locationFilter) {
        this.locationFilter = locationFilter;
    }

    /**
     * Calls getCurrentLocation once on either path and passes its result, possibly null, through
     * the filter when one is set.
     */
    public final DDLocation getLocation() {
        if(locationFilter == null) {
            return getCurrentLocation();
        }
        return locationFilter.filter(getCurrentLocation());
    }

    /**
     * The event name depends on the location mode: 0 picks the sjd_ prefix and any other value
     * ckd_. Any exception, including one from a null errorInfo, is caught and only printed, so the
     * caller never sees a failed report.
     */
    public final void reportError(LocErrorInfo errorInfo) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("type", errorInfo.getFrom());
            params.put("code", errorInfo.getCode());
            // pmsGps is 0 when isGpsEnabled returns true and 1 otherwise. It is an integer
            // here but a string in the abnormal reports.
            params.put("pmsGps", app.location.LocationProvider.getInstance().isGpsEnabled() ? 0 : 1);
            params.put("pmsApp", app.location.LocationProvider.getInstance().getStatusFlags());
            params.put("phoneState", app.location.LocationProvider.getInstance().getQualityScore());
            LocationSdk.getInstance().onEvent(
                    LocationSdk.getInstance().getLocationMode() == 0 ?
                            "sjd_position_fail" : "ckd_position_fail", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always sent under the sjd_ event name, whatever the location mode.
     */
    public final void reportGpsStatus(LocErrorInfo errorInfo) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("time", errorInfo.getGetLocationTime());
            params.put("gps", app.location.LocationProvider.getInstance().isGpsEnabled() ? 0 : 1);
            params.put("location", app.location.LocationProvider.getInstance().getStatusFlags());
            params.put("status", errorInfo.getLocationStatus());
            params.put("type", errorInfo.getFrom());
            params.put("message", errorInfo.getMessage());
            LocationSdk.getInstance().onEvent("sjd_gps_status", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reportAbnormal(int type, double lat, double lng, int locType) {
        try {
            // throttle repeated reports of the same type
            if (Math.abs(System.currentTimeMillis() - lastAbnormalTime) < 2 * 60 * 1000L && type == lastType) {
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("baidu_lat", lat);
            params.put("baidu_lng", lng);
            params.put("type", type);
            params.put("locType", locType);
            params.put("pmsApp", app.location.LocationProvider.getInstance().getStatusFlags());
            params.put("phoneState", app.location.LocationProvider.getInstance().getQualityScore());
            params.put("pmsGps", String.valueOf(app.location.LocationProvider.getInstance().isGpsEnabled() ? 0 : 1));
            LocationSdk.getInstance().onEvent(
                    LocationSdk.getInstance().getLocationMode() == 0 ?
                            "sjd_position_abnormal" : "ckd_position_abnormal",
                    params);
            // Stamped only after onEvent returns, so a report that throws sets no throttle and the
            // next call is tried again.
            lastAbnormalTime = System.currentTimeMillis();
            lastType = type;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reportRadiusAbnormal(int type, double lat, double lng, double radius, int locType) {
        try {
            // Same scheme as reportAbnormal but with a 30000 ms window, keyed on type through
            // lastLocType.
            if (Math.abs(System.currentTimeMillis() - lastRadiusAbnormalTime) < 30 * 1000L && type == lastLocType) {
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("lat", lat);
            params.put("lng", lng);
            params.put("type", type);
            params.put("locType", locType);
            params.put("radius", radius);
            params.put("pmsApp", app.location.LocationProvider.getInstance().getStatusFlags());
            params.put("phoneState", app.location.LocationProvider.getInstance().getQualityScore());
            params.put("pmsGps", String.valueOf(app.location.LocationProvider.getInstance().isGpsEnabled() ? 0 : 1));
            LocationSdk.getInstance().onEvent(
                    LocationSdk.getInstance().getLocationMode() == 0 ?
                            "sjd_position_radius_abnormal" : "ckd_position_radius_abnormal",
                    params);
            lastRadiusAbnormalTime = System.currentTimeMillis();
            lastLocType = type;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
