/*
 * Feeds a RecyclerView with one of two layouts for a shared ride: either one row per sub-ride, or
 * a single summary row for the whole ride. updateRide rebuilds the item list from the response and
 * refreshes everything. getItemViewType reads each item's stored type, which onCreateViewHolder
 * and onBindViewHolder then use to pick and fill the matching view holder. The listener is handed
 * only to sub-ride rows.
 */
package com.belralor.taxidriver.carsharingv2.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharingv2.viewholder.TogetherOutRideOrderViewHolder;
import com.belralor.taxidriver.carsharingv2.viewholder.TogetherOutRideViewHolder;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;
import com.belralor.taxidriver.entity.TogetherRideDetailResp.TogetherSubRideEntity;
import com.belralor.taxidriver.home.viewholder.EmptyViewHolder;

import app.ad.util.CollectionUtils;
import app.util3.DensityUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 拼车行程列表适配器
 *
 */
public final class TogetherOutRideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    
    /**
     * May be null; it is passed unchanged into every sub-ride view holder.
     */
    public final @Nullable OutRideActionListener listener;

    /**
     * Starts empty, so getItemCount returns 0 before the first updateRide; it is replaced
     * wholesale and never modified in place.
     */
    public List<OutRideItem> items = Collections.emptyList();

    public TogetherOutRideAdapter(@Nullable OutRideActionListener listener) {
        this.listener = listener;
    }

    /**
     * Status 40 with three sub-rides gives three TYPE_SUB_RIDE items, while status 40 or 50 with
     * an empty or null list gives no items at all; any other status, say 30, gives exactly one
     * TYPE_ORDER item holding the whole response.
     */
    private void buildItems(@NonNull TogetherRideDetailResp ride) {
        ArrayList<OutRideItem> newItems = new ArrayList<>();
        
        // 状态为40或50时逐条展示车次，否则展示订单
        if (ride.getTogetherRide().getStatus() == 40
                || ride.getTogetherRide().getStatus() == 50) {
        	// Sub-ride entries are added as they are, including any null elements in the list.
        	if (!CollectionUtils.isEmpty(ride.getTogetherRide().getRideList())) {
                for (TogetherSubRideEntity ele : ride.getTogetherRide().getRideList()) {
                    newItems.add(new OutRideItem(OutRideViewType.TYPE_SUB_RIDE).setSubRide(ele));
                }
            }
        }else {
            newItems.add(new OutRideItem(OutRideViewType.TYPE_ORDER).setRide(ride));
        }
        

        // The new list is built aside and swapped in at once, so the adapter never sees a
        // half-built list.
        items = newItems;
    }
    
    public void updateRide(@NonNull TogetherRideDetailResp ride) {
        buildItems(ride);
        // Every row is redrawn, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return OutRideItem.getType(items.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OutRideItem item = items.get(position);
        switch (getItemViewType(position)) {
            case OutRideViewType.TYPE_SUB_RIDE:
                // 7dp is converted to pixels for the current screen density and used for both
                // radius arguments.
                int radius = DensityUtils.dp2px(holder.itemView.getContext(),7);
                ((TogetherOutRideViewHolder) holder).bind(OutRideItem.getSubRide(item),radius,radius);
                break;
            case OutRideViewType.TYPE_ORDER:
                ((TogetherOutRideOrderViewHolder) holder).bind(OutRideItem.getRide(item));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case OutRideViewType.TYPE_SUB_RIDE:
                return new TogetherOutRideViewHolder(listener,LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_car_sharing_ride, parent, false));
            case OutRideViewType.TYPE_ORDER:
                return new TogetherOutRideOrderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_car_sharing_out_ride_order, parent, false));
            // Never reached by items from buildItems, which creates only the two types above; it
            // keeps the method from returning null.
            default:
                return new EmptyViewHolder(parent);
        }
    }

    /**
     * Source-only retention: the constants serve compile-time checks and documentation, and no
     * annotation is kept in the class file.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OutRideViewType {
        int TYPE_SUB_RIDE = 0;
        int TYPE_ORDER = 1;
    }

    /**
     * Holds either the whole response for an order row or one sub-ride for a sub-ride row, with
     * the other field left null; type decides which one onBindViewHolder reads.
     */
    public static final class OutRideItem {
        public final int type;

        // 行程信息
        public TogetherRideDetailResp ride;

        // 车次信息
        public TogetherSubRideEntity subRide;

        public OutRideItem(int type) {
            this.type = type;
        }
        
        public static int getType(@NonNull OutRideItem item) {
            return item.type;
        }

        @Nullable
        public static TogetherRideDetailResp getRide(@NonNull OutRideItem item) {
            return item.ride;
        }

        @Nullable
        public static TogetherSubRideEntity getSubRide(@NonNull OutRideItem item) {
            return item.subRide;
        }

        /**
         * Returns this, so creating and filling an item can be chained in one expression.
         */
        @NonNull
        public OutRideItem setRide(@Nullable TogetherRideDetailResp ride) {
            this.ride = ride;
            return this;
        }

        @NonNull
        public OutRideItem setSubRide(@Nullable TogetherSubRideEntity subRideEntity) {
            this.subRide = subRideEntity;
            return this;
        }
    }

    public interface OutRideActionListener {
        void onRideClick(@NonNull TogetherSubRideEntity ride);

        void onRideAction(@NonNull TogetherSubRideEntity ride);
    }
}
