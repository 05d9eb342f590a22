package com.belralor.taxidriver.setting.item;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.databinding.ViewDataBinding;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.BR;
import com.belralor.taxidriver.R;

import app.callback3.LocationSelectListener;

/**
 * One row of the location picker: a search suggestion or a history entry. It is handed back to
 * the caller as the parcelable extra "extra_poinfo".
 */
public class LocationItem implements Parcelable, CommonRecyclerViewAdapter.ListItem {

    /** Colour of the search keyword inside the short address. */
    public static final int KEYWORD_COLOR = Color.parseColor("#FF7700");

    public String shortAddress;
    public String longAddress;
    public String latitude;
    public String longitude;
    /** True for an entry from the history list (shown with the clock icon). */
    public boolean isCulturalTime;
    /** The search text that found this entry; empty for history. */
    public String keyword;
    /** Coordinate system of latitude/longitude, as the search or the history gave it (2 is Tencent). */
    public int coordType;

    public LocationItem(String shortAddress, String longAddress, String latitude, String longitude,
                        boolean isCulturalTime, String keyword, int coordType) {
        this.shortAddress = shortAddress;
        this.longAddress = longAddress;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isCulturalTime = isCulturalTime;
        this.keyword = keyword;
        this.coordType = coordType;
    }

    protected LocationItem(Parcel in) {
        shortAddress = in.readString();
        longAddress = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        isCulturalTime = in.readByte() != 0;
        keyword = in.readString();
        coordType = in.readInt();
    }

    /** The short address with every occurrence of the keyword coloured. */
    public SpannableString getShortAddress() {
        String text = shortAddress == null ? "" : shortAddress;
        SpannableString span = new SpannableString(text);
        if (!TextUtils.isEmpty(keyword)) {
            int from = text.indexOf(keyword);
            while (from >= 0) {
                span.setSpan(new ForegroundColorSpan(KEYWORD_COLOR), from, from + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = text.indexOf(keyword, from + keyword.length());
            }
        }
        return span;
    }

    public String getLongAddress() {
        return longAddress;
    }

    /** A click on the row hands the item to the page that lists it. */
    public void onItemClick(Context context) {
        if (context instanceof LocationSelectListener) {
            ((LocationSelectListener) context).onLocationSelected(this);
        }
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getLayout() {
        return R.layout.item_location;
    }

    @Override
    public void updateViewHolderManual(ViewDataBinding binding) {
        // item_location binds every view through its expressions
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shortAddress);
        dest.writeString(longAddress);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeByte((byte) (isCulturalTime ? 1 : 0));
        dest.writeString(keyword);
        dest.writeInt(coordType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocationItem> CREATOR = new Creator<LocationItem>() {
        @Override
        public LocationItem createFromParcel(Parcel in) {
            return new LocationItem(in);
        }

        @Override
        public LocationItem[] newArray(int size) {
            return new LocationItem[size];
        }
    };
}
