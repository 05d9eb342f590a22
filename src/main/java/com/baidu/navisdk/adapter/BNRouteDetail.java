/*
 * Holds one route segment's index, icon bitmap and text description, and carries them between
 * Android components through Parcelable. writeToParcel and the Parcel constructor must use the
 * same field order: index, then icon, then description. CREATOR is what the framework uses to
 * rebuild instances from a Parcel.
 */
package com.baidu.navisdk.adapter;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 此类用以 设置路线上各点的图标和其描述
 */
public class BNRouteDetail implements Parcelable {
    /**
     * 每段路的 索引
     */
    public int      index;
    /**
     * icon
     */
    public Bitmap   icon;
    /**
     * 对路段的描述
     */
    public String        description;

    public String getDescription() {
        return description;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public int getIndex() {
        return index;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    @Override
    public String toString() {
        // Output looks like BNRouteDetail{index=2, iconId=..., description='text'}, where the icon
        // part is whatever the Bitmap's own toString returns and a null description prints as null
        // inside the quotes.
        final StringBuffer sb = new StringBuffer("BNRouteDetail{");
        sb.append("index=").append(index);
        sb.append(", iconId=").append(icon);
        sb.append(", description='").append(description).append('\'');
        sb.append('}');
        return sb.toString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
         // This order is the wire format, and the Parcel constructor reads index, icon and
         // description in the same order, so reordering either side mixes up the fields.
         dest.writeInt(this.index);
         dest.writeParcelable(this.icon, flags);
         dest.writeString(this.description);
    }

    public BNRouteDetail() {
    }

    public BNRouteDetail(Parcel in) {
        this.index = in.readInt();
        // Bitmap's class loader lets readParcelable resolve the type written by writeParcelable
        // above, and the cast matches that type.
        this.icon = (Bitmap) in.readParcelable(Bitmap.class.getClassLoader());
        this.description = in.readString();
    }

    public static final Parcelable.Creator<BNRouteDetail> CREATOR = new Parcelable.Creator<BNRouteDetail>() {
        @Override
        public BNRouteDetail createFromParcel(Parcel source) {
            return new BNRouteDetail(source);
        }

        @Override
        public BNRouteDetail[] newArray(int size) {
            return new BNRouteDetail[size];
        }
    };
}
