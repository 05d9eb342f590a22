package com.belralor.library.util;

public class MapUtil {
    /**
     * 计算曼哈顿距离
     *
     * @param srclat 起点纬度
     * @param srclng 起点经度
     * @param dstlat 终点纬度
     * @param dstlng 终点经度
     * @return 距离（米）
     */
    public static double getManhattanDistance(String srclat, String srclng, String dstlat, String dstlng) {
        // Double.valueOf throws on null or non-numeric strings.
        return getManhattanDistance(Double.valueOf(srclat), Double.valueOf(srclng),
                Double.valueOf(dstlat), Double.valueOf(dstlng));
    }

    /**
     * 计算曼哈顿距离
     *
     * @param srclat 起点纬度
     * @param srclng 起点经度
     * @param dstlat 终点纬度
     * @param dstlng 终点经度
     * @return 距离（米）
     */
    public static double getManhattanDistance(double srclat, double srclng, double dstlat, double dstlng) {
        double rad = 6378.138;
        // Converts degrees to arc length on a 6378.138 km sphere, with no scaling by latitude. A
        // 0.01° change on each axis gives about 1113 m + 1113 m = 2226 m.
        double xDistance = Math.abs(srclng - dstlng) * Math.PI / 180 * rad;
        double yDistance = Math.abs(srclat - dstlat) * Math.PI / 180 * rad;
        return Math.abs((xDistance + yDistance) * 1000);
    }

}
