/*
 * Binds the top card of a together ride: estimated price and commission fee, a cancel-all action,
 * an optional planned start time, and one embedded sub-ride section in the included layout. The
 * constructor casts the binding and sets the bold typeface on three numeric fields once. bind then
 * fills everything per item and finishes with bindSubRide. Clicks go to a SubRideListener that may
 * be null.
 */
package com.belralor.taxidriver.carsharingv2.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ItemTogetherRideInfoBinding;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;
import com.belralor.taxidriver.home.viewholder.TogetherSubRideViewHolder;

import app.ad.util.FontUtils;
import app.image.ImageLoadBuilder;
import app.util3.DateTimeUtils;
import ride.util.RideUtils;

import java.util.Locale;

public final class TogetherRideInfoViewHolder extends BaseViewHolder {

    public final ItemTogetherRideInfoBinding binding5;
    public final TogetherRideSubRideViewHolder.SubRideListener listener;

    /**
     * listener is nullable, so every click lambda checks it before calling.
     */
    public TogetherRideInfoViewHolder(ViewDataBinding binding, @Nullable TogetherRideSubRideViewHolder.SubRideListener listener) {
        super(binding);
        binding5 = (ItemTogetherRideInfoBinding) binding;
        this.listener = listener;
        binding5.tvPrice.setTypeface(FontUtils.getDemiBoldTypeface());
        binding5.tvDistance.setTypeface(FontUtils.getDemiBoldTypeface());
        binding5.tvFee.setTypeface(FontUtils.getDemiBoldTypeface());
    }

    public void bind(@NonNull TogetherRideDetailResp.TogetherRideEntity rideInfo, @NonNull TogetherRideDetailResp.TogetherSubRideEntity subRide) {

        binding5.tvPrice.setText(rideInfo.getEstimatePrice());
        binding5.tvFee.setText(rideInfo.getCommissionFee());

        // When hasSubRideReachedStatus is true for the ride, cancel-all is hidden and keeps
        // whatever click listener it had, which cannot fire while the view is gone. Otherwise the
        // button is shown and a tap goes to onExtraClick.
        if (RideUtils.hasSubRideReachedStatus(rideInfo)) {
            binding5.tvCancelAll.setVisibility(View.GONE);
        } else {
            binding5.tvCancelAll.setVisibility(View.VISIBLE);
            binding5.tvCancelAll.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onExtraClick();
                }
            });
        }

        // 非实时单展示出发时间
        if (!subRide.isRealTime() && rideInfo.getEarlyStartTime() > 0) {
            // Both conditions must hold. A real-time sub-ride, or an early start time of zero or
            // less, hides the row. formatSmartTimeFromMillis reads the value as milliseconds.
            binding5.tvPlanStartTime.setVisibility(View.VISIBLE);
            binding5.tvPlanStartTime.setText(String.format(Locale.getDefault(), "出发时间：%s", DateTimeUtils.formatSmartTimeFromMillis(rideInfo.getEarlyStartTime())));
        } else {
            binding5.tvPlanStartTime.setVisibility(View.GONE);
        }

        bindSubRide(subRide);
    }

    /**
     * Returns the root of the embedded sub-ride layout, kept apart from the card background that
     * getContentView returns.
     */
    public View getFooterView() {
        return binding5.includedSubRide.contentView;
    }

    public View getContentView() {
        return binding5.ivBackground;
    }

    /**
     * bind never writes tvDistance, so callers fill it through this getter.
     */
    public TextView getEstimateView(){
        return binding5.tvDistance;
    }

    private void bindSubRide(@NonNull TogetherRideDetailResp.TogetherSubRideEntity subRide) {

        ImageLoadBuilder.fromUrl(subRide.getAvatarUrl())
                .placeholder(R.drawable.icon_avatar_default)
                .error(R.drawable.icon_avatar_default)
                .setImageView(binding5.includedSubRide.headIcon)
                .into(itemView.getContext());

        // The name line is built in steps: the masked text, then a ・ separator only if that text
        // is non-empty, then the people count. With an empty masked name and 2 people the result
        // is just 2人.
        binding5.includedSubRide.nickNameText.setText(RideUtils.maskSubRidePhoneSuffix(subRide));
        if (!TextUtils.isEmpty(binding5.includedSubRide.nickNameText.getText())) {
            binding5.includedSubRide.nickNameText.append("・");
        }
        binding5.includedSubRide.nickNameText.append(subRide.getPeopleNum() + "人");

        TogetherSubRideViewHolder.setStatus(subRide.getStatus(), binding5.includedSubRide.rideStatusText);

        if (subRide.getFromPoi() != null) {
            binding5.includedSubRide.startText.setText(subRide.getFromPoi().getUIAddressWithoutCutOff());
        }
        if (subRide.getToPoi() != null) {
            binding5.includedSubRide.endText.setText(subRide.getToPoi().getUIAddressWithoutCutOff());
        }

        // Tapping the call area reports onItemClick, not onCallClick; onCallClick comes from the
        // arrive area below.
        binding5.includedSubRide.callLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(subRide);
            }
        });

        // A status that compares above 4 hides both cancel and arrive before the test against 10
        // is made. One that compares at or above 10 shows only arrive, wired to onCallClick. Any
        // other status shows only cancel, wired to onCancelClick.
        if (RideUtils.compareSubRideStatus(subRide, 4) > 0) {
            binding5.includedSubRide.cancelLayout.setVisibility(View.GONE);
            binding5.includedSubRide.arriveLayout.setVisibility(View.GONE);
        } else if (RideUtils.compareSubRideStatus(subRide, 10) >= 0) {
            binding5.includedSubRide.cancelLayout.setVisibility(View.GONE);
            binding5.includedSubRide.arriveLayout.setVisibility(View.VISIBLE);
            binding5.includedSubRide.arriveLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCallClick(subRide);
                }
            });
        } else {
            // 取消
            binding5.includedSubRide.cancelLayout.setVisibility(View.VISIBLE);
            binding5.includedSubRide.arriveLayout.setVisibility(View.GONE);
            binding5.includedSubRide.cancelLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCancelClick(subRide);
                }
            });
        }
    }

}
