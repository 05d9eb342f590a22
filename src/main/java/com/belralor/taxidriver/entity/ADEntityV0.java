/*
 * Holds one advertisement record: its numeric id, its slot and type strings, a nested
 * ADInformation with the creative content, and an AdMonitor with the tracking address lists. Plain
 * getters and setters expose each field. It implements Parcelable so an instance can be placed in
 * a Parcel and rebuilt through the static CREATOR. It is also the element type of the list carried
 * by ADResp.
 */
package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 广告实体类
 */
public final class ADEntityV0 implements Parcelable {

    /**
     * 广告ID
     */
    public int id;
    /**
     * 广告位
     */
    public String adPosition;
    /**
     * 广告类型
     */
    public String adType;
    /**
     * 广告详情
     */
    public ADInformation information;
    public AdMonitor monitor;

    public ADEntityV0(Parcel src) {
    }

    public String getAdPosition() {
        return adPosition;
    }

    public String getAdType() {
        return adType;
    }

    public int getId() {
        return id;
    }

    public ADInformation getInformation() {
        return information;
    }

    public AdMonitor getMonitor() {
        return monitor;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInformation(ADInformation information) {
        this.information = information;
    }

    public void setMonitor(AdMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


    /**
     * Android's Parcelable machinery requires this field to be named CREATOR. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of the requested
     * size whose slots all start as null.
     */
    public static final Creator<ADEntityV0> CREATOR = new Creator<ADEntityV0>() {
        @Override
        public ADEntityV0 createFromParcel(Parcel src) {
            return new ADEntityV0(src);
        }

        @Override
        public ADEntityV0[] newArray(int size) {
            return new ADEntityV0[size];
        }
    };


}
