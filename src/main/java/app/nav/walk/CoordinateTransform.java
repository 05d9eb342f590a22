/*
 * Converts longitude/latitude pairs among the WGS84, GCJ-02 and BD-09 systems named in its
 * methods, and every result is a two-element array in {longitude, latitude} order. wgs84ToGcj02
 * adds offsets from transformLat and transformLng, scaled by ellipsoid terms, and gcj02ToWgs84
 * subtracts the same offsets computed at the GCJ-02 point. The BD-09 methods go through GCJ-02.
 * Points flagged by outOfChina pass through the WGS84/GCJ-02 step unchanged, but the BD-09/GCJ-02
 * formulas shift every point. The constants are public, mutable statics.
 */
package app.nav.walk;

import static java.lang.Math.abs;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class CoordinateTransform {

    /**
     * Used only by the BD-09 formulas, as a multiplier on coordinates inside sin and cos.
     */
    public static double X_PI = 52.35987755982988;
    public static double PI = 3.1415926535897932384626;
    public static double SEMI_MAJOR_AXIS = 6378245.0;
    public static double ECCENTRICITY_SQUARED = 0.00669342162296594323;

    /**
     * 百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02) 的转换
     * 即 百度 转 谷歌、高德
     */
    public static double[] bd09ToGcj02(double bd_lon, double bd_lat) {
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        // Reverses gcj02ToBd09: it removes the fixed shift, then takes the polar radius and angle
        // and subtracts the small sine and cosine corrections. There is no outOfChina check here.
        double z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI);
        double theta = atan2(y, x) - 0.000003 * cos(x * X_PI);
        return new double[] { z * cos(theta), z * sin(theta) };
    }

    /**
     * 百度坐标系 (BD-09) 与 WGS84 的转换
     * 即 百度 转 GPS
     */
    public static double[] bd09ToWgs84(double bd_lon, double bd_lat) {
        double[] gcj02 = bd09ToGcj02(bd_lon, bd_lat);
        return gcj02ToWgs84(gcj02[0], gcj02[1]);
    }

    /**
     * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换
     * 即谷歌、高德 转 百度
     */
    public static double[] gcj02ToBd09(double lng, double lat) {
        // Works in polar form: it nudges the radius and angle of the GCJ-02 point, converts back,
        // then adds the fixed 0.0065/0.006 shift.
        double z = sqrt(lng * lng + lat * lat) + 0.00002 * sin(lat * X_PI);
        double theta = atan2(lat, lng) + 0.000003 * cos(lng * X_PI);
        double bd_lng = z * cos(theta) + 0.0065;
        double bd_lat = z * sin(theta) + 0.006;
        return new double[] { bd_lng, bd_lat };
    }

    /**
     * 火星坐标系 (GCJ-02) 转换为 WGS84
     * 即谷歌、高德 转 GPS
     */
    public static double[] gcj02ToWgs84(double lng, double lat) {
        if (outOfChina(lng, lat)) {
            return new double[] { lng, lat };
        } else {
            // Both offset polynomials take the longitude relative to 105 and the latitude relative
            // to 35.
            double dLat = transformLat(lng - 105.0, lat - 35.0);
            double dLng = transformLng(lng - 105.0, lat - 35.0);
            double radLat = lat / 180.0 * PI;
            double sinLat = sin(radLat);
            double magic = 1 - ECCENTRICITY_SQUARED * sinLat * sinLat;
            double sqrtMagic = sqrt(magic);
            // The 180/PI factor converts to degrees, and the divisors are curvature terms built
            // from SEMI_MAJOR_AXIS and ECCENTRICITY_SQUARED at this latitude, so the degree shift
            // varies with latitude.
            dLat = dLat * 180.0
                    / ((SEMI_MAJOR_AXIS * (1 - ECCENTRICITY_SQUARED)) / (magic * sqrtMagic) * PI);
            dLng = dLng * 180.0
                    / (SEMI_MAJOR_AXIS / sqrtMagic * cos(radLat) * PI);
            // The result equals lng - dLng and lat - dLat. Because the offset is taken at the
            // GCJ-02 point instead of the unknown WGS84 one, a round trip through wgs84ToGcj02 and
            // back is approximate.
            return new double[] { lng * 2 - (lng + dLng), lat * 2 - (lat + dLat) };
        }
    }

    /**
     * WGS84 转 百度坐标系 (BD-09)
     * 即 GPS 转 百度
     */
    public static double[] wgs84ToBd09(double lng, double lat) {
        double[] gcj02 = wgs84ToGcj02(lng, lat);
        return gcj02ToBd09(gcj02[0], gcj02[1]);
    }

    /**
     * WGS84 转 火星坐标系 (GCJ-02)
     * 即gps 转 谷歌、高德
     */
    public static double[] wgs84ToGcj02(double lng, double lat) {
        if (outOfChina(lng, lat)) {
            return new double[] { lng, lat };
        } else {
            double dLat = transformLat(lng - 105.0, lat - 35.0);
            double dLng = transformLng(lng - 105.0, lat - 35.0);
            double radLat = lat / 180.0 * PI;
            double sinLat = sin(radLat);
            double magic = 1 - ECCENTRICITY_SQUARED * sinLat * sinLat;
            double sqrtMagic = sqrt(magic);
            dLat = dLat * 180.0
                    / ((SEMI_MAJOR_AXIS * (1 - ECCENTRICITY_SQUARED)) / (magic * sqrtMagic) * PI);
            dLng = dLng * 180.0
                    / (SEMI_MAJOR_AXIS / sqrtMagic * cos(radLat) * PI);
            double mgLat = lat + dLat;
            double mgLng = lng + dLng;
            return new double[] { mgLng, mgLat };
        }
    }

    /**
     * 判断坐标是否在国内
     */
    public static boolean outOfChina(double lng, double lat) {
        // Tests a simple longitude/latitude rectangle. For example, (116.4, 39.9) is inside, while
        // (-0.1, 51.5) is outside and is returned unchanged by the WGS84/GCJ-02 methods.
        if (lng < 72.004 || lng > 137.8347) {
            return true;
        } else if (lat < 0.8293 || lat > 55.8271)
            return true;
        return false;
    }

    /**
     * x and y are the relative longitude and latitude from the callers, and sqrt(abs(x)) keeps the
     * term defined for negative x. The result is in the same raw units that the callers then scale
     * to degrees.
     */
    public static double transformLat(double x, double y) {
        double offset = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x
                * y + 0.2 * sqrt(abs(x));
        offset += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0;
        offset += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0;
        offset += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0;
        return offset;
    }

    /**
     * The longitude counterpart of transformLat; apart from the polynomial part, all its sine
     * terms depend on x only.
     */
    public static double transformLng(double x, double y) {
        double offset = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1
                * sqrt(abs(x));
        offset += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0;
        offset += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0;
        offset += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return offset;
    }

}
