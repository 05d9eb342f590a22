/*
 * Represents one menu cell whose icon is fixed to a 30dp square when built. Binding stores the ad
 * and its position. The icon source prefers the alternate image URL when enabled and non-empty,
 * then the main URL, then a drawable id. A click posts the ad on the message bus.
 */
package com.belralor.taxidriver.home.viewholder;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.belralor.taxidriver.databinding.ItemMenuBinding;
import com.belralor.taxidriver.entity.AdEntity;

import app.util3.DensityUtils;
import app.message.MessageBus;

public final class MenuViewHolder extends BaseViewHolder {

    public ItemMenuBinding itemBinding;
    public AdEntity ad;
    public int position;
    public boolean useAltImage;

    public MenuViewHolder(ItemMenuBinding itemView, boolean useAltImage) {
        super(itemView);
        itemBinding = itemView;
        this.useAltImage = useAltImage;
        applyIconSize();
    }

    private void applyIconSize() {
        ViewGroup.LayoutParams layoutParams = itemBinding.icon.getLayoutParams();
        // Width and height get the same converted value, so the icon stays square.
        layoutParams.height = layoutParams.width = DensityUtils.dp2px(itemView.getContext(), 30);
        itemBinding.icon.setLayoutParams(layoutParams);
    }

    public void bind(AdEntity ad, int position) {
        this.ad = ad;
        this.position = position;
        refreshBinding();
    }

    public Object getIconSource() {
        if (ad == null) {
            return null;
        }
        Object image = ad.image_url;
        if (useAltImage && !TextUtils.isEmpty(ad.image_url_2)) {
            image = ad.image_url_2;
        }
        // A null main URL falls back to the ad's drawable resource id.
        return image != null ? image : ad.drawableResId;
    }

    public boolean isUseAltImage() {
        return useAltImage;
    }

    public boolean isFirstColumn() {
        // Positions 1, 4 and 7 give true; position 0 gives -1 % 3 = -1, so false.
        return (position - 1) % 3 == 0;
    }

    public void onClick() {
        // Until bind supplies an ad, clicks post nothing.
        if (ad != null) {
            MessageBus.getInstance().post(1902, ad);
        }
    }
}
