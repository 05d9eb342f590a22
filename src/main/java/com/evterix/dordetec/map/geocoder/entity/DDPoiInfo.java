/*
 * Holds one point of interest returned by geocoding, with its names, address parts, city code,
 * coordinate type, configured range, position, tag, distance and a list of child points, and
 * passes it between components as a Parcelable. writeToParcel and the Parcel constructor must list
 * the fields in the same order, and that order differs from the declaration order: latLngType and
 * configRadius come after distance. The list getters return the stored list itself rather than a
 * copy.
 */
package com.evterix.dordetec.map.geocoder.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evterix.dordetec.entity.LatLng;

import java.util.List;

/**
 * poi信息
 */
public class DDPoiInfo implements Parcelable {
    /**
     * Neither written to nor read from the parcel and has no accessor, so a copy rebuilt from a
     * parcel always has it null.
     */
    public String error;
    public String name;  // Poi名称
    public String uid;  // Poi uid
    public String address;  // Poi详细地址
    public String province;  // 省份名
    public String city; // 城市名
    public String area; // 区信息
    public int cityCode; // 城市编号
    public String direction; // 地址方位
    public int latLngType; // 坐标类型
    public int configRadius; // 配置里的范围
    public LatLng location; // Poi经纬度
    public String tag; // POI的标签
    public int distance; // 距离
    /**
     * May be null; writeTypedList then writes a -1 length and createTypedArrayList reads that back
     * as null, while a present list comes back as a new ArrayList built by
     * DDPoiChildrenInfo.CREATOR.
     */
    public List<DDPoiChildrenInfo> poiChildrenInfoList; // 子节点集合

    public DDPoiInfo(Parcel in) {
        name = in.readString();
        uid = in.readString();
        address = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        cityCode = in.readInt();
        direction = in.readString();
        // The class loader of LatLng is passed so that the nested parcelable can be rebuilt; a
        // null location written by writeParcelable reads back as null.
        location = in.readParcelable(LatLng.class.getClassLoader());
        tag = in.readString();
        distance = in.readInt();
        // Read after distance to match where writeToParcel puts it.
        latLngType = in.readInt();
        configRadius = in.readInt();
        poiChildrenInfoList = in.createTypedArrayList(DDPoiChildrenInfo.CREATOR);
    }

    public static final Creator<DDPoiInfo> CREATOR = new Creator<DDPoiInfo>() {
        @Override
        public DDPoiInfo createFromParcel(Parcel in) {
            return new DDPoiInfo(in);
        }

        @Override
        public DDPoiInfo[] newArray(int size) {
            return new DDPoiInfo[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public int getCityCode() {
        return cityCode;
    }

    public int getConfigRadius() {
        return configRadius;
    }

    public String getDirection() {
        return direction;
    }

    public int getDistance() {
        return distance;
    }

    public int getLatLngType() {
        return latLngType;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public List<DDPoiChildrenInfo> getPoiChildrenInfoList() {
        return poiChildrenInfoList;
    }

    /**
     * Returns the same list as getPoiChildrenInfoList.
     */
    public List<DDPoiChildrenInfo> getPoiList() {
        return poiChildrenInfoList;
    }

    public String getProvince() {
        return province;
    }

    public String getTag() {
        return tag;
    }

    public String getUid() {
        return uid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setConfigRadius(int configRadius) {
        this.configRadius = configRadius;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setLatLngType(int latLngType) {
        this.latLngType = latLngType;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoiChildrenInfoList(List<DDPoiChildrenInfo> poiChildrenInfoList) {
        this.poiChildrenInfoList = poiChildrenInfoList;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Leaves the strings, location and child list null and all numbers 0.
     */
    public DDPoiInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(uid);
        dest.writeString(address);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeInt(cityCode);
        dest.writeString(direction);
        dest.writeParcelable(location, flags);
        dest.writeString(tag);
        dest.writeInt(distance);
        dest.writeInt(latLngType);
        dest.writeInt(configRadius);
        // Each child is written by its own writeToParcel, so a change to the DDPoiChildrenInfo
        // parcel layout carries over here.
        dest.writeTypedList(poiChildrenInfoList);
    }
}
