package com.belralor.taxidriver.carsharingv2.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ItemTogetherSubRideForDetailBinding;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;
import com.belralor.taxidriver.home.viewholder.TogetherSubRideViewHolder;

import app.image.ImageLoadBuilder;
import ride.util.RideUtils;

/**
 * Detail-page row for one sub-ride. Its bind logic matches bindSubRide in
 * TogetherRideInfoViewHolder.
 */
public final class TogetherRideSubRideViewHolder extends BaseViewHolder {
    public final ItemTogetherSubRideForDetailBinding itemBinding;
    public final SubRideListener listener;

    /**
     * As wired here, callLayout fires onItemClick, arriveLayout fires onCallClick and cancelLayout
     * fires onCancelClick. onExtraClick is fired by the cancel-all button of
     * TogetherRideInfoViewHolder.
     */
    public interface SubRideListener {
        void onExtraClick();
        void onCancelClick(TogetherRideDetailResp.TogetherSubRideEntity subRide);
        void onCallClick(TogetherRideDetailResp.TogetherSubRideEntity subRide);
        void onItemClick(TogetherRideDetailResp.TogetherSubRideEntity subRide);
    }

    public TogetherRideSubRideViewHolder(ViewDataBinding binding, @Nullable SubRideListener listener) {
        super(binding);
        itemBinding = (ItemTogetherSubRideForDetailBinding)binding;
        this.listener = listener;
        // Set once here because no bind path hides it. It is also the view returned by
        // getContentView.
        itemBinding.backgroundView.setVisibility(View.VISIBLE);
    }

    public void bind(@NonNull TogetherRideDetailResp.TogetherSubRideEntity bean) {
        ImageLoadBuilder
                .fromUrl(bean.getAvatarUrl())
                .placeholder(R.drawable.icon_avatar_default)
                .error(R.drawable.icon_avatar_default)
                .setImageView(itemBinding.headIcon)
                .into(itemView.getContext());

        itemBinding.nickNameText.setText(RideUtils.maskSubRidePhoneSuffix(bean));
        // Example: "abc" with 3 people gives "abc・3人", and an empty name gives "3人" with no
        // leading separator.
        if (!TextUtils.isEmpty(itemBinding.nickNameText.getText())){
            itemBinding.nickNameText.append("・");
        }
        itemBinding.nickNameText.append(bean.getPeopleNum()+"人");

        TogetherSubRideViewHolder.setStatus(bean.getStatus(), itemBinding.rideStatusText);

        if (bean.getFromPoi() != null) {
            itemBinding.startText.setText(bean.getFromPoi().getUIAddressWithoutCutOff());
        }
        if (bean.getToPoi() != null) {
            itemBinding.endText.setText(bean.getToPoi().getUIAddressWithoutCutOff());
        }

        itemBinding.callLayout.setOnClickListener(v -> {
            if (listener != null){
                listener.onItemClick(bean);
            }
        });

        // The first match wins. Both layouts are set in every branch because a recycled holder
        // keeps its previous visibility.
        if (RideUtils.compareSubRideStatus(bean, 4) > 0){
            itemBinding.cancelLayout.setVisibility(View.GONE);
            itemBinding.arriveLayout.setVisibility(View.GONE);
        } else if (RideUtils.compareSubRideStatus(bean, 10) >= 0){
            itemBinding.cancelLayout.setVisibility(View.GONE);
            itemBinding.arriveLayout.setVisibility(View.VISIBLE);
            itemBinding.arriveLayout.setOnClickListener(v -> {
                if (listener != null){
                    listener.onCallClick(bean);
                }
            });
        } else {
            // 取消
            itemBinding.cancelLayout.setVisibility(View.VISIBLE);
            itemBinding.arriveLayout.setVisibility(View.GONE);
            itemBinding.cancelLayout.setOnClickListener(v -> {
                if (listener != null){
                    listener.onCancelClick(bean);
                }
            });
        }
    }

    public View getContentView() {
        return itemBinding.backgroundView;
    }
}
