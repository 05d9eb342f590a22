/*
 * Binds an unpaid passenger row through data binding. It stores the ride and exposes this holder
 * to the layout, then loads the avatar and sets a nickname with head count, the start-and-end view
 * and a two-size price on the generated binding. The field is assigned before the binding
 * variable, so layout expressions that read it see the current ride.
 */
package com.belralor.taxidriver.carsharing.view.viewholder;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;

import androidx.databinding.ViewDataBinding;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;
import com.belralor.taxidriver.databinding.ItemCarSharingUnPaidPassengerInfoBinding;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;

import app.image.ImageLoadBuilder;
import app.ad.util.FontUtils;

public class CarSharingUnPaidViewHolder extends BaseViewHolder {

    public TogetherRideEntity rideEntity;
    /**
     * The constructor's binding cast to the generated unpaid-row type; a binding from another
     * layout fails with ClassCastException.
     */
    public ItemCarSharingUnPaidPassengerInfoBinding binding3;


    public CarSharingUnPaidViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
        binding3 = (ItemCarSharingUnPaidPassengerInfoBinding) viewDataBinding;
    }

    public void bindUnPaid(TogetherRideEntity rideEntity) {
        this.rideEntity = rideEntity;
        // 10: data binding variable id of this holder
        binding.setVariable(10, this);
        // Pending expressions run immediately so that values bound through the layout match the
        // new ride before the direct setters below run.
        binding.executePendingBindings();
        if (itemView.getContext() != null) {
            ImageLoadBuilder.fromUrl(rideEntity.getHeadPortrait())
                    .placeholder(R.drawable.icon_avatar_default)
                    .error(R.drawable.icon_avatar_default)
                    .setImageView(binding3.headImage)
                    .into(itemView.getContext());
        }
        Typeface typeface = FontUtils.getDemiBoldTypeface();
        // Same nickname format as the on-board row: for "Li" with 2 people it gives "Li · 2人",
        // with the name and the count in demi-bold.
        SpannableStringBuilder spannableStringBuilder =
                new SpanUtils()
                        .append(rideEntity.getPassengerNickName())
                        .setTypeface(typeface)
                        .append(" · ")
                        .append(String.valueOf(rideEntity.getPeopleNum()))
                        .setTypeface(typeface)
                        .append("人")
                        .create();
        binding3.nickName.setText(spannableStringBuilder);
        if(this.rideEntity != null){
            binding3.startEndView.bindRide(this.rideEntity);
        }

        // The currency sign gets size 18 and the amount size 32, both demi-bold. A price of "25"
        // renders as a small ¥ followed by a large 25.
        SpannableStringBuilder spannableStringBuilder2 =
                new SpanUtils()
                        .append("¥")
                        .setTypeface(typeface)
                        .setFontSize(18, true)
                        .append(rideEntity.getPrice())
                        .setTypeface(typeface)
                        .setFontSize(32, true)
                        .create();
        binding3.priceText.setText(spannableStringBuilder2);
    }

}
