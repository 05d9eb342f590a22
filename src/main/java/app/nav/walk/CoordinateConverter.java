/*
 * Converts a latitude/longitude pair from one map coordinate frame (TYPE) to another by picking a
 * CoordinateTransform function for the source/target pair. Those functions take and return
 * longitude first, so each result is unpacked with index 1 as latitude and index 0 as longitude.
 * Pairs with no branch, and any exception raised while converting, yield null.
 */
package app.nav.walk;

import android.content.Context;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.model.TYPE;

public class CoordinateConverter {

    public Context context;

    public CoordinateConverter(Context cxt){
        this.context = cxt;
    }

    public LatLng convert(double lat , double lng , TYPE type , TYPE transformType){
        try {
        	// Identical frames need no math, so a new LatLng tagged with the same type is
        	// returned.
        	if(type == transformType)
        		return new LatLng(lat, lng, type);
        	
            if(type == TYPE.BAIDU && transformType == TYPE.GAODE) {
                double[] argsBD = CoordinateTransform.bd09ToGcj02(lng,lat);
                if(argsBD != null) {
                    return new LatLng(argsBD[1],argsBD[0], TYPE.GAODE);
                }
            } else if(type == TYPE.GAODE && transformType == TYPE.BAIDU) {
                double[] argsBD = CoordinateTransform.gcj02ToBd09(lng,lat);
                if(argsBD != null) {
                    return new LatLng(argsBD[1],argsBD[0], TYPE.BAIDU);
                }
            } else if(type == TYPE.GPS && transformType == TYPE.GAODE) {
                double[] argsBD = CoordinateTransform.wgs84ToGcj02(lng,lat);
                if(argsBD != null) {
                    return new LatLng(argsBD[1],argsBD[0], TYPE.GAODE);
                }
            } else if(type == TYPE.GPS && transformType == TYPE.BAIDU) {
                double[] argsBD = CoordinateTransform.wgs84ToBd09(lng,lat);
                if(argsBD != null) {
                    return new LatLng(argsBD[1],argsBD[0], TYPE.BAIDU);
                }
            } else if(type == TYPE.BAIDU && transformType == TYPE.TENCENT) {
                // BAIDU to TENCENT reuses the BD-09 to GCJ-02 formula and tags the result TENCENT.
                // The TENCENT/GAODE branches below pass values through unchanged, so the code
                // treats those two frames as one.
                double[] argsBD = CoordinateTransform.bd09ToGcj02(lng,lat);
                if(argsBD != null) {
                    return new LatLng(argsBD[1],argsBD[0], TYPE.TENCENT);
                }
            } else if(type == TYPE.TENCENT && transformType == TYPE.GAODE) {
                return new LatLng(lat, lng, TYPE.GAODE);
            } else if(type == TYPE.GAODE && transformType == TYPE.TENCENT) {
                return new LatLng(lat, lng, TYPE.TENCENT);
            } else if(type == TYPE.TENCENT && transformType == TYPE.BAIDU) {
                double[] argsBD = CoordinateTransform.gcj02ToBd09(lng,lat);
                if(argsBD != null) {
                    return new LatLng(argsBD[1],argsBD[0], TYPE.BAIDU);
                }
            } else if(type == TYPE.GAODE && transformType == TYPE.BAIDU) {
                double[] argsBD = CoordinateTransform.gcj02ToBd09(lng,lat);
                if(argsBD != null) {
                    return new LatLng(argsBD[1],argsBD[0], TYPE.BAIDU);
                }
            }
        } catch (Exception e) {
        }
        // Reached for pairs with no branch, such as any conversion into GPS from another frame, or
        // after a swallowed exception.
        return null;
    }

}
