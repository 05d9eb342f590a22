/*
 * Binds a single top menu entry, like the grid entry but without a position. The icon is 36dp
 * square when largeText is set and 30dp otherwise. getIconSource tries the alternate image, then
 * the main image, then the drawable id, and onClick posts the ad with code 1902.
 */
package com.belralor.taxidriver.home.viewholder;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.belralor.taxidriver.databinding.ItemMenuTopBinding;
import com.belralor.taxidriver.entity.AdEntity;

import app.util3.DensityUtils;
import app.message.MessageBus;

public final class MenuViewHolderTop extends BaseViewHolder {

    public ItemMenuTopBinding itemBinding;
    public AdEntity ad;
    public boolean useAltImage;

    public MenuViewHolderTop(ItemMenuTopBinding binding, boolean largeText, boolean useAltImage) {
        super(binding);
        itemBinding = binding;
        this.useAltImage = useAltImage;
        applyIconSize(largeText);
    }

    private void applyIconSize(boolean largeText) {
        ViewGroup.LayoutParams layoutParams = itemBinding.icon.getLayoutParams();
        // Height and width share one value so the icon stays square; largeText true gives
        // dp2px(36).
        layoutParams.height = layoutParams.width = DensityUtils.dp2px(itemView.getContext(), largeText ? 36 : 30);
        itemBinding.icon.setLayoutParams(layoutParams);
    }

    public void bind(AdEntity ad) {
        this.ad = ad;
        refreshBinding();
    }

    public Object getIconSource() {
        if (ad == null) {
            return null;
        }
        // image_url_2 is used only when useAltImage is on and it is non-empty. An empty string
        // falls back to image_url, and a null image_url falls back to drawableResId.
        Object image = ad.image_url;
        if (useAltImage && !TextUtils.isEmpty(ad.image_url_2)) {
            image = ad.image_url_2;
        }
        return image != null ? image : ad.drawableResId;
    }

    public boolean isUseAltImage() {
        return useAltImage;
    }

    public void onClick() {
        if (ad != null) {
            MessageBus.getInstance().post(1902, ad);
        }
    }

}
