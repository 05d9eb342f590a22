/*
 * Shows passenger avatars from a list of TogetherRideEntity, one holder per entry. Each avatar
 * except the last gets a negative right margin, so the next item is drawn over part of it.
 * updateAvatars copies the entries in and redraws everything.
 */
package com.belralor.taxidriver.carsharing.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;
import com.belralor.taxidriver.carsharing.view.viewholder.CarSharingPassengerAvatarViewHolder;

import app.util3.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public final class CarSharingPassengerAvatarListAdapter extends RecyclerView.Adapter<CarSharingPassengerAvatarViewHolder> {

    /**
     * Owned by the adapter. Callers' lists are copied in, never kept.
     */
    public final List<TogetherRideEntity> avatars = new ArrayList<>();

    /**
     * Replaces the contents and refreshes all rows. A null argument throws from addAll.
     */
    public void updateAvatars(List<TogetherRideEntity> avatars) {
        this.avatars.clear();
        this.avatars.addAll(avatars);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return avatars.size();
    }

    @NonNull
    @Override
    public CarSharingPassengerAvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarSharingPassengerAvatarViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_car_sharing_passenger_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CarSharingPassengerAvatarViewHolder holder, int position) {
        holder.bindAvatar(avatars.get(position));
        // With three avatars, positions 0 and 1 get a right margin of -22dp converted to pixels.
        // Position 2, the last, gets 0, so nothing follows it.
        if (position == avatars.size() - 1) {
            setRightMargin(holder.itemView, 0);
        } else {
            setRightMargin(holder.itemView,
                    DensityUtils.dpToPx(holder.itemView.getContext(), -22));
        }
    }

    /**
     * Works only when the item's layout params support margins, otherwise it does nothing.
     * setMargins also zeroes the left, top and bottom margins. requestLayout makes the new margin
     * take effect.
     */
    private void setRightMargin(View view, int rightMargin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMargins(0, 0, rightMargin, 0);
            view.setLayoutParams(marginLayoutParams);
            view.requestLayout();
        }
    }

}
