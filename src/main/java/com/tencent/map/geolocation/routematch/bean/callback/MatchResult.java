/*
 * Holds the match of one location against one route, as filled by MatchLocationInfo.build from
 * each routeResults entry, with plain getters and setters over public fields. Several ints start
 * at -1, which equals the NULL and NONE constants in the nested classes. A result never filled
 * therefore reads as no scene and no smart-location state. The nested classes only hold those
 * integer code constants and are not referenced by this class itself.
 */
package com.tencent.map.geolocation.routematch.bean.callback;

public class MatchResult {
    /**
     * Stays -1 until set, so an unfilled result carries no match index.
     */
    public int mMatchIndex = -1;
    public String mRouteId;
    public String mBusSubUid;
    public int mSubType;
    public PosPoint mMatchPos;
    /**
     * The default -1 equals SceneStatus.NULL.
     */
    public int mSceneStatus = -1;
    //智能定位状态
    public int mSmartType = -1;
    /**
     * The default -1 equals SmartLocStatus.SMART_NONE.
     */
    public int mSmartStatus = -1;
    public int mDestinationSubtype = -1;
    public String mYawInfo;
    /**
     * Unlike the fields above, the yaw type and outway duration default to 0 rather than -1.
     */
    public int mYawType = 0;
    /**
     * Set from the yawTime key in MatchLocationInfo.build.
     */
    public int mOutwayDuringTime = 0; //偏航，压点行为时长

    public String getBusSubUid() {
        return mBusSubUid;
    }

    public int getDestinationSubtype() {
        return mDestinationSubtype;
    }

    public int getMatchIndex() {
        return mMatchIndex;
    }

    public PosPoint getMatchPos() {
        return mMatchPos;
    }

    public int getOutwayDuringTime() {
        return mOutwayDuringTime;
    }

    public String getRouteId() {
        return mRouteId;
    }

    public int getSceneStatus() {
        return mSceneStatus;
    }

    public int getSmartStatus() {
        return mSmartStatus;
    }

    public int getSmartType() {
        return mSmartType;
    }

    public int getSubType() {
        return mSubType;
    }

    public String getYawInfo() {
        return mYawInfo;
    }

    public int getYawType() {
        return mYawType;
    }

    public void setBusSubUid(String busSubUid) {
        mBusSubUid = busSubUid;
    }

    public void setDestinationSubtype(int destinationSubtype) {
        mDestinationSubtype = destinationSubtype;
    }

    public void setMatchIndex(int mMatchIndex) {
        this.mMatchIndex = mMatchIndex;
    }

    public void setMatchPos(PosPoint matchPos) {
        mMatchPos = matchPos;
    }

    /**
     * Stores the value as given; no unit conversion happens here.
     */
    public void setOutwayDuringTime(int outwayDuringTime) {
        mOutwayDuringTime = outwayDuringTime;
    }

    public void setRouteId(String mRouteId) {
        this.mRouteId = mRouteId;
    }

    public void setSceneStatus(int sceneStatus) {
        mSceneStatus = sceneStatus;
    }

    public void setSmartStatus(int smartStatus) {
        mSmartStatus = smartStatus;
    }

    public void setSmartType(int smartType) {
        mSmartType = smartType;
    }

    public void setSubType(int subType) {
        mSubType = subType;
    }

    public void setYawInfo(String yawInfo) {
        mYawInfo = yawInfo;
    }

    public void setYawType(int yawType) {
        mYawType = yawType;
    }

    @Override
    public String toString() {
        return "MatchResult{" +
                "mMatchIndex=" + mMatchIndex +
                ", mRouteId='" + mRouteId + '\'' +
                ", mBusSubUid='" + mBusSubUid + '\'' +
                ", mSubType='" + mSubType + '\'' +
                ", mMatchPos=" + mMatchPos +
                ", mSceneStatus=" + mSceneStatus +
                ", mSmartStatus=" + mSmartStatus +
                ", mDestinationSubtype=" + mDestinationSubtype +
                ", mYawInfo='" + mYawInfo + '\'' +
                ", mYawType=" + mYawType +
                ", mOutwayDuringTime=" + mOutwayDuringTime +
                '}';
    }

    /**
     * 场景状态：起点, 服务区, 加油站, 收费站, 隧道, 停车区
     */
    public static class SceneStatus{
        public static final int ARRIVAL_DESTINATION = 0;    //目的地附近
        public static final int START  = 1;                 //起点附近
        public static final int SA = 2;                     //服务区附近
        public static final int OILSTATION = 3;             //加油站
        public static final int TOLL = 4;                   //收费站
        public static final int TUNNEL = 5;                 //隧道附近
        public static final int PARKING = 6;                //停车区附近
        public static final int BOUNDARY = 7;               //城市/省界附近
        public static final int NULL = -1;
    }

    /**
     * The start, stop and running codes are 10001, 10002 and 10003, kept apart from the -1 none
     * code.
     */
    public static class SmartLocStatus{
        public final static int SMART_START = 10001;
        public final static int SMART_STOP = 10002;
        public final static int SMART_RUNNING = 10003;
        public static final int SMART_NONE = -1;    //不属于智能定位
    }

    /**
     * Only two real types, 0 and 1; -1 is shared with the other nested classes as the not-set
     * code.
     */
    public static class SmartLocType{
        public final static int SMART_TYPE_TUNNEL = 0; //隧道
        public final static int SMART_TYPE_COMMON = 1; //普通
        public final static int SMART_TYPE_NONE = -1;  //不属于智能定位
    }
}
