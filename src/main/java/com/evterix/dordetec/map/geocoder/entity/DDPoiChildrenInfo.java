/*
 * Describes one child point of a POI, with uid, name, display name, tag and position, and passes
 * it between components as a Parcelable.
 */
package com.evterix.dordetec.map.geocoder.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evterix.dordetec.entity.LatLng;

/**
 * poi 子节点
 */
public class DDPoiChildrenInfo implements Parcelable {
    public String uid; // uid
    public String name; // 名称
    public String tag; // POI的标签
    /**
     * Display name, kept apart from name; in the parcel it sits between name and tag.
     */
    public String showName;
    public LatLng latLng; // 位置经纬度

    /**
     * Leaves all fields null so the caller fills them through the setters.
     */
    public DDPoiChildrenInfo() {

    }

    /**
     * Reads uid, name, showName, tag and then latLng; this follows writeToParcel rather than the
     * order the fields are declared in, so both methods must change together.
     */
    public DDPoiChildrenInfo(Parcel in) {
        uid = in.readString();
        name = in.readString();
        showName = in.readString();
        tag = in.readString();
        latLng = in.readParcelable(LatLng.class.getClassLoader());
    }

    public static final Creator<DDPoiChildrenInfo> CREATOR = new Creator<DDPoiChildrenInfo>() {
        @Override
        public DDPoiChildrenInfo createFromParcel(Parcel in) {
            return new DDPoiChildrenInfo(in);
        }

        @Override
        public DDPoiChildrenInfo[] newArray(int size) {
            return new DDPoiChildrenInfo[size];
        }
    };


    public LatLng getLatLng() {
        return latLng;
    }

    public String getName() {
        return name;
    }

    public String getShowName() {
        return showName;
    }

    public String getTag() {
        return tag;
    }

    public String getUid() {
        return uid;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(showName);
        dest.writeString(tag);
        // Passes flags on so that LatLng writes itself with the same flags.
        dest.writeParcelable(latLng, flags);
    }
}
