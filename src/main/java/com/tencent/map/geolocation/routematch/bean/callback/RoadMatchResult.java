/*
 * Holds the result of matching a position to a road as public fields with getters and setters. It
 * carries the matched position, link id, matched index, function class, road kind and its
 * confidence, road direction, a head-usage flag and a status. MatchLocationInfo.build fills it
 * from the rmResult object.
 */
package com.tencent.map.geolocation.routematch.bean.callback;

public class RoadMatchResult {
    /**
     * Function class and road kind start at -1 while the other numbers start at 0, so -1 marks a
     * value never set; build fills them from offlineRoadlevel and offlineRoadProperty.
     */
    public int mFuncClass = -1;
    public long mLinkId;
    /**
     * Null until setMatchPos; MatchLocationInfo.build attaches it before filling it.
     */
    public PosPoint mMatchPos;
    public int mMatchedIndex;
    public int mRoadKind = -1;
    public float mRoadDir;
    public int mRoadKindConf;
    public boolean mIsUsedMatchedHead;
    public int mRoadMatchStatus;

    public int getFuncClass() {
        return mFuncClass;
    }

    public long getLinkId() {
        return mLinkId;
    }

    public PosPoint getMatchPos() {
        return mMatchPos;
    }

    public int getMatchedIndex() {
        return mMatchedIndex;
    }

    public float getRoadDir() {
        return mRoadDir;
    }

    public int getRoadKind() {
        return mRoadKind;
    }

    public int getRoadKindConf() {
        return mRoadKindConf;
    }

    public int getRoadMatchStatus() {
        return mRoadMatchStatus;
    }

    public boolean isIsUsedMatchedHead() {
        return mIsUsedMatchedHead;
    }

    public void setFuncClass(int funcClass) {
        mFuncClass = funcClass;
    }

    public void setIsUsedMatchedHead(boolean isUsedMatchedHead) {
        mIsUsedMatchedHead = isUsedMatchedHead;
    }

    public void setLinkId(long linkId) {
        mLinkId = linkId;
    }

    public void setMatchPos(PosPoint matchPos) {
        mMatchPos = matchPos;
    }

    public void setMatchedIndex(int matchedIndex) {
        mMatchedIndex = matchedIndex;
    }

    public void setRoadDir(float roadDir) {
        mRoadDir = roadDir;
    }

    public void setRoadKind(int roadKind) {
        mRoadKind = roadKind;
    }

    public void setRoadKindConf(int roadKindConf) {
        mRoadKindConf = roadKindConf;
    }

    public void setRoadMatchStatus(int roadMatchStatus) {
        mRoadMatchStatus = roadMatchStatus;
    }

    /**
     * The match position prints through PosPoint.toString, and prints as "null" while unset.
     */
    @Override
    public String toString() {
        return "RoadMatchResult{" +
                "mMatchPos=" + mMatchPos +
                ", mLinkId=" + mLinkId +
                ", mMatchedIndex=" + mMatchedIndex +
                ", mFuncClass=" + mFuncClass +
                ", mRoadKind=" + mRoadKind +
                ", mRoadDir=" + mRoadDir +
                ", mRoadKindConf=" + mRoadKindConf +
                ", mIsUsedMatchedHead=" + mIsUsedMatchedHead +
                ", mRoadMatchStatus=" + mRoadMatchStatus +
                '}';
    }
}
