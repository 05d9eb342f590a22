/*
 * Fills one passenger row from a TogetherRideEntity through a generated data-binding layout. The
 * entity is stored first and the holder itself is handed to the binding, so layout expressions can
 * read it. Pending bindings are then applied at once, and the avatar, the nickname label and the
 * two address texts are set directly on the typed binding.
 */
package com.belralor.taxidriver.carsharing.view.viewholder;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;

import androidx.databinding.ViewDataBinding;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;
import com.belralor.taxidriver.databinding.ItemCarSharingOnBoardpassengerInfoBinding;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;

import app.image.ImageLoadBuilder;
import app.ad.util.FontUtils;

public class CarSharingPassengerInfoViewHolder extends BaseViewHolder {

    public TogetherRideEntity rideEntity;
    public ItemCarSharingOnBoardpassengerInfoBinding binding2;

    public CarSharingPassengerInfoViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
        // Keeps a typed reference to the same binding; a binding of any other layout throws
        // ClassCastException here.
        binding2 = (ItemCarSharingOnBoardpassengerInfoBinding) viewDataBinding;
    }

    public void bindPassenger(TogetherRideEntity rideEntity) {
        this.rideEntity = rideEntity;
        // 10: data binding variable id of this holder
        binding.setVariable(10, this);
        binding.executePendingBindings();
        if (itemView.getContext() != null) {
            ImageLoadBuilder.fromUrl(rideEntity.getHeadPortrait())
                    .placeholder(R.drawable.icon_avatar_default)
                    .error(R.drawable.icon_avatar_default)
                    .setImageView(binding2.headImage)
                    .into(itemView.getContext());
        }
        Typeface typeface = FontUtils.getDemiBoldTypeface();
        // For nickname Ann and peopleNum 2 the label reads "Ann · 2人", with setTypeface called
        // right after the nickname and right after the count.
        SpannableStringBuilder spannableStringBuilder =
                new SpanUtils()
                        .append(rideEntity.getPassengerNickName())
                        .setTypeface(typeface)
                        .append(" · ")
                        .append(String.valueOf(rideEntity.getPeopleNum()))
                        .setTypeface(typeface)
                        .append("人")
                        .create();
        binding2.passengerNickName.setText(spannableStringBuilder);
        // A missing position writes an empty string rather than skipping the call, so a reused row
        // does not keep the previous ride's address.
        binding2.startPoiName.setText(this.rideEntity.getStartPos() != null ? this.rideEntity.getStartPos().short_address : "");
        binding2.endPoiName.setText(this.rideEntity.getEndPos() != null ? this.rideEntity.getEndPos().short_address : "");
    }
}
