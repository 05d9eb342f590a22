/*
 * Holds one push notification: its text, title, type, string extras and timestamp. `fromWrapper`
 * fills it from a Wire `PushWrapper`, using empty strings and protocol defaults for absent fields,
 * and the Parcel methods move it between processes in one fixed field order.
 */
package com.evterix.imlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evterix.imlib.impl.impacket.Push;
import com.evterix.imlib.impl.impacket.PushWrapper;
import com.squareup.wire.Wire;

import java.util.HashMap;

/**
 * Push消息实体类
 */

public class IMPushEntity extends IMBaseEntity {


    public String content;
    public String title;
    public int pushType;
    public HashMap<String, String> extras;
    public long timestamp;

    /**
     * The wrapper must not be null, since it is dereferenced at once. When `message` is absent,
     * only `syncKey` is set and the other fields keep their Java defaults.
     */
    public static IMPushEntity fromWrapper(PushWrapper wrapper) {
        IMPushEntity entity = new IMPushEntity();
        entity.syncKey = Wire.get(wrapper.syncKey, PushWrapper.DEFAULT_SYNCKEY);
        if (wrapper.message != null) {
            entity.content = Wire.get(wrapper.message.content, "");
            entity.title = Wire.get(wrapper.message.title, "");
            entity.pushType = Wire.get(wrapper.message.pushType, Push.DEFAULT_PUSHTYPE);
            if (wrapper.message.extras != null) {
                // Copies the extras into a new `HashMap`, so putting into or removing from the
                // entity's map leaves the message's map as it is.
                entity.extras = new HashMap<>(wrapper.message.extras);
            }
            entity.timestamp = Wire.get(wrapper.message.timestamp, Push.DEFAULT_TIMESTAMP);
        }
        return entity;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public int getPushType() {
        return pushType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(syncKey);
        dest.writeString(message);
        dest.writeString(content);
        dest.writeString(title);
        dest.writeInt(pushType);
        dest.writeLong(timestamp);
        // The map is written last, and the constructor reads it last. Any new field must keep the
        // same relative order on both sides.
        dest.writeMap(extras);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IMPushEntity> CREATOR = new Parcelable.Creator<IMPushEntity>() {
        @Override
        public IMPushEntity createFromParcel(Parcel source) {
            return new IMPushEntity(source);
        }

        @Override
        public IMPushEntity[] newArray(int size) {
            return new IMPushEntity[size];
        }
    };

    public IMPushEntity(Parcel in) {
        syncKey = in.readLong();
        message = in.readString();
        content = in.readString();
        title = in.readString();
        pushType = in.readInt();
        timestamp = in.readLong();
        // A null class loader makes the Parcel use its default loader, which is enough here
        // because the keys and values are written as Strings.
        extras = in.readHashMap(null);
    }

    public IMPushEntity() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }
}
