/*
 * Server response for a shared ride. It holds a group ride with its list of per-passenger
 * sub-rides, and an ordered route plan. assignValue copies one key, built from the group, onto
 * every sub-ride. checkInValid tells callers whether the response holds enough data to use. The
 * start and end area names come from the first and last route-plan entries. Each sub-ride
 * implements RideDetails so it can be handled like a single ride, and coverToTaxiRideStatus maps
 * its status codes.
 */
package com.belralor.taxidriver.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belralor.library.base.entity.BaseHttpResp;

import app.ad.util.CollectionUtils;
import ride.util.RideUtils;
import app.map.ride2.RideDetails;

import java.io.Serializable;
import java.util.List;

/**
 * 拼车详情vo
 */
public final class TogetherRideDetailResp extends BaseHttpResp {
    public static final long serialVersionUID = 4931842768834724146L;

    public TogetherRideEntity togetherRide;

    /**
     * Ordered stops. getStartAreaName reads the first entry and getEndAreaName reads the last.
     */
    public List<RoutePlanEntity> routePlan;

    /**
     * Builds one key with RideUtils.buildRideIdKey and writes it into togetherRideUnionId on each
     * non-null sub-ride, where getTogetherRideUnionId later returns it. Nothing happens when the
     * group or its ride list is null or empty. Null entries in the list are skipped.
     */
    public void assignValue() {
        TogetherRideEntity togetherRide = getTogetherRide();
        if (togetherRide != null && !CollectionUtils.isEmpty(togetherRide.getRideList())) {
            String unionId = RideUtils.buildRideIdKey(togetherRide);
            // An empty key stops here, so the union ids already on the sub-rides are left
            // unchanged.
            if (TextUtils.isEmpty(unionId)) {
                return;
            }
            for (TogetherSubRideEntity rideInfo : togetherRide.getRideList()) {
                if (rideInfo != null) {
                    rideInfo.setTogetherRideUnionId(unionId);
                }
            }
        }
    }

    /**
     * A true result means the response is unusable: the group is missing, or the route plan is
     * null or empty. An empty ride list counts as unusable only when RideUtils.compareInts(status,
     * 60) is negative. If that check is not negative, a group with no sub-rides still passes.
     */
    public boolean checkInValid() {
        return getTogetherRide() == null
                || CollectionUtils.isEmpty(getRoutePlan())
                || (CollectionUtils.isEmpty(getTogetherRide().getRideList())
                && RideUtils.compareInts(getTogetherRide().getStatus(), 60) < 0);
    }

    /**
     * For a three-stop plan this reads index 2. It returns null when the plan is null or empty or
     * the last entry is null, so callers must handle null.
     */
    public String getEndAreaName() {
        if (!CollectionUtils.isEmpty(routePlan) && routePlan.get(routePlan.size() - 1) != null) {
            return routePlan.get(routePlan.size() - 1).getShortAddress();
        }
        return null;
    }

    public List<RoutePlanEntity> getRoutePlan() {
        return routePlan;
    }

    /**
     * Same as getEndAreaName but reads index 0. It returns null for a null or empty plan or a null
     * first entry.
     */
    public String getStartAreaName() {
        if (!CollectionUtils.isEmpty(routePlan) && routePlan.get(0) != null) {
            return routePlan.get(0).getShortAddress();
        }
        return null;
    }

    public void setRoutePlan(List<RoutePlanEntity> routePlan) {
        this.routePlan = routePlan;
    }

    public TogetherRideEntity getTogetherRide() {
        return togetherRide;
    }

    public void setTogetherRide(TogetherRideEntity togetherRide) {
        this.togetherRide = togetherRide;
    }

    public final static class TogetherRideEntity implements Serializable {
        public static final long serialVersionUID = 3139425488864040423L;
        public long togetherRideId;
        public int status;
        public String estimatePrice;
        public String receivedPrice;
        public String commissionFee;
        public List<TogetherSubRideEntity> rideList;
        public long replyTime; //预接单时间
        public long earlyStartTime; //提前开始时间

        public String getCommissionFee() {
            return commissionFee;
        }

        public long getEarlyStartTime() {
            return earlyStartTime;
        }

        public String getEstimatePrice() {
            return estimatePrice;
        }

        public String getReceivedPrice() {
            return receivedPrice;
        }

        public long getReplyTime() {
            return replyTime;
        }

        public List<TogetherSubRideEntity> getRideList() {
            return rideList;
        }

        public int getStatus() {
            return status;
        }

        public long getTogetherRideId() {
            return togetherRideId;
        }

        /**
         * The group's real-time flag is taken from the first sub-ride only. A null or empty list
         * gives false.
         */
        public boolean isRealTime() {
            return !CollectionUtils.isEmpty(getRideList()) && getRideList().get(0).isRealTime();
        }

        public void setCommissionFee(String commissionFee) {
            this.commissionFee = commissionFee;
        }

        public void setEarlyStartTime(long earlyStartTime) {
            this.earlyStartTime = earlyStartTime;
        }

        public void setEstimatePrice(String estimatePrice) {
            this.estimatePrice = estimatePrice;
        }

