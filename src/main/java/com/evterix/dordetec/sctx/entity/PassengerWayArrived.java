/*
 * Carries a passenger id and an arrival kind, start (0) or end (1), so the pair can be passed
 * between Android components as a Parcelable. writeToParcel writes the id and then the kind, the
 * Parcel constructor reads them back in that same order, and CREATOR uses that constructor to
 * rebuild instances.
 */
package com.evterix.dordetec.sctx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerWayArrived implements Parcelable {

    public static final int ARRIVED_END = 1;
    public static final int ARRIVED_START = 0;

    public final String passengerId;
    /**
     * Meant to hold ARRIVED_START or ARRIVED_END, but the constructor does not check it, so any
     * int is stored and parcelled as given.
     */
    public final int    type;

    public PassengerWayArrived(String passengerId, int type) {
        this.passengerId = passengerId;
        this.type = type;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.passengerId);
        dest.writeInt(this.type);
    }

    /**
     * Reads must mirror writeToParcel: the string first, then the int.
     */
    public PassengerWayArrived(Parcel in) {
        this.passengerId = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<PassengerWayArrived> CREATOR = new Creator<PassengerWayArrived>() {
        @Override
        public PassengerWayArrived createFromParcel(Parcel source) {
            return new PassengerWayArrived(source);
        }

        @Override
        public PassengerWayArrived[] newArray(int size) {
            return new PassengerWayArrived[size];
        }
    };

    //到达起点
    public static int getArrivedStart() {
        return ARRIVED_START;
    }

    //到达终点
    public static int getArrivedEnd() {
        return ARRIVED_END;
    }

}
