/*
 * Parses a JSON byte payload describing one route-matched position into this object, then exposes
 * the parts through the MatchLocation getters. The parts are the original fix, the road match,
 * per-route match results, GPS and motion status, and lane matching. build fills the fields from
 * top to bottom and calls buildPosPonit for each position object it finds. The last
 * TencentGeoLocation is never read from the payload and is set only through
 * setLastTencentGeoLocation. toByteArray returns an empty array, so instances are only decoded
 * here.
 */
package com.tencent.map.geolocation.routematch.bean.callback;

import android.graphics.Point;
import android.util.Pair;

import c.t.m.ga.fv;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.databus.base.BaseBusData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchLocationInfo extends BaseBusData implements MatchLocation {
    /**
     * Filled only by setLastTencentGeoLocation. build leaves it as it is, so it stays null unless
     * a caller sets it.
     */
    public TencentGeoLocation mLastTencentGeoLocation;
    public String mMainRouteId;
    public LaneMatchResult mLaneMatchResult;
    public ExtraInfo mExtraInfo;
    public PosPoint mOriginPos;
    public int mPosSubType;
    public List<MatchResult> mRouteResult;
    public RoadMatchResult mRoadMatchResult;
    public int mPosType;
    /**
     * Stays -1 until a build reaches the matchStatus key. A fresh object whose parse fails earlier
     * still reports -1 from getMatchStatus.
     */
    public int mMatchStatus = -1;

    /**
     * The nested holders are created up front, so the getters never return null for them even if
     * build fails. build fills mOriginPos in place rather than replacing it.
     */
    public MatchLocationInfo() {
        mOriginPos = new PosPoint();
        mRoadMatchResult = new RoadMatchResult();
        mExtraInfo = new ExtraInfo();
        mRouteResult = new ArrayList<>();
        mLaneMatchResult = new LaneMatchResult();
    }

    @Override
    public BaseBusData build(byte[] data) {
        // Decodes the bytes with the platform default charset, so the payload must be in a
        // compatible encoding.
        String result = new String(data);
        // Any missing key or wrong type throws JSONException and skips every later step. Fields
        // set before that point keep their new values, and fields after it keep whatever they held
        // before.
        try {
            JSONObject jsonObject = new JSONObject(result);
            mMainRouteId = jsonObject.getString("mainRouteId");
            mPosType = jsonObject.getInt("posType");
            mPosSubType = jsonObject.getInt("posSubType");

            JSONObject originPosJson = jsonObject.getJSONObject("originPos");
            buildPosPonit(mOriginPos, originPosJson);

            JSONObject rmResultJson = jsonObject.getJSONObject("rmResult");
            // The road-match position is a new PosPoint on every call, unlike mOriginPos, which is
            // reused across builds.
            JSONObject matchPosJson = rmResultJson.getJSONObject("matchPos");
            PosPoint matchPos = new PosPoint();
            mRoadMatchResult.setMatchPos(matchPos);
            buildPosPonit(matchPos, matchPosJson);

            // getInt follows org.json coercion: a numeric value such as 3.9 is truncated to 3, and
            // a numeric string such as "3" is parsed.
            int funClass = rmResultJson.getInt("offlineRoadlevel");
            mRoadMatchResult.setFuncClass(funClass);

            int roadKind = rmResultJson.getInt("offlineRoadProperty");
            mRoadMatchResult.setRoadKind(roadKind);

            int roadKindConf = rmResultJson.getInt("roadKindConf");
            mRoadMatchResult.setRoadKindConf(roadKindConf);

            // roadDir arrives as a double and is narrowed to float, so digits beyond float
            // precision are lost.
            float roadDir = (float) rmResultJson.getDouble("roadDir");
            mRoadMatchResult.setRoadDir(roadDir);

            long linkId = rmResultJson.getLong("linkId");
            mRoadMatchResult.setLinkId(linkId);

            int matchedIndex = rmResultJson.getInt("matchIndex");
            mRoadMatchResult.setMatchedIndex(matchedIndex);

            boolean isUsedMatchedHead = rmResultJson.getBoolean("isUsedMatchedHead");
            mRoadMatchResult.setIsUsedMatchedHead(isUsedMatchedHead);

            int roadMatchedStatus = rmResultJson.getInt("roadMatchedStatus");
            mRoadMatchResult.setRoadMatchStatus(roadMatchedStatus);

            JSONArray routeResultLayer = jsonObject.getJSONArray("routeResults");
            // mRouteResult is cleared first, so it holds only the entries of this payload.
            mRouteResult.clear();
            // Each element must be a JSON object. A non-object element fails the cast with
            // ClassCastException, which the JSONException catch below does not handle. If a key is
            // missing partway through, the list keeps the entries added before that point.
            for (int i = 0; i < routeResultLayer.length(); ++i) {
                MatchResult matchResult = new MatchResult();
                JSONObject matchRouteJson = (JSONObject) routeResultLayer.get(i);

                int matchIndex = matchRouteJson.getInt("matchIndex");
                matchResult.setMatchIndex(matchIndex);

                String routeId = matchRouteJson.getString("routeId");
                matchResult.setRouteId(routeId);

                String busSubUid = matchRouteJson.getString("busSubUid");
                matchResult.setBusSubUid(busSubUid);

                int subType = matchRouteJson.getInt("subType");
                matchResult.setSubType(subType);

                JSONObject matchJson = matchRouteJson.getJSONObject("matchPos");
                PosPoint match = new PosPoint();
                buildPosPonit(match, matchJson);
                matchResult.setMatchPos(match);

                int sceneStatus = matchRouteJson.getInt("sceneStatus");
                matchResult.setSceneStatus(sceneStatus);

                int smartType = matchRouteJson.getInt("smartType");
                matchResult.setSmartType(smartType);

                int smartStatus = matchRouteJson.getInt("smartStatus");
                matchResult.setSmartStatus(smartStatus);

                int desSubtype = matchRouteJson.getInt("destinationSubtype");
                matchResult.setDestinationSubtype(desSubtype);

                String yawInfo = matchRouteJson.getString("yawInfo");
                matchResult.setYawInfo(yawInfo);

                int yawType = matchRouteJson.getInt("yawType");
                matchResult.setYawType(yawType);

                // The yawTime value is stored through setOutwayDuringTime, so the getter to read
                // it back is the outway-duration one.
                int yawTime = matchRouteJson.getInt("yawTime");
                matchResult.setOutwayDuringTime(yawTime);

                mRouteResult.add(matchResult);
            }

            // Read only after the route loop, so an error in any route entry leaves mMatchStatus
            // at its previous value.
            int matchStatus = jsonObject.getInt("matchStatus");
            mMatchStatus = matchStatus;

            JSONObject extraJson = jsonObject.getJSONObject("extraInfo");
            int gpsStatus = extraJson.getInt("gpsStatus");
            mExtraInfo.setGpsStatus(gpsStatus);

            // Read with getLong, so a large time value is not truncated to int.
            long gpsWeakTime = extraJson.getLong("gpsWeakLastTime");
            mExtraInfo.setGpsWeakLastTime(gpsWeakTime);

            int locationAvailable = extraJson.getInt("locationAvailable");
            mExtraInfo.setLocationAvailable(locationAvailable);

            int motion = extraJson.getInt("motion");
            mExtraInfo.setMotion(motion);

            double motionConf = extraJson.getDouble("motionConfidence");
            mExtraInfo.setMotionConfidence(motionConf);

            //lane match
            JSONObject laneMatchJson = jsonObject.getJSONObject("laneMatchResult");
            long timeStamp = laneMatchJson.getLong("timestamp");
            mLaneMatchResult.setTimestamp(timeStamp);

            int workMode = laneMatchJson.getInt("workMode");
            mLaneMatchResult.setWorkMode(workMode);

            int curLaneNum = laneMatchJson.getInt("curLaneNum");
            mLaneMatchResult.setCurLaneNum(curLaneNum);

            float curLaneNumConf = (float)laneMatchJson.getDouble("curLaneNumConf");
            mLaneMatchResult.setCurLaneNumConf(curLaneNumConf);

            int totalLaneCnt = laneMatchJson.getInt("totalLaneCnt");
            mLaneMatchResult.setTotalLaneCnt(totalLaneCnt);

            float totalLaneCntConf = (float)laneMatchJson.getDouble("totalLaneCntConf");
            mLaneMatchResult.setTotalLaneCntConf(totalLaneCntConf);

            // A new list is built on each call and handed to mLaneMatchResult whole, so lanes from
            // an earlier payload are not merged in.
            ArrayList<LocLane> locLaneList = new ArrayList<>();
            // locLaneResult is read from the top-level object, not from inside laneMatchResult, so
            // producers must place it at the root.
            JSONArray locLaneJsons = jsonObject.getJSONArray("locLaneResult");
            for (int i = 0; i < locLaneJsons.length(); ++i) {
                JSONObject locLaneJson = (JSONObject) locLaneJsons.get(i);
                LocLane locLane = new LocLane();

                float curLaneMatchConf = (float)locLaneJson.getDouble("curLaneMatchConf");
                locLane.setCurLaneMatchConf(curLaneMatchConf);

                int laneType = locLaneJson.getInt("laneType");
                locLane.setLaneType(laneType);

                locLaneList.add(locLane);
            }
            mLaneMatchResult.setLocLane(locLaneList);

        } catch (JSONException e) {
            // The raw payload text is included in the message, so the whole input appears in the
            // log output.
            fv.a("BaseBusData", "build() error." + result, e);
            e.printStackTrace();
        }
        // Returns this even after a parse error, so callers cannot tell success from partial
        // failure by the return value.
        return this;
    }

    /**
     * Fills the given PosPoint in place from one position object, and throws on the first missing
     * key so that build's single catch handles it. Used for the origin, the road match and each
     * route match.
     */
    private void buildPosPonit(PosPoint posPoint, JSONObject json) throws JSONException {
        int sourceType = json.getInt("sourceType");
        posPoint.setSourceType(sourceType);

        float alt = (float) json.getDouble("alt");
        posPoint.setAlt(alt);

        long timestamp = json.getLong("timestamp");
        posPoint.setTimestamp(timestamp);

        float course = (float) json.getDouble("course");
        posPoint.setCourse(course);

        float posAcc = (float) json.getDouble("accuracy");
        posPoint.setPosAcc(posAcc);

        float speed = (float) json.getDouble("speed");
        posPoint.setSpeed(speed);

        float displaySpeed = (float) json.getDouble("displaySpeed");
        posPoint.setDisplaySpeed(displaySpeed);

        int speedAvailable = json.getInt("speedAvailable");
        posPoint.setSpeedAvailable(speedAvailable);

        // Stored as a Pair with latitude first and longitude second. For example,
        // {"lat":39.9,"lng":116.4} becomes Pair(39.9, 116.4).
        JSONObject gcjPosJson = json.getJSONObject("gcjPos");
        double latitude = gcjPosJson.getDouble("lat");
        double longitude = gcjPosJson.getDouble("lng");
        posPoint.setGcj02Pos(new Pair<>(latitude, longitude));

        // x and y are read with getInt, so fractional values are truncated. For example, 1250.8
        // becomes 1250.
        JSONObject centMeterJson = json.getJSONObject("centMeterPos");
        int x = centMeterJson.getInt("x");
        int y = centMeterJson.getInt("y");
        posPoint.setCentMeterPos(new Point(x, y));
    }

    @Override
    public ExtraInfo getExtraInfo() {
        return mExtraInfo;
    }

    @Override
    public LaneMatchResult getLaneMatchResult() {
        return mLaneMatchResult;
    }

    @Override
    public TencentGeoLocation getLastTencentGeoLocation() {
        return mLastTencentGeoLocation;
    }

    @Override
    public String getMainRouteId() {
        return mMainRouteId;
    }

    @Override
    public int getMatchStatus() {
        return mMatchStatus;
    }

    @Override
    public PosPoint getOriginPos() {
        return mOriginPos;
    }

    @Override
    public int getPosSubType() {
        return mPosSubType;
    }

    @Override
    public int getPosType() {
        return mPosType;
    }

    @Override
    public RoadMatchResult getRoadMatchResult() {
        return mRoadMatchResult;
    }

    @Override
    public List<MatchResult> getRouteResult() {
        // Returns the internal list itself, which build clears and refills in place.
        return mRouteResult;
    }

    public void setLastTencentGeoLocation(TencentGeoLocation lastTencentGeoLocation) {
        mLastTencentGeoLocation = lastTencentGeoLocation;
    }

    @Override
    public String toString() {
        // Prints the nested objects through their own toString. The last geolocation shows as null
        // unless it was set.
        return "MatchLocationInfo{" +
                "mMainRouteId='" + mMainRouteId + '\'' +
                " mPosType=" + mPosType +
                " mPosSubType=" + mPosSubType +
                ", mOriginPos=" + mOriginPos +
                ", mRoadMatchResult=" + mRoadMatchResult +
                ", mRouteResult=" + mRouteResult +
                ", mLastTencentGeoLocation=" + mLastTencentGeoLocation +
                ", mMatchStatus=" + mMatchStatus +
                ", mExtraInfo=" + mExtraInfo +
                ", mLaneMatchResult=" + mLaneMatchResult +
                '}';
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public byte[] toByteArray() {
        return new byte[0];
    }
}
