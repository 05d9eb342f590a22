/*
 * Measures great-circle distance in meters between two LatLng points on a sphere. A checked
 * variant first brings both points into one frame.
 */
package app.nav.walk;

import com.evterix.dordetec.entity.LatLng;

public class DistanceUtil {

    public static float calculateDistance(LatLng startPoint ,LatLng endPoint){
        if(startPoint == null || endPoint == null)
            return 0f;
        double S =0D;
        try {
            double lon1 = startPoint.lng;
            double lat1 = startPoint.lat;
            double lon2 = endPoint.lng;
            double lat2 = endPoint.lat;
            double radLon1, radLat1, radLon2, radLat2;
            // Multiplying by π/180 converts degrees to radians.
            radLon1 = lon1 * 0.01745329251994329;
            radLat1 = lat1 * 0.01745329251994329;
            radLon2 = lon2 * 0.01745329251994329;
            radLat2 = lat2 * 0.01745329251994329;
            // Each point becomes a unit vector. Example: two equator points 90° apart have chord
            // √2, and asin(√2/2) = π/4, giving about 10,007,543 m.
            double[] xyz1 = new double[3];
            double[] xyz2 = new double[3];
            xyz1[0] = Math.cos(radLon1)*Math.cos(radLat1);
            xyz1[1] = Math.sin(radLon1)*Math.cos(radLat1);
            xyz1[2] = Math.sin(radLat1);
            xyz2[0] = Math.cos(radLon2)*Math.cos(radLat2);
            xyz2[1] = Math.sin(radLon2)*Math.cos(radLat2);
            xyz2[2] = Math.sin(radLat2);
            // chord length on the unit sphere -> arc length, scaled by the earth's diameter in meters
            S = (double) (1.27420015798544E7 * Math.asin(Math.sqrt(
                    (xyz1[0] - xyz2[0])*(xyz1[0] - xyz2[0]) +
                            (xyz1[1] - xyz2[1]) * (xyz1[1] - xyz2[1]) +
                            (xyz1[2] - xyz2[2]) * (xyz1[2] - xyz2[2]) ) / 2));
        }catch (Throwable e){
            e.printStackTrace();
            // Null points and any failure both return 0, the same value as two identical points.
            return 0f;
        }
        return (float)S;
    }

    public static double calculateDistanceChecked(LatLng startPoint ,LatLng endPoint){
        // Both points must have equal origin values or IllegalArgumentException is thrown. Each
        // point is converted with getGDLatLng before measuring.
        if(startPoint == null || endPoint == null || startPoint.origin != endPoint.origin)
            throw new IllegalArgumentException("start or end point illegal,please check.");
        return calculateDistance(startPoint.getGDLatLng() ,endPoint.getGDLatLng());
    }

}