        public void setReceivedPrice(String receivedPrice) {
            this.receivedPrice = receivedPrice;
        }

        public void setReplyTime(long replyTime) {
            this.replyTime = replyTime;
        }

        public void setRideList(List<TogetherSubRideEntity> rideList) {
            this.rideList = rideList;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTogetherRideId(long togetherRideId) {
            this.togetherRideId = togetherRideId;
        }

    }

    /**
     * 拼车中的单个乘客行程
     */
    public final static class TogetherSubRideEntity implements Serializable, RideDetails {
        public static final long serialVersionUID = -4544876560482241523L;
        public long taxiRideId;
        public boolean initiatePay;
        /**
         * Stays empty until assignValue on the outer response copies the group key in.
         */
        public String togetherRideUnionId;
        public String phoneSuffix;
        public String price;
        public String passengerCid;
        public MapPointEntity fromPoi;
        public MapPointEntity toPoi;
        public int peopleNum;
        public int status;
        public String avatarUrl;
        /**
         * An int flag. isRealTime treats only 1 as true, so 0, 2 or any other value reads as
         * false.
         */
        public int realTime;
        public String boardDeadline;
        public String createTime;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getBoardDeadline() {
            return boardDeadline;
        }

        public String getCreateTime() {
            return createTime;
        }

        @Nullable
        public MapPointEntity getDestinationForNavi() {
            // Chooses the navigation target from the status: 9 gives fromPoi, 4 gives toPoi, and
            // any other status gives null.
            if (status == 9) {
                return fromPoi;
            }
            if (status == 4) {
                return toPoi;
            }
            return null;
        }

        @Override
        public MapPointEntity getFromPoi() {
            return fromPoi;
        }

        @Override
        public String getPassengerCid() {
            return passengerCid;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        public String getPhoneSuffix() {
            return phoneSuffix;
        }

        public String getPrice() {
            return price;
        }

        @Override
        public int getStatus() {
            return status;
        }

        /**
         * Always 0 for sub-rides, and setSctx_sdk discards its argument, so this value can't be
         * changed through the interface.
         */
        @Override
        public int getSctx_sdk() {
            return 0;
        }

        // 将拼车子单状态映射为出租车行程状态
        public static int coverToTaxiRideStatus(int rideStatus) {
            // Folds sub-ride statuses into five values: 1 and 12 become 1, 2 and 9 become 2, 3
            // stays 3, 10 and 4 become 4, and everything else becomes 5. For example 9 becomes 2
            // and 0 becomes 5.
            if (1 == rideStatus || 12 == rideStatus) {
                return 1;
            }
            if (2 == rideStatus || 9 == rideStatus) {
                return 2;
            }
            if (3 == rideStatus) {
                return 3;
            }
            if (10 == rideStatus || 4 == rideStatus) {
                return 4;
            }
            return 5;
        }

        /**
         * Sub-rides have no planned start time here, so RideDetails callers always get null.
         */
        @Override
        public String getPlanStartTime() {
            return null;
        }

        public long getTaxiRideId() {
            return taxiRideId;
        }

        @Override
        public MapPointEntity getToPoi() {
            return toPoi;
        }

        @Override
        public String getTogetherRideUnionId() {
            return togetherRideUnionId;
        }

        @Override
        public boolean hasSCTXOpened() {
            // Compares through RideUtils.compareRideStatus instead of plain integer ordering, and
            // is true only when that comparison ranks the status above 2.
            return RideUtils.compareRideStatus(getStatus(), 2) > 0;
        }

        public boolean isInitiatePay() {
            return initiatePay;
        }

        /**
         * A sub-ride never reports itself as closed through this interface, whatever its status.
         */
        @Override
        public boolean isClosed() {
            return false;
        }

        public boolean isRealTime() {
            return realTime == 1;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setBoardDeadline(String boardDeadline) {
            this.boardDeadline = boardDeadline;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFromPoi(MapPointEntity fromPoi) {
            this.fromPoi = fromPoi;
        }

        public void setInitiatePay(boolean initiatePay) {
            this.initiatePay = initiatePay;
        }

        public void setPassengerCid(String passengerCid) {
            this.passengerCid = passengerCid;
        }

        public void setPeopleNum(int peopleNum) {
            this.peopleNum = peopleNum;
        }

        public void setPhoneSuffix(String phoneSuffix) {
            this.phoneSuffix = phoneSuffix;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRealTime(int realTime) {
            this.realTime = realTime;
        }

        @Override
        public void setSctx_sdk(int sctx_sdk) {
        }

        /**
         * A new status changes the results of getDestinationForNavi and hasSCTXOpened straight
         * away, because neither method caches anything.
         */
        @Override
        public void setStatus(int status) {
            this.status = status;
        }

        public void setTaxiRideId(long taxiRideId) {
            this.taxiRideId = taxiRideId;
        }

        public void setToPoi(MapPointEntity toPoi) {
            this.toPoi = toPoi;
        }

        public void setTogetherRideUnionId(String togetherRideUnionId) {
            this.togetherRideUnionId = togetherRideUnionId;
        }

    }
}
