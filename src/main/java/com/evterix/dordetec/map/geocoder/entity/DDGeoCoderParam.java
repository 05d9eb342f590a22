/*
 * Carries a reverse geocoding request, made of a LatLng and a recall radius, and passes it between
 * components as a Parcelable; the parcel holds the point and then the radius, read back in that
 * order.
 */
package com.evterix.dordetec.map.geocoder.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evterix.dordetec.entity.LatLng;

/**
 * 反地理编码请求参数
 */
public class DDGeoCoderParam implements Parcelable {
    public LatLng latLng; // 经纬度
    /**
     * The no-argument and LatLng constructors keep this default of 1000; only a parcel or the
     * setter replaces it.
     */
    public int recallRadius = 1000; // 召回半径 默认1000

    public DDGeoCoderParam() {

    }

    public DDGeoCoderParam(Parcel in) {
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        recallRadius = in.readInt();
    }

    public static final Creator<DDGeoCoderParam> CREATOR = new Creator<DDGeoCoderParam>() {
        @Override
        public DDGeoCoderParam createFromParcel(Parcel in) {
            return new DDGeoCoderParam(in);
        }

        @Override
        public DDGeoCoderParam[] newArray(int size) {
            return new DDGeoCoderParam[size];
        }
    };

    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * Reads the same field as getLatLng.
     */
    public LatLng getLocation() {
        return latLng;
    }

    public int getRecallRadius() {
        return recallRadius;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setRecallRadius(int recallRadius) {
        this.recallRadius = recallRadius;
    }

    public DDGeoCoderParam(LatLng latLng) {
        this.latLng = latLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null point is written as null and read back as null.
        dest.writeParcelable(latLng, flags);
        dest.writeInt(recallRadius);
    }
}
