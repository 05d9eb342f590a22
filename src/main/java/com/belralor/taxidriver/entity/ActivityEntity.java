/*
 * One item in an activities list, holding a title, an info text and a target address. It is shown
 * through the item_activites data-binding layout and is Parcelable, so it can be passed between
 * components. Clicking the item hands the address to DeepLinkRouter for routing.
 */
package com.belralor.taxidriver.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;

import app.build.router.DeepLinkRouter;

public class ActivityEntity extends CommonRecyclerViewAdapter.WeightedItem implements Parcelable {
    public String title;
    public String info;
    public String url;

    /**
     * Reads the three strings in exactly the order writeToParcel writes them; changing either
     * order without the other would scramble the fields.
     */
    public ActivityEntity(Parcel src) {
        title = src.readString();
        info = src.readString();
        url = src.readString();
    }

    /**
     * Passes url to DeepLinkRouter with the other two arguments null; a null or empty url is
     * forwarded unchanged.
     */
    public void doClick() {DeepLinkRouter.getInstance().route(url, null, null);
    }

    @Override
    public int getVariableId() {
        return 11;
    }

    @Override
    public int getLayout() {
        return R.layout.item_activites;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(info);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityEntity> CREATOR = new Creator<ActivityEntity>() {
        @Override
        public ActivityEntity createFromParcel(Parcel src) {
            return new ActivityEntity(src);
        }

        @Override
        public ActivityEntity[] newArray(int size) {
            return new ActivityEntity[size];
        }
    };

}
