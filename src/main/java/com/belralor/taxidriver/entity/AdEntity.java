/*
 * Holds one advertisement's text, image URLs, tracking URL lists, type, position and timing as
 * public mutable fields. It is Parcelable so it can be passed between Android components:
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Two entities are treated as the same ad by ad_url
 * and image_url, and their natural ordering puts higher seq first.
 */
package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import java.util.List;

public class AdEntity implements Comparable<AdEntity>, Parcelable {

    public String title;
    public String description;
    public String descriptionv2;
    public String ad_url;
    public String image_url;
    public String create_time;
    public int seq;
    public String image_url_2;
    public int id;
    /**
     * Holds an Android drawable resource id, which lint checks through the annotation.
     */
    @DrawableRes
    public int drawableResId;
    public List<String> present_url;
    public List<String> click_url;
    public String ad_type;
    public String ad_position;
    public String expire_time;
    public int show_status;


    @Override
    public boolean equals(Object o) {
        // Equal only when this ad_url and image_url are both non-null and match the other's. So an
        // entity with either field null is equal only to itself.
        if (this == o) {
            return true;
        }
        if (o instanceof AdEntity){
            AdEntity entity = (AdEntity) o;
            return ad_url!=null && image_url!=null && ad_url.equals(entity.ad_url) && image_url.equals(entity.image_url);
        }
        return false;
    }

    /**
     * Hashes the same two fields that equals compares, counting a null field as 0, so entities
     * that are equal always produce the same hash.
     */
    @Override
    public int hashCode() {
        int result = ad_url != null ? ad_url.hashCode() : 0;
        result = 31 * result + (image_url != null ? image_url.hashCode() : 0);
        return result;
    }

    /**
     * The write order here must stay identical to the read order in the Parcel constructor. A
     * field added, removed or moved in only one of them shifts every later read.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.descriptionv2);
        dest.writeString(this.ad_url);
        dest.writeString(this.image_url);
        dest.writeString(this.create_time);
        dest.writeInt(this.seq);
        dest.writeString(this.image_url_2);
        dest.writeInt(this.id);
        dest.writeInt(this.drawableResId);
        // A null list is written as null and comes back as null from createStringArrayList.
        dest.writeStringList(this.present_url);
        dest.writeStringList(this.click_url);
        dest.writeString(this.ad_type);
        dest.writeString(this.ad_position);
        dest.writeString(this.expire_time);
        dest.writeInt(this.show_status);
    }

    /**
     * Leaves every field at its default, so callers fill the public fields directly.
     */
    public AdEntity() {
    }

    public AdEntity(android.os.Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.descriptionv2 = in.readString();
        this.ad_url = in.readString();
        this.image_url = in.readString();
        this.create_time = in.readString();
        this.seq = in.readInt();
        this.image_url_2 = in.readString();
        this.id = in.readInt();
        this.drawableResId = in.readInt();
        this.present_url = in.createStringArrayList();
        this.click_url = in.createStringArrayList();
        this.ad_type = in.readString();
        this.ad_position = in.readString();
        this.expire_time = in.readString();
        this.show_status = in.readInt();
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Creator<AdEntity> CREATOR = new Creator<AdEntity>() {
        @Override
        public AdEntity createFromParcel(android.os.Parcel source) {
            return new AdEntity(source);
        }

        @Override
        public AdEntity[] newArray(int size) {
            return new AdEntity[size];
        }
    };

    /**
     * Sorts in descending seq. For example, comparing seq 3 with seq 5 gives 5 - 3 = 2, so the seq
     * 3 entity sorts after the seq 5 one.
     */
    @Override
    public int compareTo(AdEntity o) {
        return o.seq  - this.seq;
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
