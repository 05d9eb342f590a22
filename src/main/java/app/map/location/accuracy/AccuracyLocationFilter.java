/*
 * Rejects a null location or one whose accuracy exceeds 300 by returning null, and returns any
 * other location unchanged; an accuracy of exactly 300 passes.
 */
package app.map.location.accuracy;

import com.evterix.dordetec.location.entity.DDLocation;

import app.location.LocationFilter;

/**
 * 根据精度过滤
 */
public class AccuracyLocationFilter implements LocationFilter {
    @Override
    public DDLocation filter(DDLocation location) {
        if (location == null) return null;
        if (location.accuracy > 300) {
            return null;
        }
        return location;
    }
}
