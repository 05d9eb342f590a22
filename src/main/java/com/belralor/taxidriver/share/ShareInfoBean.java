/*
 * Holds one share item (type, title, content, image bytes and link) and lets it be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * five fields in the same order, and CREATOR is what the framework calls to rebuild the bean on
 * the receiving side.
 */
package com.belralor.taxidriver.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享，item数据
 */

public class ShareInfoBean implements Parcelable  {
    /**
     * Starts at 1 for beans built with the no-argument constructor; the Parcel constructor
     * replaces it with the written value.
     */
    public int type = 1;
    public String title;
    public String content;
    public byte[] imageData;
    public String link;

    public ShareInfoBean() {
    }

    public void setType(int type) {
        this.type = type;
    }


    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int i) {
        // The order of these writes must match the reads in ShareInfoBean(Parcel); changing one
        // side alone shifts every later field.
        p.writeInt(type);
        p.writeString(title);
        p.writeString(content);
        p.writeByteArray(imageData);
        p.writeString(link);
    }

    public void setImageData(byte[] data) {
        imageData = data;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ShareInfoBean(Parcel p) {
        type = p.readInt();
        title = p.readString();
        content = p.readString();
        // Paired with writeByteArray, so a null imageData that was written out comes back as null.
        imageData = p.createByteArray();
        link = p.readString();
    }


    /**
     * Android uses this to rebuild beans from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<ShareInfoBean> CREATOR = new Creator<ShareInfoBean>() {
        @Override
        public ShareInfoBean createFromParcel(Parcel in) {
            return new ShareInfoBean(in);
        }

        @Override
        public ShareInfoBean[] newArray(int size) {
            return new ShareInfoBean[size];
        }
    };

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
