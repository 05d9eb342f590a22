/*
 * Static coordinate arithmetic: a rough distance built from summed latitude and longitude
 * differences, and a transform of a coordinate using fixed constants.
 */
package app.geo;

/**
 * 计算工具类
 */
public class GeoUtils {
    public static double offsetFactor = 52.35987755982988D;

    /* 按经纬度差之和估算两点之间的距离，单位：米 */
    public static double distance(String sLat, String sLng, String eLat, String eLng) {
        // Double.valueOf throws NumberFormatException on unparsable text and NullPointerException
        // on null.
        return distance(Double.valueOf(sLat), Double.valueOf(sLng),
                Double.valueOf(eLat), Double.valueOf(eLng));
    }

    /* 按经纬度差之和估算两点之间的距离，单位：米 */
    public static double distance(double sLat, double sLng, double eLat, double eLng) {
        // Each degree of difference counts as 6378.138 km × π/180 ≈ 111.32 km, so (0,0) to (0,1)
        // gives about 111319 m; the two differences are added, not combined by Pythagoras.
        return Math.abs((Math.abs(sLng - eLng) * Math.PI / 180 * 6378.138
                + Math.abs(sLat - eLat) * Math.PI / 180 * 6378.138) * 1000);
    }

    /* 按固定偏移和系数转换坐标，返回 {纬度, 经度} */
    public static double[] offsetCoordinate(double lat, double lng) {
        lng -= 0.0065D;
        lat -= 0.006D;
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
