/*
 * Holds one subtitle text view for a list row; setSubTitle passes the caller's styled text
 * straight to it, so spans built by the caller are kept.
 */
package com.belralor.taxidriver.carsharing.view.viewholder;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;

public final class CarSharingOutRideSubTitleViewHolder extends RecyclerView.ViewHolder {
  public final TextView subTitleView;
  public CarSharingOutRideSubTitleViewHolder(@NonNull View childView) {
    super(childView);
    subTitleView = childView.findViewById(R.id.tvSubTitle);
  }
  public void setSubTitle(SpannableStringBuilder spannableString) {
    subTitleView.setText(spannableString);
  }
}
