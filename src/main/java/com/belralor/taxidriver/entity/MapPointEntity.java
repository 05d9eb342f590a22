/*
 * Holds one map location whose coordinates are stored as decimal strings, plus its address text,
 * and exposes it through IMapPoint and as a Parcelable. When fromType is 2 the stored coordinates
 * are treated as Tencent-type and converted with LatLng.getBDLatLng before getLatitude,
 * getLongitude, getLatLng and toLatLng return them; otherwise the strings are returned or parsed
 * as they are. The display-address getters prefer short_address over long_address and may shorten
 * it. Equality and hashing use only the two raw coordinate strings, so points with different
 * addresses but identical coordinate text compare equal.
 */
package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import com.evterix.dordetec.entity.IMapPoint;
import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.model.TYPE;

public class MapPointEntity implements IMapPoint, Parcelable {


    public String longitude;
    public String latitude;
    public String short_address;
    public String long_address;
    public ProvinceCityEntity city;
    public String business;
    public String street;
    /**
     * Defaults to 0; only the value 2 switches the coordinate getters to the Tencent-to-Baidu
     * conversion, and every other value uses the stored strings directly.
     */
    public int fromType = 0;
    public String uid;

    public MapPointEntity() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MapPointEntity.class != o.getClass()) return false;

        MapPointEntity that = (MapPointEntity) o;

        // Compares the raw strings, not parsed numbers, so "30.5" and "30.50" are different
        // points.
        return ObjectsCompat.equals(longitude, that.longitude) && ObjectsCompat.equals(latitude, that.latitude);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps equal points in the same
        // hash bucket.
        return ObjectsCompat.hash(longitude, latitude);
    }

    @Override
    public String getCityName() {
        // Always empty; the city field is not consulted.
        return "";
    }

    @Override
    public String getLatitude() {
        if (fromType == 2){
            // Both strings are parsed on every call; a null or non-numeric coordinate makes
            // parseDouble throw, and nothing here catches it.
            return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude), TYPE.TENCENT).getBDLatLng().lat + "";
        }
        // Any fromType other than 2 returns the stored text unchanged, including null.
        return this.latitude;
    }

    @Override
    public String getLongitude() {
        if (fromType == 2){
            return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude), TYPE.TENCENT).getBDLatLng().lng + "";
        }
        return this.longitude;
    }

    /**
     * 地图工具类用到的 LatLng 对象
     */
    public LatLng toLatLng() {
        // For type 2 the converted point is passed through getBD(); otherwise the two-argument
        // constructor is used with no TYPE. Any parse failure prints its stack trace and yields
        // null, so callers must check for null.
        try {
            LatLng baseLatLng;
            if (fromType == 2){
                // 腾讯地图类型
                baseLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude), TYPE.TENCENT).getBDLatLng().getBD();
            } else {
                baseLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            }
            return baseLatLng;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public LatLng getLatLng(){
        // Same parsing as toLatLng, but without the getBD() step, with non-Tencent points tagged
        // TYPE.BAIDU, and with failures returning null silently.
        try {
            LatLng baseLatLng;
            if (fromType == 2){
                // 腾讯地图类型, 转换为百度坐标
                baseLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude), TYPE.TENCENT).getBDLatLng();
            } else {
                baseLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude), TYPE.BAIDU);
            }
            return baseLatLng;
        }catch (Exception e){
            return null;
        }
    }

    @Override
    public String getLongAddress() {
        return long_address;
    }

    public boolean isBusinessEmpty(){
        return TextUtils.isEmpty(business);
    }

    /**
     * 超过12个字符时截断
     */
    public String getUIAddress() {
        String addrs;
        // Uses short_address when it is non-empty, else long_address, and cuts either to its first
        // 12 characters plus "..". For example, a 15-character address becomes 14 characters. If
        // both are empty, long_address is returned as is, possibly null.
        if(TextUtils.isEmpty(this.short_address)) {
            if(this.long_address != null && this.long_address.length() > 12) {
                addrs = this.long_address.substring(0, 12) + "..";
            } else {
                addrs = this.long_address;
            }
        } else {
            if(this.short_address.length() > 12) {
                addrs = this.short_address.substring(0, 12) + "..";
            } else {
                addrs = this.short_address;
            }
        }
        return addrs;
    }

    /**
     * 超过24个字符时截断
     */
    public String getBigUIAddress() {
        String addrs;
        // Same selection as getUIAddress with a 24-character limit, so a 30-character address
        // becomes 24 characters plus "..".
        if(TextUtils.isEmpty(short_address)) {
            if(long_address != null && long_address.length() > 24) {
                addrs = long_address.substring(0, 24) + "..";
            } else {
                addrs = long_address;
            }
        } else {
            if(short_address.length() > 24) {
                addrs = short_address.substring(0, 24) + "..";
            } else {
                addrs = short_address;
            }
        }
        return addrs;
    }

    public String getUIAddressWithoutCutOff() {
        // Same short-over-long choice without truncation; can return null.
        return TextUtils.isEmpty(short_address) ? long_address : short_address;
    }

    public String getUIBusiness(){
        String biz = this.business;
        // Keeps at most 5 characters, so "CentralPark" becomes "Centr..", and a null business
        // becomes "" so the result is never null.
        if (biz != null && biz.length() > 5) {
            biz = business.substring(0, 5) + "..";
        }
        if (biz == null) {
            biz = "";
        }
        return biz;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    @Override
    public String toString() {
        return "MapPointEntity{" +
                "longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", short_address='" + short_address + '\'' +
                ", long_address='" + long_address + '\'' +
                ", city=" + city +
                ", business='" + business + '\'' +
                ", street='" + street + '\'' +
                ", fromType='" + fromType + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor order.
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.short_address);
        dest.writeString(this.long_address);
        // Written as a nested Parcelable and read back with ProvinceCityEntity's class loader.
        dest.writeParcelable(this.city, flags);
        dest.writeString(this.business);
        dest.writeString(this.street);
        // fromType travels with the point, so a point rebuilt from a Parcel still converts its
        // coordinates the same way.
        dest.writeInt(this.fromType);
        dest.writeString(this.uid);
    }

    public MapPointEntity(Parcel in) {
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.short_address = in.readString();
        this.long_address = in.readString();
        this.city = in.readParcelable(ProvinceCityEntity.class.getClassLoader());
        this.business = in.readString();
        this.street = in.readString();
        this.fromType = in.readInt();
        this.uid = in.readString();
    }

    /**
     * Required by Parcelable to rebuild instances; it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<MapPointEntity> CREATOR = new Parcelable.Creator<MapPointEntity>() {
        @Override
        public MapPointEntity createFromParcel(Parcel source) {
            return new MapPointEntity(source);
        }

        @Override
        public MapPointEntity[] newArray(int size) {
            return new MapPointEntity[size];
        }
    };
    @Override
    public int getUIDType() {
        // Always 0 for this type.
        return 0;
    }

    @Override
    public String getShortAddress() {
        return short_address;
    }

    @Override
    public String getUID() {
        // A null or empty uid is reported as "", so callers never receive null.
        return TextUtils.isEmpty(uid) ? "" : uid;
    }
}
