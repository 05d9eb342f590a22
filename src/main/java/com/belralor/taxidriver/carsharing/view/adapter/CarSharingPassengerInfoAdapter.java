/*
 * Shows one row per passenger. Each row's holder wraps a binding inflated through
 * BaseViewHolder.inflateBinding and is filled by bindPassenger.
 */
package com.belralor.taxidriver.carsharing.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;
import com.belralor.taxidriver.carsharing.view.viewholder.CarSharingPassengerInfoViewHolder;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CarSharingPassengerInfoAdapter extends RecyclerView.Adapter<CarSharingPassengerInfoViewHolder> {

    /**
     * Initialised at declaration, so the list exists even when the no-argument constructor is
     * used.
     */
    public ArrayList<TogetherRideEntity> passengers = new ArrayList<>();

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * are not seen. A null argument throws from addAll.
     */
    public CarSharingPassengerInfoAdapter(List<TogetherRideEntity> passengers) {
        if (this.passengers == null) {
            this.passengers = new ArrayList<>();
        }
        this.passengers.clear();
        this.passengers.addAll(passengers);
    }

    /**
     * Leaves the list empty, so nothing is shown until passengers is filled.
     */
    public CarSharingPassengerInfoAdapter() {
    }

    @Override
    public void onBindViewHolder(@NonNull CarSharingPassengerInfoViewHolder holder, int position) {
        holder.bindPassenger(passengers.get(position));
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    @NonNull
    @Override
    public CarSharingPassengerInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarSharingPassengerInfoViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_car_sharing__on_boardpassenger_info));
    }

}
