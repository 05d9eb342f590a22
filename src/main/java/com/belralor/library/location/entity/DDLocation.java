/*
 * A location value whose latitude and longitude are fixed at construction. Time, direction, speed,
 * type, source and accuracy are set through setters that return this, so calls chain, e.g. new
 * DDLocation(lat, lng).setSpeed(3f).setAccuracy(10f). Altitude has no setter and is assigned
 * through its public field. Implementing Parcelable lets instances cross Android Parcels: CREATOR
 * rebuilds each one through the Parcel constructor, which reads back exactly what writeToParcel
 * wrote.
 */
package com.belralor.library.location.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 内部统一支持的Location
 */
public class DDLocation implements Parcelable {
    /**
     * 纬度
     */
    public final double latitude;

    /**
     * 经度
     */
    public final double longitude;

    /**
     * 定位返回时间
     */
    public long timeStamp;

    /**
     * 方向
     */
    public double direction;

    /**
     * 速度
     */
    public float speed;

    /**
     * 坐标类型
     */
    public int type;

    /**
     * 定位来源
     */
    public int source;

    /**
     * 高度
     */
    public double altitude;

    /**
     * 定位的精确度
     */
    public float accuracy;

    /**
     * Only the coordinates are required. Every other field keeps the Java default of zero until it
     * is set.
     */
    public DDLocation(final double latitude, final double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public DDLocation setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public double getDirection() {
        return direction;
    }

    public DDLocation setDirection(double direction) {
        this.direction = direction;
        return this;
    }

    public float getSpeed() {
        return speed;
    }

    public DDLocation setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public int getType() {
        return type;
    }

    public DDLocation setType(int type) {
        this.type = type;
        return this;
    }

    public int getSource() {
        return source;
    }

    /**
     * The value is stored in source, which toString prints under the label "from".
     */
    public DDLocation setSource(int from) {
        this.source = from;
        return this;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public DDLocation setAccuracy(float accuracy) {
        this.accuracy = accuracy;
        return this;
    }


    @Override
    public String toString() {
        return "DDLocation{" +
                "lat=" + latitude +
                ", lng=" + longitude +
                ", timeStamp=" + timeStamp +
                ", direction=" + direction +
                ", speed=" + speed +
                ", type=" + type +
                ", from=" + source +
                ", altitude=" + altitude +
                ", accuracy=" + accuracy +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because only primitive values are written and no file descriptors are
        // involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in DDLocation(Parcel). Nine values are
        // written, and adding or reordering one here requires the same change there.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeLong(this.timeStamp);
        dest.writeDouble(this.direction);
        dest.writeFloat(this.speed);
        dest.writeInt(this.type);
        dest.writeInt(this.source);
        dest.writeDouble(this.altitude);
        dest.writeFloat(this.accuracy);
    }

    /**
     * This constructor is reached through CREATOR. It must read the nine values with the same
     * types and in the same order as writeToParcel, or every later field shifts.
     */
    protected DDLocation(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.timeStamp = in.readLong();
        this.direction = in.readDouble();
        this.speed = in.readFloat();
        this.type = in.readInt();
        this.source = in.readInt();
        this.altitude = in.readDouble();
        this.accuracy = in.readFloat();
    }

    /**
     * The Android framework looks up this static CREATOR field to unmarshal DDLocation instances
     * and arrays.
     */
    public static final Parcelable.Creator<DDLocation> CREATOR = new Parcelable.Creator<DDLocation>() {
        @Override
        public DDLocation createFromParcel(Parcel source) {
            return new DDLocation(source);
        }

        @Override
        public DDLocation[] newArray(int size) {
            return new DDLocation[size];
        }
    };
}
