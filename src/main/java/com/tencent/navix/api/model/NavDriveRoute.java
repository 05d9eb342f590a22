/*
 * Holds one driving route as returned by route planning: geometry, distance, time, fees, traffic
 * lights, traffic status, enlarged maps, waypoints, restrictions and labels. The single
 * constructor assigns every field. Getters hand back the stored references, and since the fields
 * are public, callers see any later reassignment. Two values are kept as raw ints and interpreted
 * separately. limitStatus is read against the LimitStatus bit values, and recommendType is turned
 * into a NavRecommendRouteInfo.Type on each read.
 */
package com.tencent.navix.api.model;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import helper.query.data.api.common.ArcSpec;

import java.util.List;

/**
 * 路径信息
 */
public class NavDriveRoute extends NavRoute {
    /**
     * These initial values never survive construction, because the only constructor overwrites
     * every field.
     */
    public List<LatLng> routePoints = null; // 路径绘制点
    public String routeId = ""; // 路径ID
    public int distance = 0; // 路径距离
    public int time = 0; // 路径所需时间
    public int fee = 0; // 过路费
    public int trafficLightCount = 0; // 红绿灯数
    public String tag = ""; // 路线标签
    public List<NavRoutePoint> trafficLights = null; // 路上所有红绿灯信息
    public List<NavRouteTrafficItem> trafficItems = null; // 状态条类型列表
    public List<NavRouteSegment> segmentItems = null; // 渲染分段数组
    public List<List<NavEnlargedMap>> enlargedMaps = null; // 放大图

    // 途径点信息
    public List<NavWaypoint> waypoints = null;

    public List<NavRouteExplain> routeExplains = null; // 路线说明

    /**
     * 路线受限情况
     * {@link LimitStatus}
     */
    public int limitStatus = 0;

    public int closeInfo = 0;

    // 渲染路段信息
    public List<NavRenderSegment> renderSegments = null;

    // 分叉点列表
    public List<NavForkPoint> forkPoints = null;

    // 路线推荐类型
    public int recommendType = -1;

    // 路线起点和终点
    public NavSearchPoint start, end;

    // 货车限制信息列表
    public List<NavTruckRestriction> truckRestrictionInfoList;

    // 转向限制列表
    public List<NavTurnRestriction> turnRestrictionInfoList;

    public int tollDistance;

    // 特殊路段标签
    public List<Integer> customTags;

    //导航体验路线ID
    public String experienceRouteId = "";

    /**
     * 路线受限情况
     */
    public enum LimitStatus
            implements NavEnum<Integer> {
        /**
         * 常规
         */
        NO_LIMITED_AREA(0),
        /**
         * 尾号限行-路线避开限行
         */
        LIMITED_AREA_AVOIDED(1),
        /**
         * 尾号限行-路线起点位于限行区
         */
        START_AT_LIMITED_AREA(2),

        /**
         * 尾号限行-路线终点位于限行区
         */
        DEST_AT_LIMITED_AREA(4),

        /**
         * 尾号限行-路线穿过限行区
         */
        THROUGH_LIMITED_AREA(8),

        /**
         * 需要设置车牌号
         */
        NEED_TO_SET_CAR_NUMBER(16);

        /**
         * Bit value returned by asValue and compared against the raw limitStatus int.
         */
        public final int value;

        LimitStatus(int value) {
            this.value = value;
        }

        @Override
        public Integer asValue() {
            return value;
        }
    }

