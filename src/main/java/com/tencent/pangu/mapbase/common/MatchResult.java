/*
 * Carries a match outcome: the matched point and index, route id, scene status, smart type and
 * state, destination subtype, yaw type and info, outway duration, bus sub-uid and subtype. Object
 * fields start non-null, with a new PosPoint and non-null strings, and scene status starts at -1.
 * Equality and hashing cover all twelve fields.
 */
package com.tencent.pangu.mapbase.common;

public class MatchResult {
    public String busSubUid = "";
    public int destinationSubtype;
    public PosPoint matchPos = new PosPoint();
    public int matchedIndex = 0;
    public int outwayDuringTime;
    public String routeId = "";
    /**
     * Starts at -1, not 0, so a new instance is not equal to one whose scene status was set to 0.
     */
    public int sceneStatus = -1;
    public int smartState;
    public int smartType;
    public int subType;
    public String yawInfo = "";
    public int yawType;

    public PosPoint getMatchPos() {
        return this.matchPos;
    }

    public int getMatchedIndex() {
        return this.matchedIndex;
    }

    public int getSceneStatus() {
        return this.sceneStatus;
    }

    public int getSmartType() {
        return this.smartType;
    }

    public int getSmartState() {
        return this.smartState;
    }

    public int getDestinationSubtype() {
        return this.destinationSubtype;
    }

    public String getYawInfo() {
        return this.yawInfo;
    }

    public int getYawType() {
        return this.yawType;
    }

    public int getOutwayDuringTime() {
        return this.outwayDuringTime;
    }

    public String getBusSubUid() {
        return this.busSubUid;
    }

    public int getSubType() {
        return this.subType;
    }

    public String getRouteId() {
        return this.routeId;
    }

    public void setMatchedIndex(int matchedIndex) {
        this.matchedIndex = matchedIndex;
    }

    public void setSceneStatus(int sceneStatus) {
        this.sceneStatus = sceneStatus;
    }

    public void setSmartType(int smartType) {
        this.smartType = smartType;
    }

    public void setSmartState(int smartState) {
        this.smartState = smartState;
    }

    public void setDestinationSubtype(int destinationSubtype) {
        this.destinationSubtype = destinationSubtype;
    }

    public void setYawInfo(String yawInfo) {
        this.yawInfo = yawInfo;
    }

    public void setYawType(int yawType) {
        this.yawType = yawType;
    }

    public void setOutwayDuringTime(int outwayDuringTime) {
        this.outwayDuringTime = outwayDuringTime;
    }

    public void setBusSubUid(String busSubUid) {
        this.busSubUid = busSubUid;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (o == null || MatchResult.class != o.getClass()) {
            return false;
        }
        // The int fields are checked first and the object fields after, so most mismatches return
        // before any string or PosPoint comparison.
        MatchResult matchResult = (MatchResult) o;
        if (this.matchedIndex != matchResult.matchedIndex) {
            return false;
        }
        if (this.sceneStatus != matchResult.sceneStatus) {
            return false;
        }
        if (this.smartType != matchResult.smartType) {
            return false;
        }
        if (this.smartState != matchResult.smartState) {
            return false;
        }
        if (this.destinationSubtype != matchResult.destinationSubtype) {
            return false;
        }
        if (this.yawType != matchResult.yawType) {
            return false;
        }
        if (this.outwayDuringTime != matchResult.outwayDuringTime) {
            return false;
        }
        if (this.subType != matchResult.subType) {
            return false;
        }
        // A null matchPos equals only a null matchPos. Otherwise PosPoint.equals decides, and
        // below API level 19 that means identity.
        if (this.matchPos != null) {
            if (!this.matchPos.equals(matchResult.matchPos)) {
                return false;
            }
        } else if (matchResult.matchPos != null) {
            return false;
        }
        // The same null rule applies to routeId, yawInfo and busSubUid: null matches only null,
        // and otherwise String.equals decides.
        if (this.routeId != null) {
            if (!this.routeId.equals(matchResult.routeId)) {
                return false;
            }
        } else if (matchResult.routeId != null) {
            return false;
        }
        if (this.yawInfo != null) {
            if (!this.yawInfo.equals(matchResult.yawInfo)) {
                return false;
            }
        } else if (matchResult.yawInfo != null) {
            return false;
        }
        if (this.busSubUid != null) {
            result = this.busSubUid.equals(matchResult.busSubUid);
        } else if (matchResult.busSubUid != null) {
            result = false;
        }
        return result;
    }

    public int hashCode() {
        int subTypeHash = 0;
        // Folds fields in base 31 in the order matchPos, routeId, matchedIndex, sceneStatus,
        // smartType, smartState, destinationSubtype and yawInfo, counting a null object as 0.
        int hashCode = 31 * (((((((((((((((this.matchPos != null ? this.matchPos.hashCode() : 0) * 31) + (this.routeId != null ? this.routeId.hashCode() : 0)) * 31) + this.matchedIndex) * 31) + this.sceneStatus) * 31) + this.smartType) * 31) + this.smartState) * 31) + this.destinationSubtype) * 31) + (this.yawInfo != null ? this.yawInfo.hashCode() : 0));
        int yawType = this.yawType;
        int outwayDuringTime = this.outwayDuringTime;
        // Continues the same base-31 chain with yawType, outwayDuringTime and busSubUid. subType
        // is then added last; the zero test adds nothing, because a zero subType would add zero
        // anyway. Example: if the first part is 0, with yawType 1, outwayDuringTime 2, a null
        // busSubUid and subType 3, the result is ((0+1)*31+2)*31*31+3 = 31716.
        int hashCode2 = ((this.busSubUid != null ? this.busSubUid.hashCode() : 0) + ((((hashCode + yawType) * 31) + outwayDuringTime) * 31)) * 31;
        int subType = this.subType;
        if (subType != 0) {
            subTypeHash = subType;
        }
        return hashCode2 + subTypeHash;
    }
}
