/*
 * Collects the results for one computed route: length, time, texts, start and end points, the
 * coordinate list, traffic data, segments, milestones, traffic lights, fork points, waypoint info
 * and a fee. Every field is public, and each accessor pair only reads or writes its field. Nothing
 * is derived, checked or kept consistent between fields. Lists are stored and returned by
 * reference, not copied, so a caller that changes a returned list changes this route's data.
 */
package com.tencent.map.navi.data;

import com.tencent.map.ama.data.route.Milestone;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteData {
	public int mDistance;

	public String mDistanceInfo;

	public int mTime;

	/**
	 * segments, mTrafficIndexList and mMilestones start as empty lists, so their getters return
	 * non-null until a setter stores null. The other list fields and both NaviPoi fields stay null
	 * until set.
	 */
	public ArrayList<RouteSegment> segments = new ArrayList<>();

	public int mLimitInfo;

	public int mCloseInfo;

	public List<LatLng> mRoutePoints;

	public NaviPoi mRealFrom;

	public NaviPoi mRealTo;

	public String mRecommendMsg;

	public int mDataStatus;

	/**
	 * Starts as "" rather than null, but setRouteId stores whatever it is given, null included.
	 */
	public String routeId = "";

	public ArrayList<RouteExplain> mRouteExplains;

	/**
	 * Per the getter's comment, each entry is a position in mRoutePoints, so both lists must
	 * describe the same route. Replacing one without the other leaves the indexes pointing at the
	 * wrong points.
	 */
	public ArrayList<Integer> mTrafficIndexList = new ArrayList<>();

	public ArrayList<TrafficItem> mTrafficItems;
	
	public ArrayList<Milestone> mMilestones = new ArrayList<>();
	public ArrayList<TrafficLight> trafficLights;
	public ArrayList<ForkPoint> forkPoints;
	public ArrayList<TNKNaviToWayPointInfo> toWayPointInfos;
	public int fee;
	/**
	 * Stored separately from trafficLights; no code here ties this count to that list's size.
	 */
	public int trafficLightNumber;
	
	/**
	 * 路线耗时
	 */
	public int getTime() {
		return mTime;
	}
	
	public void setTime(int time) {
		this.mTime = time;
	}
	/**
	 * 路线限行信息
	 */
	public int getLimitInfo() {
		return mLimitInfo;
	}
	
	public void setLimitInfo(int limitInfo) {
		this.mLimitInfo = limitInfo;
	}
	/**
	 * 路线封闭信息
	 */
	public int getCloseInfo() {
		return mCloseInfo;
	}
	
	public void setCloseInfo(int closeInfo) {
		this.mCloseInfo = closeInfo;
	}
	/**
	 * 路线总长度
	 */
	public int getDistance() {
		return mDistance;
	}
	
	public void setDistance(int distance) {
		this.mDistance = distance;
	}
	/**
	 * 路线ID
	 */
	public String getRouteId() {
		return routeId;
	}
	
	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}
	/**
	 * 路线结果描述
	 */
	public String getDistanceInfo() {
		return mDistanceInfo;
	}
	
	public void setDistanceInfo(String distanceInfo) {
		this.mDistanceInfo = distanceInfo;
	}
	/**
	 * 路线坐标点列表
	 */
	public List<LatLng> getRoutePoints() {
		return mRoutePoints;
	}
	
	/**
	 * Keeps the given list object itself and accepts any List implementation, while the other list
	 * setters require an ArrayList.
	 */
	public void setRoutePoints(List<LatLng> mList) {
		this.mRoutePoints = mList;
	}
	/**
	 * 算路的起点
	 */
	public NaviPoi getRouteStartPoint() {
		// Reads mRealFrom; the accessor and field names differ, so trace both names when looking
		// for where the start point is set. The end point works the same way through mRealTo.
		return mRealFrom;
	}
	
	public void setRouteStartPoint(NaviPoi point) {
		this.mRealFrom = point;
	}
	/**
	 * 算路的终点
	 */
	public NaviPoi getRouteDestPoint() {
		return mRealTo;
	}
	
	public void setRouteDestPoint(NaviPoi point) {
		this.mRealTo = point;
	}
	/**
	 * 路线的推荐信息
	 */
	public String getRecommendMsg() {
		return mRecommendMsg;
	}
	
	public void setRecommendMsg(String recommendMsg) {
		this.mRecommendMsg = recommendMsg;
	}
	/**
	 * 路线的数据状态
	 */
	public int getDataStatus() {
		return mDataStatus;
	}
	
	public void setDataStatus(int dataStatus) {
		this.mDataStatus = dataStatus;
	}
	/**
	 * 路线的解释集合，类型由 RouteExplain 中的常量定义
	 */
	public ArrayList<RouteExplain> getRouteExplains() {
		return mRouteExplains;
	}
	
	public void setRouteExplains(ArrayList<RouteExplain> routeExplains) {
		this.mRouteExplains = routeExplains;
	}
	/**
	 * 拥堵数据的索引列表，相对于返回的 routePoints 的点坐标数组的位置
	 */
	public ArrayList<Integer> getTrafficIndexList() {
		return mTrafficIndexList;
	}
	
	public void setTrafficIndexList(ArrayList<Integer> trafficIndexList) {
		this.mTrafficIndexList = trafficIndexList;
	}
	/**
	 * 路线上的拥堵列表信息
	 */
	public ArrayList<TrafficItem> getTrafficItems() {
		return mTrafficItems;
	}
	
	public void setTrafficItems(ArrayList<TrafficItem> trafficItems) {
		this.mTrafficItems = trafficItems;
	}

	/**
	 * 路线上所有的分段信息
	 */
	public ArrayList<RouteSegment> getSegments() {
		return segments;
	}

	public void setSegments(ArrayList<RouteSegment> segments) {
		this.segments = segments;
	}
	
	/**
	 * 路线上所有的里程碑集合
	 */
	public ArrayList<Milestone> getMilestones() {
		return mMilestones;
	}

	public void setMilestones(ArrayList<Milestone> milestones) {
		this.mMilestones = milestones;
	}
	
	/**
	 * 路线上的路口关键点
	 */
	public ArrayList<ForkPoint> getForkPoints() {
		return forkPoints;
	}

	public void setForkPoints(ArrayList<ForkPoint> forkPoints) {
		this.forkPoints = forkPoints;
	}

	/**
	 * 路线上的所有红绿灯
	 */
	public ArrayList<TrafficLight> getTrafficLights() {
		return trafficLights;
	}

	public void setTrafficLights(ArrayList<TrafficLight> trafficLights) {
		this.trafficLights = trafficLights;
	}
	
	public ArrayList<TNKNaviToWayPointInfo> getToWayPointInfos() {
		return toWayPointInfos;
	}

	public void setToWayPointInfos(ArrayList<TNKNaviToWayPointInfo> toWayPointInfos) {
		this.toWayPointInfos = toWayPointInfos;
	}

	/**
	 * 高速费用
	 */
	public int getFee() {
		return fee;
	}

	public void setFee(int fee) {
		this.fee = fee;
	}

	public int getTrafficLightNumber() {
		return trafficLightNumber;
	}

	public void setTrafficLightNumber(int trafficLightNumber) {
		this.trafficLightNumber = trafficLightNumber;
	}


}
