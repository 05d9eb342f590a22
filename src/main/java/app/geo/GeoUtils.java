/*
 * Static coordinate math. The distance overloads forward to app.util3.GeoUtils.distanceMeters,
 * parsing strings first. offsetCoordinate shifts a point by fixed amounts, then adjusts it in
 * polar form.
 */
package app.geo;

/**
 * 计算工具类
 */
public class GeoUtils {
    /**
     * Public and non-final, so any caller can change it and with it the result of every later
     * offsetCoordinate call.
     */
    public static double offsetFactor = 52.35987755982988D;

    /* 按球面大圆距离计算两点之间的距离，单位：米 */
    public static double distance(String sLat, String sLng, String eLat, String eLng) {
        // Double.valueOf throws NumberFormatException for unparsable text and NullPointerException
        // for null.
        return distance(Double.valueOf(sLat), Double.valueOf(sLng),
                Double.valueOf(eLat), Double.valueOf(eLng));
    }

    /* 按球面大圆距离计算两点之间的距离，单位：米 */
    public static double distance(double sLat, double sLng, double eLat, double eLng) {
        // Haversine on a 6378.138 km sphere, the same as app.util3.GeoUtils.
        return app.util3.GeoUtils.distanceMeters(sLat, sLng, eLat, eLng);
    }

    /* 按固定偏移和系数转换坐标，返回 {纬度, 经度} */
    public static double[] offsetCoordinate(double lat, double lng) {
        lng -= 0.0065D;
        lat -= 0.006D;
        // The radius and angle each get a small correction driven by the sine or cosine of the
        // other coordinate times offsetFactor, and are then turned back into lat and lng.
        double z = Math.sqrt(lng * lng + lat * lat) - Math.sin(lat * offsetFactor) * 2.0E-005D;
        double theta = Math.atan2(lat, lng) - Math.cos(lng * offsetFactor) * 3.0E-006D;
        double ggLat = z * Math.sin(theta);
        double ggLng = z * Math.cos(theta);
        double[] loc = new double[2];
        loc[0] = ggLat;
        loc[1] = ggLng;
        return loc;
    }

}
