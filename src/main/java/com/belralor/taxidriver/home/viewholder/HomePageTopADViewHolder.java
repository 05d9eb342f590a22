/*
 * Holds one top banner ad and hands it to the layout through binding variable id 10. getImageUrl2
 * returns the ad's image URL, or null when the ad, its information or the URL is missing.
 * onAdClick posts the stored ad with code 1811; the posted ad is null if bind received null.
 */
package com.belralor.taxidriver.home.viewholder;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.entity.ADEntityV0;

import app.message.MessageBus;

public final class HomePageTopADViewHolder extends BaseViewHolder {

    public ADEntityV0 ad;

    public HomePageTopADViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    public void bind(@Nullable ADEntityV0 entityV0) {
        ad = entityV0;
        binding.setVariable(10, this);
        binding.executePendingBindings();
    }

    public void onAdClick() {
        MessageBus.getInstance().post(1811, ad);
    }

    @Nullable
    public String getImageUrl2() {
        return ad == null || ad.getInformation() == null || ad.getInformation().getImageUrl() == null ? null : ad.getInformation().getImageUrl();
    }

}
