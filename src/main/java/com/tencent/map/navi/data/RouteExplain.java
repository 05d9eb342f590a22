/*
 * Describes one explanation note attached to a route: its text, a type code taken from the
 * constants 0 through 16, and the map points the note belongs to. The type is a plain int, so any
 * value can be stored, and nothing checks it against the constants.
 */
package com.tencent.map.navi.data;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class RouteExplain {
	
	public static final int UNKNOWN_TYPE = 0;
	
	public static final int FERRY_TYPE = 1;	
	
	public static final int AVOID_JAM_TYPE = 2;

	public static final int AVOID_CLOSING_ROAD_TYPE = 3;
	
	public static final int CLOSING_ROAD_TYPE = 4;
	
	public static final int AVOID_NARROW_ROAD_TYPE = 5;
	
	public static final int NARROW_ROAD_TYPE = 6;
	
	public static final int AVOID_MOUNTAIN_ROAD_TYPE = 7;
	
	public static final int MOUNTAIN_ROAD_TYPE = 8;
	
	public static final int LIMIT_AT_START = 9;
	
	public static final int LIMIT_AT_END = 10;
	
	public static final int LIMIT_AT_START_END = 11;
	
	public static final int CANNOT_AVOID_LIMIT  = 12;
	
	public static final int TRUCK_LIMIT_AT_START = 13;
	
	public static final int TRUCK_LIMIT_AT_END = 14;
	
	public static final int TRUCK_LIMIT_AT_START_AND_END = 15;

	public static final int TRUCK_LIMIT_AT_WAYPOINT = 16;
	
	
	/**
	 * Starts as "", but setContent does not guard against null. mPoints stays null until setPoints
	 * is called.
	 */
	public String mContent = "";
	
	/**
	 * Defaults to 0, which is UNKNOWN_TYPE, whenever the type is never set.
	 */
	public int mRouteExplainType;
	
	public ArrayList<LatLng> mPoints;

	/**
	 * 线路解释文字
	 */
	public String getContent() {
		return mContent;
	}
	
	public void setContent(String mContent) {
		this.mContent = mContent;
	}
	/**
	 * 线路解释文字类型 请参考上面的 RouteExplain 的常量
	 */
	public int getExplainType() {
		return mRouteExplainType;
	}
	
	public void setExplainType(int mRouteExplainType) {
		this.mRouteExplainType = mRouteExplainType;
	}
	/**
	 * 该文字在地图上的位置点
	 */
	public ArrayList<LatLng> getPoints() {
		return mPoints;
	}
	
	public void setPoints(ArrayList<LatLng> mPoints) {
		this.mPoints = mPoints;
	}
	
	
	
}
