/*
 * Carries one traffic event on a route: ids and type codes, a speed, a report time and a time
 * stamp, a length, a message, and start and end points. Each getter and setter pair only reads or
 * writes its public field, so values are exactly what the producer wrote.
 */
package com.tencent.map.navi.data;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class RouteTrafficEvent {
	public int eventId;
	public int eventType;
	public int informType;
	public int shapeType;
	public int speed;
	/**
	 * reportTime is a long while timeStamp is an int. They are separate fields, so setting one
	 * never updates the other.
	 */
	public long reportTime;
	/**
	 * coorStart and coorEnd are plain ints kept apart from startPoint and endPoint. Nothing here
	 * keeps the integer pair and the LatLng pair in step.
	 */
	public int coorStart;
	public int coorEnd;
	public int reportUserId;
	public int timeStamp;
	public double length;
	/**
	 * msg, startPoint and endPoint are null until set; the numeric fields default to 0 and 0.0.
	 */
	public String msg;
	public LatLng startPoint;
	public LatLng endPoint;

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public int getEventType() {
		return eventType;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	public int getInformType() {
		return informType;
	}

	public void setInformType(int informType) {
		this.informType = informType;
	}

	public int getShapeType() {
		return shapeType;
	}

	public void setShapeType(int shapeType) {
		this.shapeType = shapeType;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public long getReportTime() {
		return reportTime;
	}

	public void setReportTime(long reportTime) {
		this.reportTime = reportTime;
	}

	public int getCoorStart() {
		return coorStart;
	}

	public void setCoorStart(int coorStart) {
		this.coorStart = coorStart;
	}

	public int getCoorEnd() {
		return coorEnd;
	}

	public void setCoorEnd(int coorEnd) {
		this.coorEnd = coorEnd;
	}

	public int getReportUserId() {
		return reportUserId;
	}

	public void setReportUserId(int reportUserId) {
		this.reportUserId = reportUserId;
	}

	public int getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(int timeStamp) {
		this.timeStamp = timeStamp;
	}

	public double getLength() {
		return length;
	}

	public void setLength(double length) {
		this.length = length;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public LatLng getStartPoint() {
		return startPoint;
	}

	public void setStartPoint(LatLng startPoint) {
		this.startPoint = startPoint;
	}

	public LatLng getEndPoint() {
		return endPoint;
	}

	public void setEndPoint(LatLng endPoint) {
		this.endPoint = endPoint;
	}

	
}