    /**
     * Stores each argument as given, with no copying or null checks, so null lists come back as
     * null from the getters; routeID lands in the routeId field.
     */
    public NavDriveRoute(final List<LatLng> routePoints,
                  final String routeID,
                  final int distance,
                  final int time,
                  final int fee,
                  final int trafficLightCount,
                  final String tag,
                  final List<NavRoutePoint> trafficLights,
                  final List<NavRouteTrafficItem> trafficItems,
                  final List<NavRouteSegment> segmentItems,
                  final List<List<NavEnlargedMap>> enlargedMaps,
                  final List<NavWaypoint> waypoints,
                  final List<NavRouteExplain> routeExplains,
                  final int limitStatus,
                  final int closeInfo,
                  final List<NavRenderSegment> renderSegments,
                  final List<NavForkPoint> forkPoints,
                  final int recommendType,
                  final NavSearchPoint start,
                  final NavSearchPoint end,
                  final List<NavTruckRestriction> truckRestrictionInfoList,
                  final List<NavTurnRestriction> turnRestrictionInfoList,
                  final int tollDistance,
                  final List<Integer> customTags,
                  final String experienceRouteId) {
        this.routePoints = routePoints;
        this.routeId = routeID;
        this.distance = distance;
        this.time = time;
        this.fee = fee;
        this.trafficLightCount = trafficLightCount;
        this.tag = tag;
        this.trafficLights = trafficLights;
        this.trafficItems = trafficItems;
        this.segmentItems = segmentItems;
        this.enlargedMaps = enlargedMaps;
        this.waypoints = waypoints;
        this.routeExplains = routeExplains;
        this.limitStatus = limitStatus;
        this.closeInfo = closeInfo;
        this.renderSegments = renderSegments;
        this.forkPoints = forkPoints;
        this.recommendType = recommendType;
        this.start = start;
        this.end = end;
        this.truckRestrictionInfoList = truckRestrictionInfoList;
        this.turnRestrictionInfoList = turnRestrictionInfoList;
        this.tollDistance = tollDistance;
        this.customTags = customTags;
        this.experienceRouteId = experienceRouteId;
    }

    /**
     * 路线的特殊标签
     */
    public List<Integer> getCustomTags() {
        return customTags;
    }

    /**
     * 获取路线距离(米)
     */
    public int getDistance() {
        return distance;
    }

    /**
     * 获取路线终点
     */
    public NavSearchPoint getEndPoint() {
        return end;
    }

    /**
     * Outer list holds groups and each inner list holds the enlarged maps of one group, as the
     * nested type shows.
     */
    public List<List<NavEnlargedMap>> getEnlargedMaps() {
        return enlargedMaps;
    }

    /**
     * 导航完整体验路线 ID
     */
    public String getExperienceRouteId() {
        return experienceRouteId;
    }

    /**
     * 过路费(元)
     */
    public int getFee() {
        return fee;
    }

    /**
     * 分叉点列表
     */
    public List<NavForkPoint> getForkPoints() {
        return forkPoints;
    }

    /**
     * 路线受限情况
     */
    public int getLimitStatus() {
        return limitStatus;
    }

    /**
     * 路线推荐类型
     */
    public NavRecommendRouteInfo.Type getRecommendType() {
        // Converted on every call by passing the Type constants and the raw int to
        // ArcSpec.fromValue; the stored int itself is never changed.
        return ArcSpec.fromValue(NavRecommendRouteInfo.Type.values(), recommendType);
    }

    /**
     * 路线说明
     */
    public List<NavRouteExplain> getRouteExplains() {
        return routeExplains;
    }

    /**
     * 获取路线Id
     */
    @Override
    public String getRouteId() {
        return routeId;
    }

    /**
     * 获取路线坐标点
     */
    @Override
    public List<LatLng> getRoutePoints() {
        return routePoints;
    }

    public List<NavRouteSegment> getSegmentItems() {
        return segmentItems;
    }

    /**
     * 获取路线起点
     */
    public NavSearchPoint getStartPoint() {
        return start;
    }

    /**
     * 路线标签
     */
    @Override
    public String getTag() {
        return tag;
    }

    /**
     * 获取路线时间(秒)
     */
    public int getTime() {
        return time;
    }

    public int getTollDistance() {
        return tollDistance;
    }

    /**
     * 路线状态条信息
     */
    public List<NavRouteTrafficItem> getTrafficItems() {
        return trafficItems;
    }

    /**
     * 获取路线红绿灯数
     */
    public int getTrafficLightCount() {
        return trafficLightCount;
    }

    public List<NavRoutePoint> getTrafficLights() {
        return trafficLights;
    }

    /**
     * 货车限制信息列表
     */
    public List<NavTruckRestriction> getTruckRestrictions() {
        return truckRestrictionInfoList;
    }

    /**
     * 转向限制信息列表
     */
    public List<NavTurnRestriction> getTurnRestrictions() {
        return turnRestrictionInfoList;
    }

    /**
     * 全部的路线途径点的顺序信息
     */
    public List<NavWaypoint> getWaypoints() {
        return waypoints;
    }
}
