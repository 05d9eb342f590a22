/*
 * Bundles the summary of one planned route: main roads, overall congestion code with its Chinese
 * label, length, expected time, toll, traffic-light count, and a route label with tips and ID,
 * plus a flag for whether the tips were dismissed. The field constructor derives the congestion
 * label from the code, while the Parcel constructor reads back the stored label instead of
 * deriving it again. Length and time strings are formatted by helpers in v. writeToParcel and the
 * Parcel constructor must agree field for field and in the same order.
 */
package com.baidu.navisdk.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.navisdk.util.common.v;

/**
 * 用来封装单条规划路线的数据
 */
public class BNRoutePlanItem implements Parcelable {
    // 道路拥堵状况: 无效
    public static final int ROAD_CONDITION_TYPE_INVALID = 0;

    // 道路拥堵状况: 顺畅
    public static final int ROAD_CONDITION_TYPE_STRAIGHTWAY = 1;

    // 道路拥堵状况: 缓慢
    public static final int ROAD_CONDITION_TYPE_SLOW = 2;

    // 道路拥堵状况: 拥堵
    public static final int ROAD_CONDITION_TYPE_OBSTRUCTION = 3;

    /**
     * 主要经过的道路
     */
    public String mMainRoads;

    /**
     * 拥堵情况描述
     */
    public int    mTotalRoadCondition;

    /**
     * 拥堵情况 字符串描述
     */
    public String mStrTotalRoadCondition;

    /**
     * 总长度
     */
    public double mLength;

    /**
     * 预计所需时间
     */
    public double mPassTime;

    /**
     * 总费用
     */
    public int    mToll;

    /**
     * 路上红绿灯数量
     */
    public int    mLights;

    /**
     * 用以描述 路线的特点
     */
    public String pusLabelName;

    /**
     * 用以描述 路线的特点介绍
     */
    public String  pusLabelTips;

    /**
     * 用以记录 路线特点的ID
     */
    public int pusLabelID;

    /**
     * 用以记录 路线特点介绍的显示状态 false 显示 否则 不显示
     */
    public boolean   mTipsHasClosed = false;

    public boolean isTipsHasClosed() {
        return mTipsHasClosed;
    }

    /**
     * 记录 路线特点介绍 的隐藏状态
     */
    public void setTipsHasClosed(boolean _TipsHasClosed) {
        this.mTipsHasClosed = _TipsHasClosed;
    }

    /**
     * mTipsHasClosed keeps its default false here. There is no setter for the congestion code or
     * its label, so the label derived below stays matched to the code for objects built this way.
     */
    public BNRoutePlanItem(String roadNames, int toll, int lights, int totalRoadCondition,
            double length, double passTime, String strLable, String tips, int id) {
        mMainRoads = roadNames;
        mTotalRoadCondition = totalRoadCondition;
        mLength = length;
        mPassTime = passTime;
        mToll = toll;
        mLights = lights;
        pusLabelName = strLable;
        pusLabelTips = tips;
        pusLabelID = id;

        // 无效
        if (totalRoadCondition == ROAD_CONDITION_TYPE_INVALID) {
            mStrTotalRoadCondition = "无效";

        } else if (totalRoadCondition == ROAD_CONDITION_TYPE_STRAIGHTWAY) {      // 拥堵状况 顺畅
            mStrTotalRoadCondition = "顺畅";

        } else if (totalRoadCondition == ROAD_CONDITION_TYPE_SLOW) {      // 拥堵状况 缓慢
            mStrTotalRoadCondition = "缓慢";

        } else if (totalRoadCondition == ROAD_CONDITION_TYPE_OBSTRUCTION) {      // 拥堵状况 拥堵
            mStrTotalRoadCondition = "拥堵";

        } else {                              // 无效
            mStrTotalRoadCondition = "无效";
        }
    }

    public double getLength() {
        return mLength;
    }

    public String getLengthStr() {
        StringBuffer sb = new StringBuffer();
        // The length is truncated to int before formatting, so 1234.9 is passed as 1234. The
        // buffer is handed to the helper, and its contents afterwards become the result.
        v.a((int) mLength, v.a_2.ZH, sb);
        return sb.toString();
    }

    public int getLights() {
        return mLights;
    }

    public String getMainRoads() {
        return mMainRoads;
    }

    public double getPassTime() {
        return mPassTime;
    }

    public String getPassTimeStr() {
        // The pass time is also truncated to int before formatting, so 90.7 is passed as 90.
        return v.a((int) mPassTime, 2);
    }

    /**
     * 获取路线特征ID
     */
    public int getPusLabelID() {
        return pusLabelID;
    }


    /**
     * 获取路线特征描述
     */
    public String getPusLabelName() {
        return pusLabelName;
    }

    /**
     * 获取路线特征的介绍
     */
    public String getPusLabelTips() {
        return pusLabelTips;
    }

    public String getStrTotalRoadCondition() {
        return mStrTotalRoadCondition;
    }

    public int getToll() {
        return mToll;
    }

    public int getTotalRoadCondition() {
        return mTotalRoadCondition;
    }

    public void setLength(double _Length) {
        this.mLength   = _Length;
    }

    public void setLights(int _Lights) {
        mLights     = _Lights;
    }

    public void setPassTime(double _passTime) {
        this.mPassTime   = _passTime;

    }

    public void setPusLabelName(String pusLabelName) {
        this.pusLabelName = pusLabelName;
    }

    public void setPusLabelTips(String pusLabelTips) {
        this.pusLabelTips = pusLabelTips;
    }

    public void setToll(int _Toll) {
        this.mToll = _Toll;
    }

    ///////////////////////////   Parcelable 接口实现区 ///////////////////////////

    public static final Creator<BNRoutePlanItem> CREATOR = new Creator<BNRoutePlanItem>() {
        @Override
        public BNRoutePlanItem createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads fields back in the order
            // writeToParcel writes them.
            return new BNRoutePlanItem(source);
        }

        @Override
        public BNRoutePlanItem[] newArray(int size) {
            return new BNRoutePlanItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves strings null, numbers zero and mTipsHasClosed false. The congestion label is not
     * derived here, so it stays null until set by other means.
     */
    public BNRoutePlanItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must match the read in the Parcel constructor one for one. The
        // congestion label is written as well, so the receiver does not recompute it.
        dest.writeString(this.mMainRoads);
        dest.writeInt(this.mTotalRoadCondition);
        dest.writeString(this.mStrTotalRoadCondition);
        dest.writeDouble(this.mLength);
        dest.writeDouble(this.mPassTime);
        dest.writeInt(this.mToll);
        dest.writeInt(this.mLights);
        dest.writeString(this.pusLabelName);
        dest.writeString(this.pusLabelTips);
        dest.writeInt(this.pusLabelID);
        // A Parcel has no boolean write here, so the flag goes as a byte, 1 or 0. The reader
        // treats any nonzero byte as true.
        dest.writeByte(this.mTipsHasClosed ? (byte) 1 : (byte) 0);
    }

    public BNRoutePlanItem(Parcel in) {
        this.mMainRoads = in.readString();
        this.mTotalRoadCondition = in.readInt();
        // The label is taken as sent rather than derived from mTotalRoadCondition, so it keeps
        // whatever value the sender held.
        this.mStrTotalRoadCondition = in.readString();
        this.mLength = in.readDouble();
        this.mPassTime = in.readDouble();
        this.mToll = in.readInt();
        this.mLights = in.readInt();
        this.pusLabelName = in.readString();
        this.pusLabelTips = in.readString();
        this.pusLabelID = in.readInt();
        this.mTipsHasClosed = in.readByte() != 0;
    }

}
