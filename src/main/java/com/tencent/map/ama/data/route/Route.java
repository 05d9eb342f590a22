/*
 * Carries one planned route as a mutable record: summary figures such as distance, time and fee,
 * the shape points and segments, traffic data, guidance extras, and progress fields that are
 * rewritten as the trip advances. All state is in public fields; only the route id also has a
 * getter and setter, both backed by mRouteId. The list fields created empty here can be appended
 * to at once, while those declared without an initializer start null and must be checked or
 * assigned first.
 */
package com.tencent.map.ama.data.route;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.data.route.car.EnlargedImage;
import com.tencent.map.ama.data.route.car.RenderSegment;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.data.ForkPoint;
import com.tencent.map.navi.data.RouteExplain;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.navi.data.TNKNaviToWayPointInfo;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.data.TrafficLight;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Route {
    /**
     * Traffic status codes 0 to 4, kept as plain ints; nothing in this class checks that a stored
     * value is one of them.
     */
    public static final int TRAFFIC_LIGHT = 0;
    public static final int TRAFFIC_HEAVY = 1;
    public static final int TRAFFIC_BLOCK = 2;
    public static final int TRAFFIC_NONE = 3;
    public static final int TRAFFIC_DARK_RED = 4;// 深红

    /**
     * Travel-mode codes are not contiguous (there is no constant for 3), so compare against these
     * constants rather than using them as array indexes.
     */
    public static final int ROUTE_TYPE_BUS = 0;
    public static final int ROUTE_TYPE_CAR = 1;
    public static final int ROUTE_TYPE_WALK = 2;
    public static final int ROUTE_TYPE_BIKE = 4;
    /**
     * Default for the version field below, so each new Route reports this value unless it is
     * overwritten.
     */
    public static final int VERSION = 101;

    public enum PathType {
        DEFAULT,
        QUICK,
        COMMON,
        FREE,
        CLASSICAL,
        PERSONAL
    }

    public PathType pathType;

    public String description = "";
    public ArrayList<RoutePassPlace> passes = new ArrayList<RoutePassPlace>();
    public int distance;
    public int time;
    public Poi from;
    public Poi to;
    public String distanceInfo = "";
    public int light;
    public int crosswalk;
    public int overpass;
    public int underpass;
    public int trafficLightNumber;
    public int fee;

    public ArrayList<LatLng> points = new ArrayList<LatLng>(); //点列表
    public ArrayList<RouteSegment> segments = new ArrayList<RouteSegment>();//线段
    public String mRouteId;
    public ArrayList<Integer> trafficIndexList = new ArrayList<Integer>();

    public ArrayList<TrafficItem> trafficItemsList = new ArrayList<TrafficItem>();

    public ArrayList<TrafficItem> updateTrafficItems = new ArrayList<TrafficItem>();

    /**
     * -1 marks an overview that has not been set.
     */
    public int trafficOverview = -1;

    public int trafficTime;

    public int trafficTimestamp;

    public ArrayList<RouteTrafficSegmentTime> mSegmentTimes;

    public String[] keyRoads;

    public ArrayList<Milestone> milestones = new ArrayList<Milestone>();// 分段

    public int feature;

    public int destRisk = 0; // 风险码

    public String coors;

    public String args;

    public ArrayList<RouteExplain> routeExplains; // 路线概述

    public boolean isLocal = false; // 是否为本地规划的路线
    public String nextRoadName;
    public float currentSpeed;// 车当前速度
    public boolean lastTrafficSuccess;

    public int nextNextIntersection;
    public byte[] rawData; // 原始的路线二进制数据

    public int version = VERSION;

    public boolean withRouteHint = false;

    public String recommendMsg = ""; // 推荐消息

    public ArrayList<RenderSegment> mRenderSegments;

    public ArrayList<ForkPoint> forkPoints = new ArrayList<>(); //分叉点

    /**
     * Progress indexes start at 0, while both intersection distances start at -1, which keeps an
     * unknown distance apart from a real distance of zero.
     */
    public int pointIndex = 0;
    // 段的编号
    public int segmentIndex = 0;

    // 下一路口的距离
    public int nextIntersectionDistance = -1;
    // 前一路口的距离
    public int preIntersectionDistance = -1;
    // 下一路口的pointIndex
    public int nextIntersectionPointIndex;

    public List<ArrayList<EnlargedImage>> enlargedImages;

    public int closeInfo;
    public int limitInfo;// 限制信息

    public int nextIntersection = 0;
    public boolean isHighway;

    public int type;

    public ArrayList<CurveSegment> curveSegments;

    // 每次导航的唯一id
    public String navSessionId;

    public int remainTrafficLight;
    public int remainingDistance;
    public int remainingTime;
    /**
     * 红绿灯
     */
    public ArrayList<TrafficLight> trafficLights;

    /**
     * Both overlap collections start null; noOverlapPoints is a LinkedList, so adding or removing
     * at either end is cheap but indexed access walks the list.
     */
    public LinkedList<com.tencent.map.navi.guide.route.overlap.OverlapPoint> noOverlapPoints;
    public ArrayList<com.tencent.map.navi.guide.route.overlap.OverlapSegment> onOverlapSegments;


    public int hasFeeSegment;

    // 精确匹配位置
    public LatLng matchedLatLng = null;
    public NavAttachedPoint mAttached;
    public ArrayList<TNKNaviToWayPointInfo> toWayPointInfos;

    public DynamicInfo dynamicInfo;

    public ForbiddenInfo forbiddenInfo;

    public String getRouteId() {
        return mRouteId;
    }

    public void setRouteId(String id) {
        mRouteId = id;
    }

    public com.tencent.map.engine.miscellaneous.EventPoint validEventPoint;

    /**
     * Non-static and empty, so an instance can only be created through an existing Route
     * (route.new DynamicInfo()) and keeps a reference to it.
     */
    public class DynamicInfo {

    }

}
