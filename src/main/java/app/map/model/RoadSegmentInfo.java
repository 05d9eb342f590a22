/*
 * Value object for the stretch of route ahead, filled completely by its single constructor and
 * read back through getters. Its fields are public and not final, so any holder can still change
 * them afterwards. toString joins all of them into one line for logs.
 */
package app.map.model;

import androidx.annotation.NonNull;

/**
 * 前方线路信息
 */

public class RoadSegmentInfo {
    //主要线路
    public String mainRoads;
    //前方拥堵情况
    public int totalCondition;
    public String totalConditionText;
    //前方路程
    public double length;
    //前方时间
    public double passTime;
    //过路费
    public int toll;
    //红绿灯个数
    public int lights;
    //前方路段信息
    public String labelName;
    //路况提示
    public String labelTips;
    public int labelId;
    /**
     * The false initializer is always replaced, because the constructor assigns tipsClosed from
     * its argument.
     */
    public boolean tipsClosed = false;

    /**
     * Arguments are positional and several neighbours share a type: length and passTime are
     * doubles, toll and lights are ints, and labelName and labelTips are strings. Swapping two of
     * them still compiles.
     */
    public RoadSegmentInfo(String mainRoads,
                           int totalCondition,
                           String totalConditionText,
                           double length,
                           double passTime,
                           int toll,
                           int lights,
                           String labelName,
                           String labelTips,
                           int labelId,
                           boolean tipsClosed) {
        this.mainRoads = mainRoads;
        this.totalCondition = totalCondition;
        this.totalConditionText = totalConditionText;
        this.length = length;
        this.passTime = passTime;
        this.toll = toll;
        this.lights = lights;
        this.labelName = labelName;
        this.labelTips = labelTips;
        this.labelId = labelId;
        this.tipsClosed = tipsClosed;
    }

    public int getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLabelTips() {
        return labelTips;
    }

    public double getLength() {
        return length;
    }

    public int getLights() {
        return lights;
    }

    public String getMainRoads() {
        return mainRoads;
    }

    public double getPassTime() {
        return passTime;
    }

    public String getTotalConditionText() {
        return totalConditionText;
    }

    public int getToll() {
        return toll;
    }

    public int getTotalCondition() {
        return totalCondition;
    }

    public boolean isTipsClosed() {
        return tipsClosed;
    }

    @Override
    @NonNull
    public String toString() {
        // Labels differ from the field names and some entries start without a comma or colon. For
        // example, length 12.5 and passTime 300.0 print as ,mLength:12.5mPassTime:300.0, and toll
        // 5 prints as ,mToll5.
        return "线路信息: mMainRoads: " + mainRoads +
                ",mTotalRoundCondition:" + totalCondition +
                ", mStrTotalRoadCondition:" + totalConditionText +
                ",mLength:" + length +
                "mPassTime:" + passTime +
                ",mToll" + toll +
                ",mLights:" + lights +
                ",pusLabelName:" + labelName +
                ",pusLabelTips:" + labelTips +
                ",pusLabelID:" + labelId+
                "mTipsHasClosed:" + tipsClosed;
    }
}
