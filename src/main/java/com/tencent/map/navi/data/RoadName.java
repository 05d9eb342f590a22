/*
 * Holds one named road stretch: a name, a map point, a start and end number and two integer class
 * values. All of them are public fields, also reached through plain getters and setters that do no
 * checks.
 */
package com.tencent.map.navi.data;

import com.tencent.map.navi.beacon.GeoPoint;

public class RoadName {
    public int endNum;
    public int funcClass;
    public int grade;
    public GeoPoint point;
    public String roadName = "";
    public int startNum;
    public RoadName() {
    	 
    }

    /**
     * Fills only name, point and startNum; endNum, funcClass and grade stay 0 until set. A null
     * name becomes "", so getRoadName is non-null right after this constructor, though setRoadName
     * can still store null.
     */
    public RoadName(final int number, final int lat, final int lon, final String name) {
        if (name == null) {
            this.roadName = "";
        }
        else {
            this.roadName = name;
        }
        // GeoPoint receives lon as its first argument and lat as its second, the reverse of this
        // constructor's parameter order.
        this.point = new GeoPoint(lon, lat);
        this.startNum = number;
    }

    public int getEndNum() {
        return this.endNum;
    }

    public int getFuncClass() {
        return this.funcClass;
    }

    public int getGrade() {
        return this.grade;
    }

    public GeoPoint getPoint() {
        return this.point;
    }

    public String getRoadName() {
        return this.roadName;
    }

    public int getStartNum() {
        return this.startNum;
    }

    public void setEndNum(int endNum) {
		this.endNum = endNum;
	}

	public void setFuncClass(int funcClass) {
		this.funcClass = funcClass;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public void setPoint(GeoPoint point) {
		this.point = point;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public void setStartNum(int startNum) {
		this.startNum = startNum;
	}

	
    
}
