package com.tencent.map.geolocation.routematch.bean.callback;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;

import java.util.List;

/**
 * One route-match result as its readers see it: the fix it came from, the matched road and routes,
 * the lane match and the extra GPS and motion state.
 */
public interface MatchLocation {

    ExtraInfo getExtraInfo();

    LaneMatchResult getLaneMatchResult();

    TencentGeoLocation getLastTencentGeoLocation();

    String getMainRouteId();

    int getMatchStatus();

    PosPoint getOriginPos();

    int getPosSubType();

    int getPosType();

    RoadMatchResult getRoadMatchResult();

    List<MatchResult> getRouteResult();
}
