/*
 * Pairs a passenger id with a start and an end map point and can cross an Android Parcel, writing
 * the id, start and end in that order and reading them back the same way. Equality and hashing
 * look only at passengerId. Two entries with the same id but different points count as equal, and
 * entries with null ids equal each other.
 */
package com.evterix.dordetec.sctx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.ObjectsCompat;

import com.evterix.dordetec.entity.IMapPoint;

public class WayInfo implements Parcelable {

    public String passengerId = null;
    public IMapPoint start = null;
    public IMapPoint end = null;

    public WayInfo(String passengerId, IMapPoint start, IMapPoint end) {
        this.passengerId = passengerId;
        this.start = start;
        this.end = end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.passengerId);
        dest.writeParcelable(this.start, flags);
        dest.writeParcelable(this.end, flags);
    }

    public WayInfo(Parcel in) {
        this.passengerId = in.readString();
        // Both points are read with IMapPoint's class loader, matching the writeParcelable calls
        // above.
        this.start = in.readParcelable(IMapPoint.class.getClassLoader());
        this.end = in.readParcelable(IMapPoint.class.getClassLoader());
    }

    public static final Creator<WayInfo> CREATOR = new Creator<WayInfo>() {
        @Override
        public WayInfo createFromParcel(Parcel source) {
            return new WayInfo(source);
        }

        @Override
        public WayInfo[] newArray(int size) {
            return new WayInfo[size];
        }
    };

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public IMapPoint getStart() {
        return start;
    }

    public void setStart(IMapPoint start) {
        this.start = start;
    }

    public IMapPoint getEnd() {
        return end;
    }

    public void setEnd(IMapPoint end) {
        this.end = end;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
           return true;
        }
        // Requires the exact class, so an instance of a subclass is never equal to a WayInfo.
        if (obj == null || obj.getClass() != WayInfo.class) {
            return false;
        }
        return ObjectsCompat.equals(this.passengerId, ((WayInfo) obj).passengerId);
    }

    @Override
    public int hashCode() {
        // Hashes only passengerId so that it stays consistent with equals.
        return ObjectsCompat.hash(this.passengerId);
    }
}
