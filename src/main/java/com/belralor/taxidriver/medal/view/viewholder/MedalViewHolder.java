/*
 * Medal tile holder that loads a medal picture and derives badge visibility, status label, text
 * colour and background from the medal's certificate state and apply_for flag. bind must run
 * before the getters: they read the stored medal and fall back to neutral values while it is null.
 * In read-only mode the tile shows the medal's img instead of its icon, hides the badge and
 * ignores taps. Otherwise a tap posts message 2003 with the medal id.
 */
package com.belralor.taxidriver.medal.view.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ItemMedalBinding;
import com.belralor.taxidriver.entity.medal.TaxiDriverMedalEntity;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;

import app.image.ImageLoadBuilder;
import app.message.MessageBus;

public final class MedalViewHolder extends BaseViewHolder {

    public final ItemMedalBinding binding;
    public final boolean readOnly;

    public TaxiDriverMedalEntity medal;

    public MedalViewHolder(ViewDataBinding binding, boolean readOnly) {
        super(binding);
        this.binding = (ItemMedalBinding) binding;
        this.readOnly = readOnly;
    }

    public void bind(TaxiDriverMedalEntity medal) {
        this.medal = medal;

        // The default medal drawable serves both as the loading placeholder and as the error
        // image.
        final int placeholder = R.drawable.icon_medal_default;
        final String imgUrl = readOnly ? medal.getImg() : medal.getIcon();

        ImageLoadBuilder.fromUrl(imgUrl)
                .setImageView(binding.d)
                .placeholder(placeholder)
                .error(placeholder)
                .into(itemView.getContext());

        refreshBinding();
    }

    /**
     * Example: with apply_for set, state 1 gives VISIBLE and state 3 gives GONE; without
     * apply_for, the badge shows only at state 0.
     */
    public int getBadgeVisibility() {
        if (medal == null || readOnly) {
            return View.GONE;
        }

        if (medal.isApply_for()) {
            return medal.getCertificateState() != 3 ? View.VISIBLE : View.GONE;
        }

        return medal.getCertificateState() == 0 ? View.VISIBLE : View.GONE;
    }

    /**
     * Any state outside 0 to 3 yields null. At state 0 the label depends on apply_for: "can apply"
     * when set, "not yet obtained" when not.
     */
    public String getStatusText() {
        if (medal == null) {
            return null;
        }

        final int certificateState = medal.getCertificateState();

        switch (certificateState) {
            case 0:
                return medal.isApply_for() ? "可申请" : "暂未获得";
            case 1:
                return "认证中";
            case 2:
                return "重新申请";
            case 3:
                return "认证通过";
        }

        return null;
    }

    public int getStatusColor() {
        // White is the fallback for a null medal, for state 3 and for any unknown state.
        @ColorRes
        int colorId = R.color.color_ffffff;

        if (medal != null) {
            int certificateState = medal.getCertificateState();

            switch (certificateState) {
                case 0:
                    if (medal.isApply_for()) {
                        colorId = R.color.color_ffcf1b;
                    } else {
                        colorId = R.color.color_9DA1A9;
                    }
                    break;
                case 1:
                    colorId = R.color.color_6793ff;
                    break;
                case 2:
                    colorId = R.color.color_ff6d0c;
                    break;
            }
        }

        // A null theme resolves the colour from resources alone.
        return ResourcesCompat.getColor(itemView.getResources(), colorId, null);
    }

    public Drawable getStatusDrawable() {
        int drawableId = getBackgroundRes();
        // The check relies on -1 as the no-background value, so a null medal, state 3 and unknown
        // states all return null here.
        if (drawableId > -1) {
            return ResourcesCompat.getDrawable(itemView.getResources(), drawableId, null);
        }
        return null;
    }

    // Returns -1 when the current state has no background
    @DrawableRes
    private int getBackgroundRes() {
        // Backgrounds follow the same state and apply_for choices as getStatusColor, using tinted
        // rounded shapes for states 0 to 2 only.
        if (medal != null) {
            int certificateState = medal.getCertificateState();

            switch (certificateState) {
                case 0:
                    return medal.isApply_for() ? R.drawable.bg_color_26ffcf1b_corner_2dp : R.drawable.bg_color_269da1a9_corner_2dp;
                case 1:
                    return R.drawable.bg_color_1a4171ff_corner_2dp;
                case 2:
                    return R.drawable.bg_color_26ff6d0c_corner_2dp;
            }
        }

        return -1;
    }

    public void onItemClick() {
        if (!readOnly) {
            MessageBus.getInstance().post(2003, Integer.valueOf(medal.getMedalId()));
        }
    }
}
