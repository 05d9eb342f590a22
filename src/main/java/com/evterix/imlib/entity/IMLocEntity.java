/*
 * Holds one location fix, plus the inherited syncKey and message, and converts it between the wire
 * Loc/LocWrapper messages and an Android Parcel. fromWrapper fills the fields from a received
 * LocWrapper, using Wire defaults for absent values. toLoc builds an outgoing Loc, and toLocList
 * applies it to a whole list. The only conversion is for locTime, which is kept as text and turned
 * into milliseconds by parseLocTime according to mapType. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them.
 */
package com.evterix.imlib.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evterix.imlib.impl.impacket.Loc;
import com.evterix.imlib.impl.impacket.LocWrapper;
import com.squareup.wire.Wire;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IMLocEntity extends IMBaseEntity {


    public long time;
    public double lat;
    public double lng;
    public float altitude;
    public float dir;
    public float speed;
    public int collectType;
    public int mapType;
    public double accuracy;
    /**
     * Text form of the fix time: either decimal milliseconds or, for mapType 1, a "yyyy-MM-dd
     * HH:mm:ss" string; toLoc converts it to a number through parseLocTime.
     */
    public String locTime;

    public double getAccuracy() {
        return accuracy;
    }

    public float getAltitude() {
        return altitude;
    }

    public int getCollectType() {
        return collectType;
    }

    public float getDir() {
        return dir;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getLocTime() {
        return locTime;
    }

    public int getMapType() {
        return mapType;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public void setDir(float dir) {
        this.dir = dir;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLocTime(String locTime) {
        this.locTime = locTime;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor; inserting, dropping or
        // swapping a write shifts every later value on read.
        dest.writeLong(syncKey);
        dest.writeString(message);
        dest.writeLong(time);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeFloat(altitude);
        dest.writeFloat(dir);
        dest.writeFloat(speed);
        dest.writeInt(collectType);
        dest.writeInt(mapType);
        dest.writeDouble(accuracy);
        dest.writeString(locTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IMLocEntity> CREATOR = new Parcelable.Creator<IMLocEntity>() {
        @Override
        public IMLocEntity createFromParcel(Parcel source) {
            return new IMLocEntity(source);
        }

        @Override
        public IMLocEntity[] newArray(int size) {
            return new IMLocEntity[size];
        }
    };

    /**
     * Mirrors writeToParcel step for step, starting with the two base fields; the float and double
     * reads must line up with the same-typed writes.
     */
    public IMLocEntity(Parcel in) {
        syncKey = in.readLong();
        message = in.readString();
        time = in.readLong();
        lat = in.readDouble();
        lng = in.readDouble();
        altitude = in.readFloat();
        dir = in.readFloat();
        speed = in.readFloat();
        collectType = in.readInt();
        mapType = in.readInt();
        accuracy = in.readDouble();
        locTime = in.readString();
    }

    public IMLocEntity() {
    }

    /**
     * Every field is copied as is except locTime, so the outgoing time depends on mapType as well
     * as on the stored text.
     */
    public final Loc toLoc() {
        Loc.Builder builder = new Loc.Builder();
        return builder
                .altitude(altitude)
                .collectType(collectType)
                .dir(dir)
                .lat(lat)
                .lng(lng)
                .mapType(mapType)
                .time(time)
                .accuracy(accuracy)
                .speed(speed)
                .locTime(parseLocTime(locTime))
                .build();
    }

    // 按 mapType 解析定位时间：1 为日期字符串或毫秒时间戳，2 为毫秒时间戳；其他情况或解析失败时取当前时间
    private long parseLocTime(String text){
        // The current time is the fallback, kept when mapType is neither 1 nor 2 or when parsing
        // below throws.
        long time = System.currentTimeMillis();
        try {
            // Only mapType 1 accepts a formatted date, parsed in the CHINA locale; an empty string
            // counts as digits-only, so it reaches Long.parseLong, throws and keeps the current
            // time.
            if (mapType == 1 && !TextUtils.isDigitsOnly(text)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                Date date = sdf.parse(text);
                time = date.getTime();
            } else if (mapType == 1 || mapType == 2){
                // Decimal text is a millisecond time for both types, for example "123" gives 123;
                // null or non-numeric text throws and falls back to the current time.
                time = Long.parseLong(text);
            }
        } catch (Exception e) {
        }
        // Exceptions are swallowed above, so this method never fails and always yields some time.
        return time;
    }


    /**
     * Produces one Loc per entity, in input order; an empty input gives an empty list, and the
     * input list itself must not be null.
     */
    public static List<Loc> toLocList(List<IMLocEntity> entities) {
        List<Loc> list = new ArrayList<>();
        for (IMLocEntity entity : entities) {
            list.add(entity.toLoc());
        }
        return list;
    }

    /**
     * A null wrapper gives null; a wrapper without a message gives an entity with only syncKey set
     * and every location field left at zero or null.
     */
    public static IMLocEntity fromWrapper(LocWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        IMLocEntity entity = new IMLocEntity();
        // Wire.get substitutes the declared default whenever the wire field was not sent, so
        // absent values never reach the primitive fields as null.
        entity.syncKey = Wire.get(wrapper.syncKey, LocWrapper.DEFAULT_SYNCKEY);
        if (wrapper.message != null) {
            entity.altitude = Wire.get(wrapper.message.altitude, Loc.DEFAULT_ALTITUDE);
            entity.collectType = Wire.get(wrapper.message.collectType, Loc.DEFAULT_COLLECTTYPE);
            entity.dir = Wire.get(wrapper.message.dir, Loc.DEFAULT_DIR);
            entity.lat = Wire.get(wrapper.message.lat, Loc.DEFAULT_LAT);
            entity.lng = Wire.get(wrapper.message.lng, Loc.DEFAULT_LNG);
            entity.mapType = Wire.get(wrapper.message.mapType, Loc.DEFAULT_MAPTYPE);
            entity.speed = Wire.get(wrapper.message.speed, Loc.DEFAULT_SPEED);
            entity.time = Wire.get(wrapper.message.time, Loc.DEFAULT_TIME);
            entity.accuracy = Wire.get(wrapper.message.accuracy, Loc.DEFAULT_ACCURACY);
            // Stored as the decimal text of the wire value, which toLoc reads back as a number.
            entity.locTime = String.valueOf(Wire.get(wrapper.message.locTime, Loc.DEFAULT_LOCTIME));
        }
        return entity;
    }
}
