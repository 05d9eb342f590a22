/*
 * Bidding message entity built from a Wire protobuf BiddingWrapper and passed between components
 * as a Parcelable. The protobuf text goes into message2. The inherited message field travels
 * through the parcel but is not filled from the wrapper.
 */
package com.evterix.imlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evterix.imlib.impl.impacket.Bidding;
import com.evterix.imlib.impl.impacket.BiddingWrapper;
import com.squareup.wire.Wire;

public class IMBiddingEntity extends IMBaseEntity {

    public static final Creator<IMBiddingEntity> CREATOR = new Creator<IMBiddingEntity>() {
        @Override
        public IMBiddingEntity createFromParcel(Parcel source) {
            return new IMBiddingEntity(source);
        }

        @Override
        public IMBiddingEntity[] newArray(int size) {
            return new IMBiddingEntity[size];
        }
    };
    public String message2;

    public int msgType;

    public long timestamp;

    public IMBiddingEntity() {

    }


    public static IMBiddingEntity fromWrapper(BiddingWrapper pwWrapper) {
        IMBiddingEntity entity = new IMBiddingEntity();
        // Wire.get substitutes the given default when the field was absent from the received
        // message.
        entity.syncKey = Wire.get(pwWrapper.syncKey, BiddingWrapper.DEFAULT_SYNCKEY);
        // Without an inner message only the sync key is set: message2 stays null, and msgType and
        // timestamp stay 0.
        if (pwWrapper.message != null) {
            entity.message2 = Wire.get(pwWrapper.message.message, "");
            entity.msgType = Wire.get(pwWrapper.message.msgType, Bidding.DEFAULT_MSGTYPE);
            entity.timestamp = Wire.get(pwWrapper.message.timestamp, Bidding.DEFAULT_TIMESTAMP);
        }
        return entity;
    }

    public String getBody() {
        return message2;
    }

    public int getMsgType() {
        return msgType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // Returns the body itself, so the result is null when the wrapper had no inner message.
        return message2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is syncKey, message, message2, msgType, timestamp. The Parcel constructor
        // reads the fields back in the same order, so both must change together.
        dest.writeLong(this.syncKey);
        dest.writeString(this.message);
        dest.writeString(this.message2);
        dest.writeInt(this.msgType);
        dest.writeLong(this.timestamp);
    }

    public IMBiddingEntity(Parcel in) {
        this.syncKey = in.readLong();
        this.message = in.readString();
        this.message2 = in.readString();
        this.msgType = in.readInt();
        this.timestamp = in.readLong();
    }
}
