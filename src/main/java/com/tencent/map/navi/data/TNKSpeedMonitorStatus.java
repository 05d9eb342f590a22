/*
 * Holds three speed-monitor values, the limit speed, the average speed and the remaining distance,
 * as public ints with plain accessors and no checks.
 */
package com.tencent.map.navi.data;

public class TNKSpeedMonitorStatus {

    // 当前路线或路段的限速
    public int limitSpeed;

    // 实时平均速度
    public int averageSpeed;

    // 剩余距离
    public int remainDistace;

    public int getLimitSpeed() {
        return limitSpeed;
    }

    public void setLimitSpeed(int limitSpeed) {
        this.limitSpeed = limitSpeed;
    }

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    /**
     * The accessor names keep the field's spelling, remainDistace.
     */
    public int getRemainDistace() {
        return remainDistace;
    }

    public void setRemainDistace(int remainDistace) {
        this.remainDistace = remainDistace;
    }
}
