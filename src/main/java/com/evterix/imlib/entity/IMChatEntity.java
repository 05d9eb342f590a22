/*
 * Chat message entity converted from a Wire ChatWrapper by fromWrapper, and back into a Chat
 * protobuf by toChat. It is passed between components as a Parcelable. The body lives in message3.
 * The inherited message field holds the cid given to the four-argument constructor.
 */
package com.evterix.imlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evterix.imlib.impl.impacket.Chat;
import com.evterix.imlib.impl.impacket.ChatWrapper;
import com.squareup.wire.Wire;

import java.util.HashMap;
import java.util.Map;

public class IMChatEntity extends IMBaseEntity {

    public static final Creator<IMChatEntity> CREATOR = new Creator<IMChatEntity>() {
        @Override
        public IMChatEntity createFromParcel(Parcel source) {
            return new IMChatEntity(source);
        }

        @Override
        public IMChatEntity[] newArray(int size) {
            return new IMChatEntity[size];
        }
    };
    public String message3;
    public int msgType;
    public long timestamp;
    public Map<String, String> extras;

    public IMChatEntity() {

    }

    /**
     * timestamp stays 0 here. Set it with setTimestamp before calling toChat if the outgoing Chat
     * needs one.
     */
    public IMChatEntity(String cid, String body, int type, Map<String, String> extras) {
        this.message = cid;
        this.msgType = type;
        this.message3 = body;
        this.extras = extras;
    }

    public static IMChatEntity fromWrapper(ChatWrapper pwWrapper) {
        IMChatEntity entity = new IMChatEntity();
        entity.syncKey = Wire.get(pwWrapper.syncKey, ChatWrapper.DEFAULT_SYNCKEY);
        if (pwWrapper.message != null) {
            entity.message3 = Wire.get(pwWrapper.message.message, "");
            entity.msgType = Wire.get(pwWrapper.message.msgType, Chat.DEFAULT_MSGTYPE);
            entity.timestamp = Wire.get(pwWrapper.message.timestamp, Chat.DEFAULT_TIMESTAMP);
            // A missing extras value becomes a new empty HashMap, so entities built from the wire
            // carry a non-null map, unlike those made by the no-arg constructor.
            entity.extras = Wire.get(pwWrapper.message.extras, new HashMap<String, String>());
        }
        return entity;
    }

    public Chat toChat() {
        // Copies only body, type, timestamp and extras. The sync key and the cid held in message
        // are not part of the Chat.
        return new Chat.Builder().message(this.message3).msgType(this.msgType).timestamp(this
                .timestamp).extras(this.extras).build();
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public String getBody() {
        return message3;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.syncKey);
        dest.writeString(this.message);
        dest.writeString(this.message3);
        dest.writeInt(this.msgType);
        dest.writeLong(this.timestamp);
        // writeMap pairs with readHashMap in the Parcel constructor, and the read side always
        // yields a HashMap, whatever Map type was written.
        dest.writeMap(this.extras);
    }

    public IMChatEntity(Parcel in) {
        this.syncKey = in.readLong();
        this.message = in.readString();
        this.message3 = in.readString();
        this.msgType = in.readInt();
        this.timestamp = in.readLong();
        // Reads the fields in the same order writeToParcel wrote them, with extras last.
        this.extras = in.readHashMap(String.class.getClassLoader());
    }
}
