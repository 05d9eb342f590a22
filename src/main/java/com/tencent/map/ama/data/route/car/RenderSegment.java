/*
 * Marks a run of route points, from index coorStart to coorEnd, with an int type; a plain mutable
 * holder whose public fields match its accessors.
 */
package com.tencent.map.ama.data.route.car;

public class RenderSegment {
    public int type;
    //起始坐标点的索引
    public int coorStart;
    //结束坐标点的索引
    public int coorEnd;


    public RenderSegment(){}

    public int getCoorEnd() {
        return coorEnd;
    }

    public int getCoorStart() {
        return coorStart;
    }

    public int getType() {
        return type;
    }

    public void setCoorEnd(int coorEnd) {
        this.coorEnd = coorEnd;
    }

    public void setCoorStart(int coorStart) {
        this.coorStart = coorStart;
    }

    public void setType(int type) {
        this.type = type;
    }

}
