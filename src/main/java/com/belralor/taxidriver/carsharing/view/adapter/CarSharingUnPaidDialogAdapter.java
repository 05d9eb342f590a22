/*
 * Shows one row per passenger, each filled by the holder's bindUnPaid from a binding inflated
 * through BaseViewHolder.inflateBinding.
 */
package com.belralor.taxidriver.carsharing.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;
import com.belralor.taxidriver.carsharing.view.viewholder.CarSharingUnPaidViewHolder;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 未付款乘客弹窗列表
 */
public class CarSharingUnPaidDialogAdapter extends RecyclerView.Adapter<CarSharingUnPaidViewHolder> {

    /**
     * Created at declaration, so getItemCount returns 0 when the no-argument constructor is used.
     */
    public ArrayList<TogetherRideEntity> passengers = new ArrayList<>();

    /**
     * Copies the given entries into the adapter's own list rather than keeping the caller's list.
     * A null argument throws from addAll.
     */
    public CarSharingUnPaidDialogAdapter(List<TogetherRideEntity> passengers) {
        if (this.passengers == null) {
            this.passengers = new ArrayList<>();
        }
        this.passengers.clear();
        this.passengers.addAll(passengers);
    }

    /**
     * Starts with no rows.
     */
    public CarSharingUnPaidDialogAdapter() {
    }

    @Override
    public void onBindViewHolder(@NonNull CarSharingUnPaidViewHolder holder, int position) {
        holder.bindUnPaid(passengers.get(position));
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    @NonNull
    @Override
    public CarSharingUnPaidViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarSharingUnPaidViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_car_sharing_un_paid_passenger_info));
    }

}
