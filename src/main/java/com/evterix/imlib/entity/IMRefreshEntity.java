/*
 * Carries an order-refresh notice, made up of sctxId, order type and order status plus the
 * inherited syncKey and message. It converts from a received OrderRefreshWrapper, into an outgoing
 * OrderRefresh, and through an Android Parcel.
 */
package com.evterix.imlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evterix.imlib.impl.impacket.OrderRefresh;
import com.evterix.imlib.impl.impacket.OrderRefreshWrapper;

/**
 * 刷新消息实体类
 */

public class IMRefreshEntity extends IMBaseEntity {

    public String sctxId;
    public int orderType;
    public int orderStatus;

    /**
     * Returns null unless both the wrapper and its message are present; values are copied
     * directly, with no Wire defaults applied.
     */
    public static IMRefreshEntity fromWrapper(OrderRefreshWrapper wrapper) {
        if (wrapper == null || wrapper.message == null) {
            return null;
        }
        IMRefreshEntity entity = new IMRefreshEntity();
        entity.syncKey = wrapper.syncKey;
        entity.sctxId = wrapper.message.sctxId;
        entity.orderType = wrapper.message.orderType;
        entity.orderStatus = wrapper.message.orderStatus;
        return entity;
    }

    /**
     * Only the three order fields go into the OrderRefresh; syncKey and message are not carried
     * over.
     */
    public OrderRefresh toOrderRefresh() {
        OrderRefresh.Builder builder = new OrderRefresh.Builder();
        return builder
                .sctxId(sctxId)
                .orderStatus(orderStatus)
                .orderType(orderType).build();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor, or values land in the
        // wrong fields.
        dest.writeLong(syncKey);
        dest.writeString(message);
        dest.writeString(sctxId);
        dest.writeInt(orderType);
        dest.writeInt(orderStatus);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IMRefreshEntity> CREATOR = new Parcelable.Creator<IMRefreshEntity>() {
        @Override
        public IMRefreshEntity createFromParcel(Parcel source) {
            return new IMRefreshEntity(source);
        }

        @Override
        public IMRefreshEntity[] newArray(int size) {
            return new IMRefreshEntity[size];
        }
    };

    /**
     * Reads back in the same order writeToParcel wrote, starting with the two base fields.
     */
    public IMRefreshEntity(Parcel in) {
        syncKey = in.readLong();
        message = in.readString();
        sctxId = in.readString();
        orderType = in.readInt();
        orderStatus = in.readInt();
    }

    public IMRefreshEntity() {
    }
}
