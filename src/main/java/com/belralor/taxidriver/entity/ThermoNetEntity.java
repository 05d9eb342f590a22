/*
 * Models one hot-spot grid cell and sends it through an Android Parcel. The cell has an id, an
 * address, longitude and latitude held as strings, an int heat level, an update time and an int
 * predicted count. The constructor and writeToParcel share one fixed order that mixes five strings
 * and two ints.
 */
package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;

//热点网格
public class ThermoNetEntity implements Parcelable{
    /**
     * The read order must match writeToParcel: strings in positions 1 to 4 and 6, ints in
     * positions 5 and 7. Reading an int where a string was written would shift every value after
     * it.
     */
    public ThermoNetEntity(Parcel in) {
        this.net_id = in.readString();
        this.net_address = in.readString();
        this.point_address_lon = in.readString();
        this.point_address_lat = in.readString();
        this.hot_level = in.readInt();
        this.update_time = in.readString();
        this.predict_reply_num = in.readInt();
    }

    public static final Creator<ThermoNetEntity> CREATOR = new Creator<ThermoNetEntity>() {
        @Override
        public ThermoNetEntity createFromParcel(Parcel source) {
            return new ThermoNetEntity(source);
        }

        @Override
        public ThermoNetEntity[] newArray(int size) {
            return new ThermoNetEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.net_id);
        dest.writeString(this.net_address);
        dest.writeString(this.point_address_lon);
        dest.writeString(this.point_address_lat);
        dest.writeInt(this.hot_level);
        dest.writeString(this.update_time);
        dest.writeInt(this.predict_reply_num);
    }

    public String net_id;
    public String net_address;
    public String point_address_lon;
    public String point_address_lat;
    public int hot_level;
    public String update_time;
    public int predict_reply_num;
}
