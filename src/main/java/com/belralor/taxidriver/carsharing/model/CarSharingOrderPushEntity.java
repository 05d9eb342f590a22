/*
 * Carries one passenger ride from a car-sharing order as a Parcelable, so the ride can be passed
 * between Android components. Instances are built in one of two ways: the togetherId constructor
 * followed by setters, or newInstanceOnAboard, which copies display data from a
 * TogetherRideEntity. writeToParcel and the Parcel constructor must read and write the same fields
 * in the same order. CREATOR rebuilds instances through that constructor. The three flag fields
 * are read through isCancelParentRide(), isRealTime() and isNewParentRide(), and each of these
 * compares the stored value against 1 or "1".
 */
package com.belralor.taxidriver.carsharing.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class CarSharingOrderPushEntity implements Parcelable {
    /**
     * The text fields start as "", so a getter returns a non-null value until a setter or a Parcel
     * read stores null in it.
     */
    public String broadcast = "";
    public String avatar = "";
    public String nickname = "";
    public String startAddr = "";
    public String endAddr = "";
    public int peopleNum;
    public long id;
    /**
     * Final, so only a constructor can set it; newInstanceOnAboard always passes 0L.
     */
    public final long togetherId;
    public int status;
    public int rideJoinType;
    public int togetherStatus;
    /**
     * Stored as a string; isCancelParentRide() counts only an exact "1" as true, so null, "0" or
     * "true" all read as false.
     */
    public String isCancelParentRide; // 是否取消父单 1-是
    public int isRealTime; // 1 实时，其他 非实时
    public String isNewParentRide; //是否新建父单 1 是

    /**
     * Copies the ride id, avatar, nickname, short addresses, people count and status from item,
     * and fixes rideJoinType at 13. The togetherStatus argument is passed through unchanged.
     * togetherId stays 0 and broadcast stays "".
     */
    public static CarSharingOrderPushEntity newInstanceOnAboard(@NonNull TogetherRideEntity item, int togetherStatus) {
        CarSharingOrderPushEntity pushOrderEntity = new CarSharingOrderPushEntity(0L);
        pushOrderEntity.setRideJoinType(13);
        pushOrderEntity.setTogetherStatus(togetherStatus);
        pushOrderEntity.setId(item.getRideId());
        pushOrderEntity.setAvatar(item.getHeadPortrait());
        pushOrderEntity.setNickname(item.getPassengerNickName());
        // A missing start or end position leaves that address at its "" default instead of
        // throwing.
        if (item.getStartPos() != null) {
            pushOrderEntity.setStartAddr(item.getStartPos().short_address);
        }
        if (item.getEndPos() != null) {
            pushOrderEntity.setEndAddr(item.getEndPos().short_address);
        }
        pushOrderEntity.setPeopleNum(item.getPeopleNum());
        pushOrderEntity.setStatus(item.getStatus());
        return pushOrderEntity;
    }


    public int getRideJoinType() {
        return rideJoinType;
    }

    public void setRideJoinType(int rideJoinType) {
        this.rideJoinType = rideJoinType;
    }


    public String getBroadcast() {
        return broadcast;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public int getStatus() {
        return status;
    }

    public long getTogetherId() {
        return togetherId;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTogetherStatus() {
        return togetherStatus;
    }

    public void setTogetherStatus(int togetherStatus) {
        this.togetherStatus = togetherStatus;
    }

    public CarSharingOrderPushEntity(long togetherId) {
        this.togetherId = togetherId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rideJoinType);
        dest.writeLong(this.togetherId);
        dest.writeInt(this.togetherStatus);
        dest.writeString(this.broadcast);
        dest.writeLong(this.id);
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
        dest.writeString(this.startAddr);
        dest.writeString(this.endAddr);
        dest.writeInt(this.peopleNum);
        dest.writeInt(this.status);
        dest.writeString(this.isCancelParentRide);
        dest.writeInt(this.isRealTime);
        dest.writeString(this.isNewParentRide);
    }

    /**
     * Mirrors writeToParcel step for step. A string that was written as null comes back null here,
     * which overrides the "" defaults.
     */
    public CarSharingOrderPushEntity(Parcel in) {
        this.rideJoinType = in.readInt();
        this.togetherId = in.readLong();
        this.togetherStatus = in.readInt();
        this.broadcast = in.readString();
        this.id = in.readLong();
        this.avatar = in.readString();
        this.nickname = in.readString();
        this.startAddr = in.readString();
        this.endAddr = in.readString();
        this.peopleNum = in.readInt();
        this.status = in.readInt();
        this.isCancelParentRide = in.readString();
        this.isRealTime = in.readInt();
        this.isNewParentRide = in.readString();
    }

    public boolean isCancelParentRide() {
        // Calling equals on the "1" literal keeps this false rather than throwing when the field
        // is null, since neither the default nor the Parcel read guarantees a value.
        return "1".equals(isCancelParentRide);
    }

    public void setCancelParentRide(String cancelParentRide) {
        isCancelParentRide = cancelParentRide;
    }

    public boolean isRealTime() {
        return isRealTime == 1;
    }

    public void setIsRealTime(int isRealTime) {
        this.isRealTime = isRealTime;
    }

    public int getIsRealTime() {
        return isRealTime;
    }

    public boolean isNewParentRide() {
        return "1".equals(isNewParentRide);
    }

    public void setIsNewParentRide(String isNewParentRide) {
        this.isNewParentRide = isNewParentRide;
    }

    /**
     * Android requires this static CREATOR field in order to rebuild Parcelable objects; newArray
     * only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<CarSharingOrderPushEntity> CREATOR = new Parcelable.Creator<CarSharingOrderPushEntity>() {
        @Override
        public CarSharingOrderPushEntity createFromParcel(Parcel source) {
            return new CarSharingOrderPushEntity(source);
        }

        @Override
        public CarSharingOrderPushEntity[] newArray(int size) {
            return new CarSharingOrderPushEntity[size];
        }
    };
}
