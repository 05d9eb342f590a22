package com.tencent.map.geolocation.routematch.bean.callback;

/**
 * One lane of a lane match: its type and how sure the match is that the car is in it.
 */
public class LocLane {
    public float mCurLaneMatchConf;
    public int mLaneType;

    public float getCurLaneMatchConf() {
        return mCurLaneMatchConf;
    }

    public void setCurLaneMatchConf(float curLaneMatchConf) {
        mCurLaneMatchConf = curLaneMatchConf;
    }

    public int getLaneType() {
        return mLaneType;
    }

    public void setLaneType(int laneType) {
        mLaneType = laneType;
    }

    @Override
    public String toString() {
        return "LocLane{conf=" + mCurLaneMatchConf + ", type=" + mLaneType + '}';
    }
}
