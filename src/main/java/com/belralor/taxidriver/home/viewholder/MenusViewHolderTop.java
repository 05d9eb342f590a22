/*
 * Shows the first two top menu ads side by side, reading them by index from the list passed to the
 * constructor. Getters take a position and return that ad's description or icon source.
 * onFirstClick and onSecondClick post ad 0 or ad 1 with code 1902, and refresh only re-evaluates
 * the row's binding.
 */
package com.belralor.taxidriver.home.viewholder;

import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.databinding.ItemMenusTopBindingImpl;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.home.adapter.MenuListAdapterTop;

import app.message.MessageBus;

import java.util.Collections;
import java.util.List;

public final class MenusViewHolderTop extends BaseViewHolder {

    public ItemMenusTopBindingImpl itemBinding;
    public MenuListAdapterTop adapter;
    public List<AdEntity> ads;
    public List<MenuListAdapterTop.MenuTopItem> items = Collections.emptyList();
    public boolean expanded;
    public boolean useAltImage;

    public MenusViewHolderTop(ViewDataBinding binding, List<AdEntity> adEntityList, boolean expanded, boolean useAltImage) {
        super(binding);
        itemBinding = (ItemMenusTopBindingImpl) binding;
        this.expanded = expanded;
        this.useAltImage = useAltImage;
        this.ads = adEntityList;
    }

    public String getDescription(int p) {
        // Only a null list and null entries are checked, so p must be an index the list holds;
        // otherwise get throws IndexOutOfBoundsException.
        if (ads != null && ads.get(p) != null) {
            return ads.get(p).description;
        }
        return null;
    }

    public void refresh() {
        refreshBinding();
    }

    public boolean isUseAltImage() {
        return useAltImage;
    }

    public void onSecondClick() {
        // Needs at least two ads in the list, since index 1 is read directly.
        if (ads != null && ads.get(1) != null) {
            MessageBus.getInstance().post(1902, ads.get(1));
        }
    }

    public void onFirstClick() {
        if (ads != null && ads.get(0) != null) {
            MessageBus.getInstance().post(1902, ads.get(0));
        }
    }


    public Object getIconSource(int p) {
        if (ads == null || ads.get(p) == null) {
            return null;
        }
        Object image = ads.get(p).image_url;
        // Same choice as the single entry holders: the non-empty alternate image when enabled,
        // else image_url, else the drawable resource id.
        if (useAltImage && !TextUtils.isEmpty(ads.get(p).image_url_2)) {
            image = ads.get(p).image_url_2;
        }
        return image != null ? image : ads.get(p).drawableResId;
    }

}
