/*
 * Describes one traffic stretch on a route: a level code, a distance, a time, and start and end
 * positions in the route's point list. All fields are public, with plain getters and setters.
 */
package com.tencent.map.navi.data;

/**
 * The level constants are category codes rather than a scale. For example, 0 is TRAFFIC_LIGHT and
 * 3 is TRAFFIC_NONE, so compare levels with equality, not with greater-than.
 */
public class TrafficItem {
	//缓行
	public static final int TRAFFIC_LIGHT = 0;
	/**
	 * 拥堵
	 */
	public static final int TRAFFIC_HEAVY = 1;
	/**
	 * 堵塞
	 */
	public static final int TRAFFIC_BLOCK = 2;
	/**
	 * 畅通
	 */
	public static final int TRAFFIC_NONE = 3;
	
	/**
	 * 严重拥堵
	 */
	public static final int TRAFFIC_DARK_RED = 4;
	
	// 路况等级
	public int traffic = TRAFFIC_LIGHT;
	// 本段路轨迹点总距离
	public int distance = 0;
	//拥堵线在所有路径点中的起点索引
	public int fromIndex = -1;
	//拥堵线在所有路径点中的终点索引
	public int toIndex = 0;
	//时间
	public int time = 0;

	/**
	 * An item whose level is never set reports TRAFFIC_LIGHT, which is 0.
	 */
	public int getTraffic() {
		return traffic;
	}

	public void setTraffic(int traffic) {
		this.traffic = traffic;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	/**
	 * Defaults to -1, which is not a valid list index, so check it before using it as one. toIndex
	 * defaults to 0.
	 */
	public int getFromIndex() {
		return fromIndex;
	}

	public void setFromIndex(int fromIndex) {
		this.fromIndex = fromIndex;
	}

	public int getToIndex() {
		return toIndex;
	}

	public void setToIndex(int toIndex) {
		this.toIndex = toIndex;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}
}
