package com.evterix.dordetec.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evterix.dordetec.map.model.TYPE;

import app.nav.walk.CoordinateConverter;

/**
 * A point with the coordinate system it was given in ({@link #origin}). The getters convert it to
 * the system a map SDK needs. Points made without a system are BAIDU, the system of the server's data.
 */
public class LatLng implements Parcelable {

    public final double lat;
    public final double lng;
    public final TYPE origin;

    public LatLng(double lat, double lng) {
        this(lat, lng, TYPE.BAIDU);
    }

    public LatLng(double lat, double lng, TYPE origin) {
        this.lat = lat;
        this.lng = lng;
        this.origin = origin == null ? TYPE.BAIDU : origin;
    }

    protected LatLng(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        origin = TYPE.values()[in.readInt()];
    }

    /** This point in the given system; null where no conversion exists (to GPS). */
    public LatLng internalConvert(TYPE to) {
        return new CoordinateConverter(null).convert(lat, lng, origin, to);
    }

    public LatLng getBDLatLng() {
        return internalConvert(TYPE.BAIDU);
    }

    public LatLng getBD() {
        return getBDLatLng();
    }

    public LatLng getGDLatLng() {
        return internalConvert(TYPE.GAODE);
    }

    public LatLng getTXLatLng() {
        return internalConvert(TYPE.TENCENT);
    }

    /** This point as the Tencent map SDK's type (GCJ-02). */
    public com.tencent.tencentmap.mapsdk.maps.model.LatLng getTX() {
        LatLng tx = getTXLatLng();
        return new com.tencent.tencentmap.mapsdk.maps.model.LatLng(tx.lat, tx.lng);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.compare(lat, other.lat) == 0 && Double.compare(lng, other.lng) == 0 && origin == other.origin;
    }

    @Override
    public int hashCode() {
        long a = Double.doubleToLongBits(lat), b = Double.doubleToLongBits(lng);
        return 31 * (31 * (int) (a ^ (a >>> 32)) + (int) (b ^ (b >>> 32))) + origin.hashCode();
    }

    @Override
    public String toString() {
        return "LatLng{lat=" + lat + ", lng=" + lng + ", origin=" + origin + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeInt(origin.ordinal());
    }

    public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel in) {
            return new LatLng(in);
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };
}
