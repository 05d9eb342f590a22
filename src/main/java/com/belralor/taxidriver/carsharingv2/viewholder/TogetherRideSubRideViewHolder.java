/*
 * Binds a single passenger sub-ride row for the ride detail list and declares the SubRideListener
 * callbacks that TogetherRideInfoViewHolder also uses. The constructor casts the binding and makes
 * the background visible once. bind loads the avatar, builds the name line, sets status and
 * addresses, and picks a cancel or an arrive action by status. Every tap goes through the optional
 * listener.
 */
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

public final class TogetherRideSubRideViewHolder extends BaseViewHolder {
    public final ItemTogetherSubRideForDetailBinding binding6;
    public final SubRideListener listener;

    /**
     * In these holders, onExtraClick comes from cancel-all, onCancelClick from the cancel area,
     * onCallClick from the arrive area and onItemClick from the call area.
     */
    public interface SubRideListener {
        void onExtraClick();
        void onCancelClick(TogetherRideDetailResp.TogetherSubRideEntity subRide);
        void onCallClick(TogetherRideDetailResp.TogetherSubRideEntity subRide);
        void onItemClick(TogetherRideDetailResp.TogetherSubRideEntity subRide);
    }

    public TogetherRideSubRideViewHolder(ViewDataBinding binding, @Nullable SubRideListener listener) {
        super(binding);
        binding6 = (ItemTogetherSubRideForDetailBinding)binding;
        this.listener = listener;
        // Set only in the constructor, since bind never changes the background's visibility.
        binding6.backgroundView.setVisibility(View.VISIBLE);
    }

    public void bind(@NonNull TogetherRideDetailResp.TogetherSubRideEntity bean) {
        ImageLoadBuilder
                .fromUrl(bean.getAvatarUrl())
                .placeholder(R.drawable.icon_avatar_default)
                .error(R.drawable.icon_avatar_default)
                .setImageView(binding6.headIcon)
                .into(itemView.getContext());

        // The same name-line rule as the ride card applies. For masked text X and 3 people the
        // result is X・3人, and with empty masked text it is just 3人.
        binding6.nickNameText.setText(RideUtils.maskSubRidePhoneSuffix(bean));
        if (!TextUtils.isEmpty(binding6.nickNameText.getText())){
            binding6.nickNameText.append("・");
        }
        binding6.nickNameText.append(bean.getPeopleNum()+"人");

        TogetherSubRideViewHolder.setStatus(bean.getStatus(), binding6.rideStatusText);

        if (bean.getFromPoi() != null) {
            binding6.startText.setText(bean.getFromPoi().getUIAddressWithoutCutOff());
        }
        if (bean.getToPoi() != null) {
            binding6.endText.setText(bean.getToPoi().getUIAddressWithoutCutOff());
        }

        binding6.callLayout.setOnClickListener(v -> {
            if (listener != null){
                listener.onItemClick(bean);
            }
        });

        // A status comparing above 4 hides both actions. Only if it does not, a status at or above
        // 10 shows arrive, and anything lower shows cancel. Both layouts get their visibility set
        // in every branch because rows are reused.
        if (RideUtils.compareSubRideStatus(bean, 4) > 0){
            binding6.cancelLayout.setVisibility(View.GONE);
            binding6.arriveLayout.setVisibility(View.GONE);
        } else if (RideUtils.compareSubRideStatus(bean, 10) >= 0){
            binding6.cancelLayout.setVisibility(View.GONE);
            binding6.arriveLayout.setVisibility(View.VISIBLE);
            binding6.arriveLayout.setOnClickListener(v -> {
                if (listener != null){
                    listener.onCallClick(bean);
                }
            });
        } else {
            // 取消
            binding6.cancelLayout.setVisibility(View.VISIBLE);
            binding6.arriveLayout.setVisibility(View.GONE);
            binding6.cancelLayout.setOnClickListener(v -> {
                if (listener != null){
                    listener.onCancelClick(bean);
                }
            });
        }
    }

    /**
     * Returns the background view that the constructor made visible.
     */
    public View getContentView() {
        return binding6.backgroundView;
    }
}
