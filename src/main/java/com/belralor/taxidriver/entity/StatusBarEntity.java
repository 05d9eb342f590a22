package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A notice bar shown on a ride page: text and link for day and night mode, an icon, and the time
 * window (ms since the epoch, 0 = open) in which it is shown.
 */
public class StatusBarEntity implements Parcelable {
    public String text;
    public String text_night;
    public String img;
    public String url;
    public String url_night;
    public long start_time;
    public long end_time;

    public StatusBarEntity() {
    }

    public StatusBarEntity(Parcel in) {
        text = in.readString();
        text_night = in.readString();
        img = in.readString();
        url = in.readString();
        url_night = in.readString();
        start_time = in.readLong();
        end_time = in.readLong();
    }

    /** Whether {@code now} lies in the display window. */
    public boolean isAvailable(long now) {
        return (start_time <= 0 || now >= start_time) && (end_time <= 0 || now <= end_time);
    }

    public String getText() {
        return text;
    }

    public String getText_night() {
        return text_night;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_night() {
        return url_night;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(text_night);
        dest.writeString(img);
        dest.writeString(url);
        dest.writeString(url_night);
        dest.writeLong(start_time);
        dest.writeLong(end_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatusBarEntity> CREATOR = new Creator<StatusBarEntity>() {
        @Override
        public StatusBarEntity createFromParcel(Parcel source) {
            return new StatusBarEntity(source);
        }

        @Override
        public StatusBarEntity[] newArray(int size) {
            return new StatusBarEntity[size];
        }
    };
}
