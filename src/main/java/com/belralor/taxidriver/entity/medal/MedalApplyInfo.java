/*
 * Carries a medal's application form: a date prompt and its answer, the images the form asks for
 * (img), the local paths chosen for them and the URLs of images already uploaded. The getters
 * create the path array and URL list lazily from img, so both exist only once img holds entries
 * and a getter has run. All five fields cross a Parcel in one fixed order.
 */
package com.belralor.taxidriver.entity.medal;

import android.os.Parcel;
import android.os.Parcelable;

import app.ad.util.CollectionUtils;

import java.util.ArrayList;

public class MedalApplyInfo implements Parcelable {

    public String date_title;
    public String date;
    public String[] img;
    public String[] imagePathArray;
    public ArrayList<String> imageUrlList;

    public String getDate() {
        return date;
    }

    public String getDateTitle() {
        return date_title;
    }

    /**
     * 获取所有需要申请时上传的图片，如果后台没有反回数据，则返回null
     */
    public String[] getImagePathArray() {
        // Created once with one null slot per img entry, e.g. 3 entries give {null, null, null}; a
        // later setImg does not resize an array that already exists.
        if (!CollectionUtils.isEmpty(img) && imagePathArray == null) {
            imagePathArray = new String[img.length];
        }
        return imagePathArray;
    }

    /**
     * 获取已经上传好的图片链接列表，如果后台没有返回图片数据，则可能返回null
     */
    public ArrayList<String> getImageUrlList() {
        // Starts empty with capacity img.length; callers compare its size to img.length to tell
        // when every image has a URL.
        if (!CollectionUtils.isEmpty(img) && imageUrlList == null) {
            imageUrlList = new ArrayList<>(img.length);
        }
        return imageUrlList;
    }

    public String[] getImg() {
        return img;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateTitle(String date_title) {
        this.date_title = date_title;
    }

    public void setImg(String[] img) {
        this.img = img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date_title);
        dest.writeString(this.date);
        dest.writeStringArray(this.img);
        dest.writeStringArray(this.imagePathArray);
        dest.writeStringList(this.imageUrlList);
    }

    public MedalApplyInfo() {
    }

    public MedalApplyInfo(Parcel in) {
        this.date_title = in.readString();
        this.date = in.readString();
        this.img = in.createStringArray();
        this.imagePathArray = in.createStringArray();
        this.imageUrlList = in.createStringArrayList();
    }

    public static final Creator<MedalApplyInfo> CREATOR = new Creator<MedalApplyInfo>() {
        @Override
        public MedalApplyInfo createFromParcel(Parcel source) {
            return new MedalApplyInfo(source);
        }

        @Override
        public MedalApplyInfo[] newArray(int size) {
            return new MedalApplyInfo[size];
        }
    };
}
