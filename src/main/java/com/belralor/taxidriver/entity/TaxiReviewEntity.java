/*
 * Carries a ride review between screens as a Parcelable. The Parcel constructor reads the fields
 * back in the same order that writeToParcel writes them.
 */
package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A review of a ride: its score, tags and the predicted service score shown with it. */
public class TaxiReviewEntity implements Parcelable {
    public int score;
    public List<String> tags;
    public String predictServiceScore;

    public TaxiReviewEntity() {
    }

    /**
     * The read order (score, tags, predictServiceScore) must match the write order in
     * writeToParcel. Changing one without the other would shift every field after the change.
     */
    protected TaxiReviewEntity(Parcel in) {
        score = in.readInt();
        tags = in.createStringArrayList();
        predictServiceScore = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(score);
        dest.writeStringList(tags);
        dest.writeString(predictServiceScore);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    public static final Creator<TaxiReviewEntity> CREATOR = new Creator<TaxiReviewEntity>() {
        @Override
        public TaxiReviewEntity createFromParcel(Parcel in) {
            return new TaxiReviewEntity(in);
        }

        @Override
        public TaxiReviewEntity[] newArray(int size) {
            return new TaxiReviewEntity[size];
        }
    };
}
