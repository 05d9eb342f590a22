/*
 * Supplies the settings a ride tracker reads: marker and car icons, zoom level, route line
 * styling, search radius and the driver poll interval. The base tracker's poll loop uses the
 * interval only when it is above zero and reporting is enabled.
 */
package h.f.d.i.ridesync;

import app.theme.icon.IconSource;

public interface RideConfig {
    /**
     * 限行图标
     */
    int getTrafficLight();

    /**
     * 是否显示路线
     */
    boolean isShowRoute();

    /**
     * 路线条颜色
     */
    int getLineColor();

    /**
     * 路线样式
     */
    IconSource getRouteStyle();

    /**
     * marker偏移量
     */
    int getMarkerOffset();

    /**
     * 司机位置轮询间隔（秒），大于0时生效
     */
    int getPollIntervalSeconds();

    /**
     * 开始点标注图标
     */
    int getStartIconId();

    // 终点标注图标
    int getEndIconId();

    /**
     * 奔跑的汽车图标
     */
    int getCarIconId();

    /**
     * 地图放大级别
     */
    int getZoomLevel();

    /**
     * 计算SCTX时候搜索范围
     */
    int getSearchRadius();

    boolean isDebug();
}
