/*
 * Shows one passenger's avatar in a list row by loading the ride's head portrait URL into a
 * circular image view.
 */
package com.belralor.taxidriver.carsharing.view.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;
import com.belralor.taxidriver.widget.CircleImageView;

import app.image.ImageLoadBuilder;

public final class CarSharingPassengerAvatarViewHolder extends RecyclerView.ViewHolder {
  public final CircleImageView avatarView;

  public CarSharingPassengerAvatarViewHolder(@NonNull View childView) {
    super(childView);
    avatarView = childView.findViewById(R.id.ivAvatar);
  }

  public void bindAvatar(@NonNull TogetherRideEntity rideEntity) {
    // The default avatar drawable serves as both the loading placeholder and the error image, and
    // loading uses the row view's context.
    ImageLoadBuilder.fromUrl(rideEntity.getHeadPortrait())
        .placeholder(R.drawable.icon_avatar_default)
        .error(R.drawable.icon_avatar_default)
        .setImageView(avatarView)
        .into(itemView.getContext());
  }
}
