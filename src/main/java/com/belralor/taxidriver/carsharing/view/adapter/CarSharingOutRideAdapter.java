/*
 * Turns one TogetherRideOperateResp into RecyclerView rows in one of two shapes. When the status
 * is 40 or 50, each ride gets its own row. For any other status, the whole response becomes a
 * single order row. updateItems builds the list, and getItemViewType reads the stored type back.
 * onCreateViewHolder and onBindViewHolder switch on that type to create and cast the holder, so
 * their cases must match.
 */
package com.belralor.taxidriver.carsharing.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;
import com.belralor.taxidriver.carsharing.model.TogetherRideOperateResp;
import com.belralor.taxidriver.carsharing.view.viewholder.CarSharingOutRideOrderViewHolder;
import com.belralor.taxidriver.carsharing.view.viewholder.CarSharingRideViewHolder;
import com.belralor.taxidriver.home.viewholder.EmptyViewHolder;

import app.util3.DensityUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarSharingOutRideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed into each CarSharingRideViewHolder, so ride rows report actions through the passenger
     * callbacks.
     */
    public final CarSharingWaitingConfirmAboardPassengerAdapter.PassengerActionListener listener;
    /**
     * Empty until updateItems runs, so getItemCount starts at 0.
     */
    public List<ListItem> items = Collections.emptyList();

    public CarSharingOutRideAdapter(CarSharingWaitingConfirmAboardPassengerAdapter.PassengerActionListener listener) {
        this.listener = listener;
    }

    /**
     * For example, status 40 with three rides gives three ride rows, and status 40 with an empty
     * ride list gives no rows. Any other status, even one with rides, gives exactly one order row.
     * The ride list is only read in the 40/50 branch.
     */
    public void updateItems(@NonNull TogetherRideOperateResp operateResp) {
        List<ListItem> items = new ArrayList<>();
        if (operateResp.getStatus() == 40
                || operateResp.getStatus() == 50) {
            for (TogetherRideEntity ride : operateResp.getRideList()) {
                items.add(new ListItem(ViewType.TYPE_RIDE).setRide(ride));
            }
        } else {
            // The order row keeps a reference to the whole response for its holder.
            items.add(new ListItem(ViewType.TYPE_ORDER).setOperateResp(operateResp));
        }

        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ListItem.getViewType(items.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItem item = items.get(position);
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ViewType.TYPE_RIDE: {
                // Every ride row gets 7dp above and below, whatever its position.
                int spacing = DensityUtils.dpToPx(holder.itemView.getContext(), 7);
                CarSharingRideViewHolder rideViewHolder = (CarSharingRideViewHolder) holder;
                rideViewHolder.bind(ListItem.getRide(item), spacing, spacing);
                break;
            }
            case ViewType.TYPE_ORDER: {
                CarSharingOutRideOrderViewHolder orderViewHolder = (CarSharingOutRideOrderViewHolder) holder;
                // The order holder is bound with the full response rather than a single ride.
                orderViewHolder.bind(ListItem.getOperateResp(item));
                break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ViewType.TYPE_RIDE: {
                return new CarSharingRideViewHolder(listener, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_car_sharing_ride, parent, false));
            }
            case ViewType.TYPE_ORDER: {
                return new CarSharingOutRideOrderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_car_sharing_out_ride_order, parent, false));
            }
            // Types outside ViewType get an EmptyViewHolder, which the bind switch leaves
            // untouched.
            default:
                return new EmptyViewHolder(parent);
        }
    }

    /**
     * Numbering is local to this adapter: here 0 means a ride row.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        int TYPE_RIDE = 0;
        int TYPE_ORDER = 1;
    }

    /**
     * One row carrying either a ride or the whole response, depending on viewType. The unused
     * field stays null.
     */
    public static final class ListItem {
        public final int viewType;
        public TogetherRideEntity ride;
        public TogetherRideOperateResp operateResp;

        public ListItem(int viewType) {
            this.viewType = viewType;
        }

        public static int getViewType(ListItem item) {
            return item.viewType;
        }

        public static TogetherRideEntity getRide(ListItem item) {
            return item.ride;
        }

        public ListItem setRide(TogetherRideEntity ride) {
            this.ride = ride;
            return this;
        }

        public static TogetherRideOperateResp getOperateResp(ListItem item) {
            return item.operateResp;
        }

        public ListItem setOperateResp(TogetherRideOperateResp operateResp) {
            this.operateResp = operateResp;
            return this;
        }

    }

}
