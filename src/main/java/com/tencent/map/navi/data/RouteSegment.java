/*
 * Holds one piece of a route: its distance, text fields, road name, start and end numbers, traffic
 * light data and a list of RoadName entries. Fields are public, and the getters and setters read
 * and write them directly with no checks.
 */
package com.tencent.map.navi.data;

import java.util.ArrayList;

public class RouteSegment {
	public int distance;
	/**
	 * The five String fields start as "", so they read as non-null until a setter or a direct
	 * write stores null.
	 */
	public String description = "";
	public String direction = "";
	public String exitAction = "";
	public String info = "";
	public String roadName = "";
	public int startNum;
	/**
	 * startNum and endNum default to 0 and are set independently; nothing here checks that
	 * startNum does not exceed endNum.
	 */
	public int endNum;
	public int trafficLightCount;
	public int endLight;
	/**
	 * Stays null until setSegRoadNames is called, so code that iterates it must check for null
	 * first.
	 */
	public ArrayList<RoadName> segRoadNames;
	public RouteSegment() {
	}
	public int getDistance() {
	    return this.distance;
	}
	public String getDescription() {
	    return this.description;
	}
	public String getDirection() {
	    return direction;
	}
	public String getExitAction() {
	    return this.exitAction;
	}
	public String getInfo() {
	    return this.info;
	}
	public String getRoadName() {
	    return roadName;
	}
	public int getStartNum() {
	    return startNum;
	}
	public int getEndNum() {
	    return endNum;
	}
	public int getTrafficLightCount() {
	    return trafficLightCount;
	}
	public int getEndLight() {
	    return endLight;
	}
	public ArrayList<RoadName> getSegRoadNames() {
	    return segRoadNames;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setDirection(String direction) {
		this.direction = direction;
	}
	public void setDistance(int distance) {
		this.distance = distance;
	}
	public void setEndLight(int endLight) {
		this.endLight = endLight;
	}
	public void setEndNum(int endNum) {
		this.endNum = endNum;
	}
	public void setExitAction(String exitAction) {
		this.exitAction = exitAction;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}
	public void setSegRoadNames(ArrayList<RoadName> segRoadNames) {
		this.segRoadNames = segRoadNames;
	}
	public void setStartNum(int startNum) {
		this.startNum = startNum;
	}
	public void setTrafficLightCount(int trafficLightCount) {
		this.trafficLightCount = trafficLightCount;
	}
	
	
	
	
	
}
