/*
 * Binds one fee row in a ride-payment breakdown: title, original fee with "元", and an optional
 * discounted fee with a discount label. Visibility of the price, discount and label views is
 * decided from which strings are empty, so a recycled holder is fully reset each bind.
 */
package com.belralor.taxidriver.order.viewholder;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;

import app.driver.util.NumberUtils;
import app.ad.util.FontUtils;

import java.util.Locale;

public final class OutRidePaymentDetailViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView priceView;
    public final TextView discountView;
    public final TextView discountLabel;

    public OutRidePaymentDetailViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tvTitle);
        discountView = itemView.findViewById(R.id.tv_service_fee_discounting);
        priceView = itemView.findViewById(R.id.tvPrice);
        discountLabel = itemView.findViewById(R.id.tv_discount_label);
        // Demi-bold lasts only until the first bind with a fee, which switches the price to the
        // default or default-bold face.
        priceView.setTypeface(FontUtils.getDemiBoldTypeface());
    }

    public void bindDetail(@NonNull String title,
                           @Nullable String origFee,
                           @Nullable String privilegeDesc,
                           @Nullable String feedDiscountRate,
                           @Nullable String discountFee
                           ) {
        titleView.setText(title);
        // Without an original fee the price, discount and label are all hidden, whatever else is
        // passed.
        if (!TextUtils.isEmpty(origFee)) {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(String.format(Locale.getDefault(), "%s元", origFee));
            // A non-empty privilegeDesc turns on the discount display. discountFee is then
            // formatted as given, so a null value would show as "null元".
            if (!TextUtils.isEmpty(privilegeDesc)) {
                priceView.setTypeface(Typeface.DEFAULT_BOLD);
                discountView.setVisibility(View.VISIBLE);
                discountView.setText(String.format(Locale.getDefault(), "%s元", discountFee));
                discountLabel.setVisibility(View.VISIBLE);
                // privilegeDesc is parsed as a rate. Example: "8" gives a label such as
                // "<feedDiscountRate>：8折"; a parsed value of 0 or less shows "全免" instead.
                int rate = NumberUtils.parseIntSafe(privilegeDesc);
                discountLabel.setText(String.format(Locale.getDefault(), "%s：%s",
                        feedDiscountRate, rate > 0 ? rate + "折" : "全免"));
            } else {
                discountView.setVisibility(View.GONE);
                discountLabel.setVisibility(View.GONE);
                priceView.setTypeface(Typeface.DEFAULT);
            }
        } else {
            priceView.setVisibility(View.GONE);
            discountView.setVisibility(View.GONE);
            discountLabel.setVisibility(View.GONE);
        }
    }
}
