package com.tencent.map.geolocation.routematch.bean.callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Lane-level match result that MatchLocationInfo.build() fills from the laneMatch object: the
 * current lane number and lane count, each with its confidence, and the lanes seen.
 */
public class LaneMatchResult {
    public long mTimestamp;
    public int mWorkMode;
    public int mCurLaneNum;
    public float mCurLaneNumConf;
    public int mTotalLaneCnt;
    public float mTotalLaneCntConf;
    public List<LocLane> mLocLane = new ArrayList<>();

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public int getWorkMode() {
        return mWorkMode;
    }

    public void setWorkMode(int workMode) {
        mWorkMode = workMode;
    }

    public int getCurLaneNum() {
        return mCurLaneNum;
    }

    public void setCurLaneNum(int curLaneNum) {
        mCurLaneNum = curLaneNum;
    }

    public float getCurLaneNumConf() {
        return mCurLaneNumConf;
    }

    public void setCurLaneNumConf(float curLaneNumConf) {
        mCurLaneNumConf = curLaneNumConf;
    }

    public int getTotalLaneCnt() {
        return mTotalLaneCnt;
    }

    public void setTotalLaneCnt(int totalLaneCnt) {
        mTotalLaneCnt = totalLaneCnt;
    }

    public float getTotalLaneCntConf() {
        return mTotalLaneCntConf;
    }

    public void setTotalLaneCntConf(float totalLaneCntConf) {
        mTotalLaneCntConf = totalLaneCntConf;
    }

    public List<LocLane> getLocLane() {
        return mLocLane;
    }

    public void setLocLane(List<LocLane> locLane) {
        mLocLane = locLane;
    }

    @Override
    public String toString() {
        return "LaneMatchResult{timestamp=" + mTimestamp + ", workMode=" + mWorkMode
                + ", curLaneNum=" + mCurLaneNum + ", totalLaneCnt=" + mTotalLaneCnt
                + ", locLane=" + mLocLane + '}';
    }
}
