package app.util3;

public class GeoUtils {
    public static double distanceMeters(String srcOlat, String srcOlon, String dstDlat, String dstDlon){
        double oLat = Double.valueOf(srcOlat);
        double oLon = Double.valueOf(srcOlon);
        double dLat = Double.valueOf(dstDlat);
        double dLon = Double.valueOf(dstDlon);
        return distanceMeters(oLat, oLon, dLat, dLon);
    }
    public static double distanceMeters(double srcOlat, double srcOlon, double dstDlat, double dstDlon){
        double oLat = srcOlat;
        double oLon = srcOlon;
        double dLat = dstDlat;
        double dLon = dstDlon;
        double EARTH_RADIUS = 6378.138;
        double a = Math.abs(oLat - dLat) * Math.PI / 180.0;
        double b = Math.abs(oLon - dLon) * Math.PI / 180.0;
        double s = 2 * EARTH_RADIUS * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(oLat * Math.PI / 180.0) * Math.cos(dLat * Math.PI / 180.0) * Math.pow(Math.sin(b / 2), 2)));
        return Math.abs(s * 1000);
    }

    public static double transformScale = 52.35987755982988;

    // BD-09 to GCJ-02 conversion; takes and returns {lat, lng}.
    public static double[] toGcj02Offset(double lat, double lng){
        double x = lng - 0.0065;
        double y = lat  - 0.0060;
        double z =  Math.sqrt(x * x + y * y) - 0.000020 * Math.sin(y * transformScale);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * transformScale);
        double gLng = z * Math.cos(theta);
        double gLat = z * Math.sin(theta);
        return  new double[]{gLat, gLng};
    }
}
