package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One stop of a ride's planned route. */
public class RoutePlanEntity implements Parcelable {
    public double latitude;
    public double longitude;
    public String short_address;

    public RoutePlanEntity() {
    }

    public RoutePlanEntity(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.short_address = in.readString();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getShortAddress() {
        return short_address;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.short_address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoutePlanEntity> CREATOR = new Creator<RoutePlanEntity>() {
        @Override
        public RoutePlanEntity createFromParcel(Parcel source) {
            return new RoutePlanEntity(source);
        }

        @Override
        public RoutePlanEntity[] newArray(int size) {
            return new RoutePlanEntity[size];
        }
    };
}
