/*
 * Row holder for a medal application item with a picture: it sets a title and loads an optional
 * image from a URL into the binding. A tap posts message 2005 on the MessageBus with the row's
 * adapter position.
 */
package com.belralor.taxidriver.medal.view.viewholder;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.databinding.ItemMedalApplyImageBinding;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;

import app.image.ImageLoadBuilder;
import app.message.MessageBus;
import app.util3.DensityUtils;

public final class MedalApplyImageViewHolder extends BaseViewHolder {

    public ItemMedalApplyImageBinding binding;

    public MedalApplyImageViewHolder(ViewDataBinding binding) {
        super(binding);
        this.binding = (ItemMedalApplyImageBinding) binding;
    }

    public void bind(@NonNull String title, @Nullable String imgUrl) {
        binding.g.setText(title);
        loadImage(imgUrl);
        refreshBinding();
    }

    public void onApplyClick() {
        MessageBus.getInstance().post(2005, Integer.valueOf(getAdapterPosition()));
    }

    public void loadImage(@Nullable String imgUrl) {
        // A null or empty URL skips loading, so a recycled row keeps whatever image it showed
        // before.
        if (!TextUtils.isEmpty(imgUrl)) {
            // Loads the image circle-cropped and without the cache, passing 12 dp converted to
            // pixels for the device's screen density.
            ImageLoadBuilder.fromUrl(imgUrl).setImageView(binding.e)
                    .circle().skipCache().loadAt(itemView.getContext(), DensityUtils.dp2px(itemView.getContext(), 12.0F));
        }
    }
}
