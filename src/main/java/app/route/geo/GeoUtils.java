/*
 * Tests where a point p lies relative to the segment p1p2, treating lat and lng as flat x/y
 * values. The private helpers share no state.
 */
package app.route.geo;

import com.evterix.dordetec.entity.LatLng;

/**
 * 经纬度计算工具类
 */
public class GeoUtils {

    public static final int DIMENSION = 2;

    // 两点之间的距离，当前恒返回 0
    private double distance(LatLng p1, LatLng p2) {
        return 0;
    }

    // 判断点 p 是否在线段 p1p2 的边界框内
    private boolean isInBoundingBox(LatLng p1, LatLng p2, LatLng p) {
        // 考虑到浮点数精度误差，添加一个小的容差值
        double epsilon = 1e-5;
        // The 1e-5 margin widens the box on every side, so a point at lat 10.000005 still passes
        // for a segment ending at lat 10.
        if (Math.min(p1.lat, p2.lat) - epsilon <= p.lat && p.lat <= Math.max(p1.lat, p2.lat) + epsilon) {
            if (Math.min(p1.lng, p2.lng) - epsilon <= p.lng && p.lng <= Math.max(p1.lng, p2.lng) + epsilon) {
                return true;
            }
        }
        return false;
    }

    // 判断三点是否共线
    private boolean isCollinear(LatLng p1, LatLng p2, LatLng p) {
        // 使用叉积判断三点是否共线，考虑浮点数精度误差
        double cross = (p2.lat - p1.lat) * (p.lng - p1.lng) - (p2.lng - p1.lng) * (p.lat - p1.lat);
        return Math.abs(cross) < 1e-5;
    }

}
