/*
 * Describes one medal for a driver: its identity, review state, display images, category and an
 * optional application form. The validity and upload helpers treat a missing form, or a form
 * without img entries, as nothing to check. Otherwise they read the form's lazily created path
 * array and URL list, so calling them can create those collections. Fields cross a Parcel in one
 * fixed order, with the form nested as its own Parcelable.
 */
package com.belralor.taxidriver.entity.medal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import app.ad.util.CollectionUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TaxiDriverMedalEntity implements Parcelable {

    /**
     * 待申请：0 ，未申请
     * 待审核：1，审核中，确认
     * 审核失败：2，审核失败，可申请
     * 审核通过：3，已点亮
     */
    @IntDef({CERTIFICATE_STATE_APPLY_AVAILABLE, CERTIFICATE_STATE_APPLYING, CERTIFICATE_STATE_APPLY_FAILED, CERTIFICATE_STATE_APPLY_SUCCEED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CertificateState {}
    /**
     * The IntDef annotations have source retention, so they only guide lint; setCertificateState
     * and setType accept any int at run time.
     */
    public static final int CERTIFICATE_STATE_APPLY_AVAILABLE = 0;
    public static final int CERTIFICATE_STATE_APPLYING = 1;
    public static final int CERTIFICATE_STATE_APPLY_FAILED = 2;
    public static final int CERTIFICATE_STATE_APPLY_SUCCEED = 3;

    /**
     * 勋章分类
     * 0：平台标识
     * 1：社会标记
     * 2：活动贡献类
     */
    @IntDef({MEDAL_TYPE_PLATFORM, MEDAL_TYPE_SOCIETY, MEDAL_TYPE_ACTIVITY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MedalType {}
    public static final int MEDAL_TYPE_PLATFORM = 0;
    public static final int MEDAL_TYPE_SOCIETY = 1;
    public static final int MEDAL_TYPE_ACTIVITY = 2;

    public int medal_id;
    /** 勋章名 */
    public String medal_name;
    /** 认证状态：@CertificateState */
    public int certificate_state;
    /** 勋章提示 */
    public String show_message;
    /** 勋章图标 */
    public String icon;
    /** 勋章图片 */
    public String img;
    /** 表单描述 */
    public MedalApplyInfo form_description;
    /** 勋章分类：@MedalType */
    public int type;
    /** 勋章分类描述 */
    public String type_description;
    /** 是否可申请 */
    public boolean apply_for;


    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_description() {
        return type_description;
    }

    public int getMedalId() {
        return medal_id;
    }

    public void setMedalId(int medal_id) {
        this.medal_id = medal_id;
    }

    public String getMedalName() {
        return medal_name;
    }

    public void setMedalName(String medal_name) {
        this.medal_name = medal_name;
    }

    /**
     * @see CertificateState
     */
    public int getCertificateState() {
        return certificate_state;
    }

    /**
     * @see CertificateState
     */
    public void setCertificateState(int certificate_state) {
        this.certificate_state = certificate_state;
    }

    public String getShowMessage() {
        return show_message;
    }

    public void setShowMessage(String show_message) {
        this.show_message = show_message;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public MedalApplyInfo getFormDescription() {
        return form_description;
    }

    public void setFormDescription(MedalApplyInfo form_description) {
        this.form_description = form_description;
    }

    /**
     * 勋章的申请表单数据是否正确
     */
    public boolean isApplyDataValid() {
        // Both checks must pass, so a form that asks for a date and images fails if either one is
        // unfilled.
        return isApplyDateDataValid() && isApplyImageDataValid();
    }

    /**
     * 勋章的申请表单日期数据是否正确
     */
    private boolean isApplyDateDataValid() {
        // Passes when there is no form, the form asks for no date (empty title), or a date has
        // been filled in; a set title with an empty date fails.
        return form_description == null || TextUtils.isEmpty(form_description.getDateTitle())
                || !TextUtils.isEmpty(form_description.getDate());
    }

    /**
     * 勋章的申请表单图片数据是否正确
     */
    private boolean isApplyImageDataValid() {
        // getImagePathArray sizes a newly created array to img.length, so this fails only when a
        // path array already existed with another length, e.g. 2 paths read back for 3 images.
        return form_description == null || CollectionUtils.isEmpty(form_description.getImg())
                || (form_description.getImg().length == form_description.getImagePathArray().length);
    }

    public boolean isApply_for() {
        return apply_for;
    }

    /**
     * @return 该勋章的表单图片是否都上传完成
     */
    public boolean isAllImageUploadCompleted() {
        // Compares counts only: with 3 images and 2 URLs collected it is false, and with 3 URLs it
        // is true. A missing URL list is created empty, so the first call with img entries returns
        // false.
        return form_description == null || CollectionUtils.isEmpty(form_description.getImg())
                || (form_description.getImg().length == form_description.getImageUrlList().size());
    }

    /**
     * @return 该勋章是否需要上传图片
     */
    public boolean needUploadImage() {
        // Goes through getImagePathArray, so a form with img entries gets its path array created
        // here before the emptiness test.
        return form_description != null && !CollectionUtils.isEmpty(form_description.getImagePathArray());
    }

    /**
     * 清空表单图片已上传的图片链接
     */
    public void clearImageInfo() {
        if (form_description != null && form_description.getImageUrlList() != null) {
            // Empties the list instead of dropping it, so with img entries
            // isAllImageUploadCompleted turns false again; the getter may create the list just to
            // clear it.
            form_description.getImageUrlList().clear();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.medal_id);
        dest.writeString(this.medal_name);
        dest.writeInt(this.certificate_state);
        dest.writeString(this.show_message);
        dest.writeString(this.icon);
        dest.writeString(this.img);
        // The reading constructor must follow exactly this order; apply_for travels as a byte, 1
        // for true and 0 for false.
        dest.writeParcelable(this.form_description, flags);
        dest.writeInt(this.type);
        dest.writeString(this.type_description);
        dest.writeByte(this.apply_for ? (byte) 1 : (byte) 0);
    }

    public TaxiDriverMedalEntity() {
    }

    public TaxiDriverMedalEntity(Parcel in) {
        this.medal_id = in.readInt();
        this.medal_name = in.readString();
        this.certificate_state = in.readInt();
        this.show_message = in.readString();
        this.icon = in.readString();
        this.img = in.readString();
        // Uses MedalApplyInfo's class loader to find the nested form's CREATOR; a null form
        // written by writeParcelable reads back as null.
        this.form_description = in.readParcelable(MedalApplyInfo.class.getClassLoader());
        this.type = in.readInt();
        this.type_description = in.readString();
        this.apply_for = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TaxiDriverMedalEntity> CREATOR = new Parcelable.Creator<TaxiDriverMedalEntity>() {
        @Override
        public TaxiDriverMedalEntity createFromParcel(Parcel source) {
            return new TaxiDriverMedalEntity(source);
        }

        @Override
        public TaxiDriverMedalEntity[] newArray(int size) {
            return new TaxiDriverMedalEntity[size];
        }
    };
}
