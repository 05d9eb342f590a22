/*
 * Shows the sub-rides of a shared ride in a RecyclerView, using one of two row layouts chosen by
 * the isV2 flag fixed at construction. setItems copies the given rides and reloads the whole view.
 * Each bind also tells the holder whether its row is the last one.
 */
package com.belralor.taxidriver.home.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.OnAirTaxiRideEntity;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;
import com.belralor.taxidriver.home.viewholder.TogetherSubRideViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class TogetherSubRideAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final boolean isV2;
    public final List<OnAirTaxiRideEntity> items = new ArrayList<>();

    public TogetherSubRideAdapter(boolean isV2) {
        this.isV2 = isV2;
    }

    public void setItems(List<OnAirTaxiRideEntity> data) {
        items.clear();
        // The rides are copied, so later changes to the caller's list are not seen. data must not
        // be null.
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows share one view type, so the layout depends only on isV2.
        int resId = isV2 ? R.layout.item_together_sub_ride_v2 : R.layout.item_together_sub_ride;
        ViewDataBinding binding = BaseViewHolder.inflateBinding(parent, resId);
        return new TogetherSubRideViewHolder(isV2, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ((TogetherSubRideViewHolder) holder).bind(position == getItemCount() - 1, items.get(position));
    }
}
