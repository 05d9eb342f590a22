/*
 * Carries one location and ETA update: time, position, heading, speed, remaining distance and
 * time, order and route identifiers and route indices, along with the inherited syncKey and
 * message. fromWrapper turns an incoming SCLocWrapper into an entity and replaces each null field
 * with a default, while toSCLoc builds an SCLoc from the current fields. The class is Parcelable,
 * so writeToParcel and the Parcel constructor must keep the same field order, with the inherited
 * fields first.
 */
package com.evterix.imlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evterix.imlib.impl.impacket.SCLoc;
import com.evterix.imlib.impl.impacket.SCLocWrapper;

public class IMETAEntity extends IMBaseEntity {


    public static final Creator<IMETAEntity> CREATOR = new Creator<IMETAEntity>() {
        @Override
        public IMETAEntity createFromParcel(Parcel source) {
            return new IMETAEntity(source);
        }

        @Override
        public IMETAEntity[] newArray(int size) {
            return new IMETAEntity[size];
        }
    };

    public long locTime;

    public double lat;

    public double lng;

    public float dir;

    public float speed;

    public int remainingDistance;

    public int remainingTime;

    public String sctxId;

    public int orderType;

    public int orderStatus;

    public int sctxType;

    public int stepIndex;

    public int linkIndex;

    public int pointIndex;

    /**
     * Boxed, unlike the other numbers: null after the no-arg constructor, 0 from fromWrapper when
     * absent, and never null after unparceling.
     */
    public Long routeId;

    public IMETAEntity() {
    }

    /**
     * Returns null only when the wrapper or its message is missing; a message with missing fields
     * still gives an entity filled with defaults.
     */
    public static IMETAEntity fromWrapper(SCLocWrapper scLocWrapper) {
        if (scLocWrapper == null || scLocWrapper.message == null) {
            return null;
        }
        IMETAEntity entity = new IMETAEntity();
        // syncKey comes from the wrapper itself, and every other field comes from its message.
        entity.syncKey = scLocWrapper.syncKey == null ? 0 : scLocWrapper.syncKey;
        entity.locTime = scLocWrapper.message.locTime == null ? 0 : scLocWrapper.message.locTime;
        entity.lat = scLocWrapper.message.lat == null ? 0 : scLocWrapper.message.lat;
        entity.lng = scLocWrapper.message.lng == null ? 0 : scLocWrapper.message.lng;
        entity.dir = scLocWrapper.message.dir == null ? 0 : scLocWrapper.message.dir;
        entity.speed = scLocWrapper.message.speed == null ? 0 : scLocWrapper.message.speed;
        entity.remainingDistance = scLocWrapper.message.remainingDistance == null ? 0 :
                scLocWrapper.message.remainingDistance;
        entity.remainingTime = scLocWrapper.message.remainingTime == null ? 0 : scLocWrapper
                .message.remainingTime;
        // A missing sctxId becomes an empty string, so entities built here never hold a null
        // sctxId.
        entity.sctxId = scLocWrapper.message.sctxId == null ? "" : scLocWrapper.message.sctxId;
        // orderStatus and orderType default to 1 when absent, while the other numeric fields
        // default to 0.
        entity.orderStatus = scLocWrapper.message.orderStatus == null ? 1 : scLocWrapper.message
                .orderStatus;
        entity.orderType = scLocWrapper.message.orderType == null ? 1 : scLocWrapper.message
                .orderType;
        entity.sctxType = scLocWrapper.message.sctxType == null ? 0 : scLocWrapper.message
                .sctxType;
        entity.stepIndex = scLocWrapper.message.stepIndex == null ? 0 : scLocWrapper.message
                .stepIndex;
        entity.linkIndex = scLocWrapper.message.linkIndex == null ? 0 : scLocWrapper.message
                .linkIndex;
        entity.pointIndex = scLocWrapper.message.pointIndex == null ? 0 : scLocWrapper.message
                .pointIndex;
        // The 0 and the Long branch meet as a long value that is boxed back, so routeId is a Long
        // 0, not null, when absent.
        entity.routeId = scLocWrapper.message.routeId == null ? 0 : scLocWrapper.message.routeId;
        return entity;
    }


    /**
     * Copies the fields as they are, without fromWrapper's defaults; an entity made with the
     * no-arg constructor passes a null sctxId and routeId to the builder.
     */
    public SCLoc toSCLoc() {
        return new SCLoc.Builder()
                .locTime(locTime)
                .lat(lat)
                .lng(lng)
                .sctxId(sctxId)
                .sctxType(sctxType)
                .orderType(orderType)
                .orderStatus(orderStatus)
                .remainingDistance(remainingDistance)
                .remainingTime(remainingTime)
                .speed(speed)
                .dir(dir)
                .stepIndex(stepIndex)
                .linkIndex(linkIndex)
                .pointIndex
                        (pointIndex).routeId(routeId).build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // syncKey and message come first so the Parcel constructor can restore the inherited
        // fields in the same order.
        dest.writeLong(this.syncKey);
        dest.writeString(this.message);
        dest.writeLong(this.locTime);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeFloat(this.dir);
        dest.writeFloat(this.speed);
        dest.writeInt(this.remainingDistance);
        dest.writeInt(this.remainingTime);
        dest.writeString(this.sctxId);
        dest.writeInt(this.orderType);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.sctxType);
        dest.writeInt(this.stepIndex);
        dest.writeInt(this.linkIndex);
        dest.writeInt(this.pointIndex);
        // The no-arg constructor leaves routeId null; a null routeId is written as 0, as in
        // fromWrapper.
        dest.writeLong(routeId == null ? 0 : routeId);
    }

    public IMETAEntity(Parcel in) {
        this.syncKey = in.readLong();
        this.message = in.readString();
        this.locTime = in.readLong();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.dir = in.readFloat();
        this.speed = in.readFloat();
        this.remainingDistance = in.readInt();
        this.remainingTime = in.readInt();
        this.sctxId = in.readString();
        this.orderType = in.readInt();
        this.orderStatus = in.readInt();
        this.sctxType = in.readInt();
        this.stepIndex = in.readInt();
        this.linkIndex = in.readInt();
        this.pointIndex = in.readInt();
        // readLong always gives a number, so a routeId that was null before parceling comes back
        // as 0.
        this.routeId = in.readLong();
    }


}
