/*
 * Holds a ride's id, statuses, driver, current point and a list of per-passenger way entries, and
 * moves it across processes as a Parcelable. writeToParcel and the Parcel constructor handle the
 * same eleven fields in the same order, so a field added to one must be added at the same position
 * in the other. The single-passenger helpers read only the first way entry, while find4PassengerId
 * and removeWayInfo4Id match entries by passenger id.
 */
package com.evterix.dordetec.sctx.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import com.evterix.dordetec.collect.ArrayListCompat;
import com.evterix.dordetec.entity.IMapPoint;

import app.filter.Predicate;

import java.util.ArrayList;

public class SimpleRideInfo  implements Parcelable {

    public String rideId;

    public int status;

    public int businessStatus;

    public  String                  driverCid;// 司机cid
    public  boolean                 isFocus;
    public ArrayListCompat<WayInfo> wayInfos = new ArrayListCompat<>();
    // 业务类型
    public  int                     businessType = -1;
    // 是否是合乘
    public  boolean                 isCarSharing = false;
    public  IMapPoint               curPoint;
    /**
     * Parcelled as its ordinal, with -1 for null, so the order of USE_SDK's constants must be the
     * same on the writing and reading sides.
     */
    public  USE_SDK                 use_sdk;
    public  String                  currentPassengerPlanStartTime = "";

    public void addWayInfo(WayInfo info) {
        this.wayInfos.addIfAbsent(info, null);
    }

    /**
     * Only rideId is set here; every other field keeps its default, e.g. businessType stays -1 and
     * use_sdk stays null.
     */
    public SimpleRideInfo(String rideId) {
        this.rideId = rideId;
    }

    public SimpleRideInfo(long rideId) {
        this.rideId = String.valueOf(rideId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rideId);
        dest.writeString(this.driverCid);
        dest.writeInt(this.status);
        dest.writeTypedList(this.wayInfos);
        dest.writeParcelable(this.curPoint, flags);
        dest.writeInt(this.use_sdk == null ? -1 : this.use_sdk.ordinal());
        dest.writeByte(this.isFocus ? (byte) 1 : (byte) 0);
        dest.writeInt(this.businessType);
        dest.writeString(this.currentPassengerPlanStartTime);
        dest.writeByte(this.isCarSharing ? (byte) 1 : (byte) 0);
        dest.writeInt(this.businessStatus);
    }

    public SimpleRideInfo(Parcel in) {
        this.rideId = in.readString();
        this.driverCid = in.readString();
        this.status = in.readInt();
        // The list read back is passed into a new ArrayListCompat so the field keeps its declared
        // type.
        this.wayInfos = new ArrayListCompat<>(in.createTypedArrayList(WayInfo.CREATOR));
        this.curPoint = in.readParcelable(IMapPoint.class.getClassLoader());
        int tmpUse_sdk = in.readInt();
        // A stored -1 restores null; any other value indexes USE_SDK.values(), e.g. 0 gives the
        // first constant.
        this.use_sdk = tmpUse_sdk == -1 ? null : USE_SDK.values()[tmpUse_sdk];
        this.isFocus = in.readByte() != 0;
        this.businessType = in.readInt();
        this.currentPassengerPlanStartTime = in.readString();
        this.isCarSharing = in.readByte() != 0;
        this.businessStatus = in.readInt();
    }

    public static final Creator<SimpleRideInfo> CREATOR = new Creator<SimpleRideInfo>() {
        @Override
        public SimpleRideInfo createFromParcel(Parcel source) {
            return new SimpleRideInfo(source);
        }

        @Override
        public SimpleRideInfo[] newArray(int size) {
            return new SimpleRideInfo[size];
        }
    };

    /**
     * With no way entries both points are null and ObjectsCompat.equals(null, null) is true, so an
     * empty ride counts as having the same start and end; otherwise the first entry's start and
     * end are compared with their equals.
     */
    public boolean isSameStartAndEnd() {
        return ObjectsCompat.equals(getSingleStartPoint(), getSingleEndPoint());
    }

    public IMapPoint getSingleStartPoint() {
        if (wayInfos.isEmpty()) return null;
        return wayInfos.get(0).start;
    }

    public IMapPoint getSingleEndPoint() {
        if (wayInfos.isEmpty()) return null;
        return wayInfos.get(0).end;
    }

    public String getSinglePassengerId() {
        if (wayInfos.isEmpty()) return null;
        return wayInfos.get(0).passengerId;
    }


    public WayInfo find4PassengerId(String pid) {
        ArrayList<WayInfo> wayInfos = this.wayInfos;
        if (wayInfos == null) return null;
        for (WayInfo way : wayInfos) {
            // TextUtils.equals treats two nulls as equal, so a null pid finds the first entry
            // whose passenger id is null; only the first match is returned.
            if (TextUtils.equals(pid, way.getPassengerId())) {
                return way;
            }

        }

        return null;

    }

    public boolean removeWayInfo4Id(final String pid) {

        return this.wayInfos.removeIf(new Predicate<WayInfo>() {
            @Override
            public boolean test(WayInfo obj) {
                return TextUtils.equals(pid, obj.getPassengerId());
            }
        });

    }

    /**
     * Returns the field itself, not a copy, so callers that change the list change this ride's
     * entries.
     */
    public ArrayList<WayInfo> getWayInfos() {
        return wayInfos;
    }
}
