/*
 * Holds one planned route returned by route planning, with its id, label, distance, time,
 * traffic-light count and two lists of LatLng points, and passes it between Android components as
 * a Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so adding or reordering a field means changing both together. The getters hand out the
 * stored lists themselves, so changes made through them show up in this object.
 */
package com.evterix.dordetec.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 路线规划返回的路径对象
 */
public class RoutePlanPath implements Parcelable {
    public String id; // 编号
    public String label; // 备注
    public double distance; // 距离
    public double time;  // 时间
    public int lightsCount; // 红绿灯数量
    public ArrayList<LatLng> latLngArrayList; // 路线经纬度集合
    /**
     * Filled only by its setter or from a parcel; the six-argument constructor leaves it null, and
     * a null list written with writeTypedList comes back as null after reading.
     */
    public ArrayList<LatLng> compressRouteList;// 轨迹点

    public RoutePlanPath(Parcel in) {
        id = in.readString();
        label = in.readString();
        distance = in.readDouble();
        time = in.readDouble();
        lightsCount = in.readInt();
        latLngArrayList = in.createTypedArrayList(LatLng.CREATOR);
        compressRouteList = in.createTypedArrayList(LatLng.CREATOR);
    }

    public static final Creator<RoutePlanPath> CREATOR = new Creator<RoutePlanPath>() {
        @Override
        public RoutePlanPath createFromParcel(Parcel in) {
            return new RoutePlanPath(in);
        }

        @Override
        public RoutePlanPath[] newArray(int size) {
            return new RoutePlanPath[size];
        }
    };

    public ArrayList<LatLng> getCompressRouteList() {
        return compressRouteList;
    }

    public double getDistance() {
        return distance;
    }


    public String getId() {
        return id;
    }

    /**
     * Returns the same list as getLatLngArrayList.
     */
    public ArrayList<LatLng> getLArrayList() {
        return latLngArrayList;
    }

    public String getLabel() {
        return label;
    }

    public ArrayList<LatLng> getLatLngArrayList() {
        return latLngArrayList;
    }

    public int getLightsCount() {
        return lightsCount;
    }

    public double getTime() {
        return time;
    }


    public void setCompressRouteList(ArrayList<LatLng> compressRouteList) {
        this.compressRouteList = compressRouteList;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLatLngArrayList(ArrayList<LatLng> latLngArrayList) {
        this.latLngArrayList = latLngArrayList;
    }

    public void setLightsCount(int lightsCount) {
        this.lightsCount = lightsCount;
    }

    public void setTime(double time) {
        this.time = time;
    }

    /**
     * Leaves every field at its default: strings and lists null, numbers zero.
     */
    public RoutePlanPath() {

    }


    public RoutePlanPath(String id, String label, double distance, double time, int lightsCount, ArrayList<LatLng> latLngArrayList) {
        this.id = id;
        this.label = label;
        this.distance = distance;
        this.time = time;
        this.lightsCount = lightsCount;
        this.latLngArrayList = latLngArrayList;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
        dest.writeDouble(distance);
        dest.writeDouble(time);
        dest.writeInt(lightsCount);
        // Writes a length followed by each point; the matching read is createTypedArrayList in the
        // Parcel constructor.
        dest.writeTypedList(latLngArrayList);
        dest.writeTypedList(compressRouteList);
    }
}
