/*
 * Shows a list of passengers in a RecyclerView that can be folded down to its first row, and sends
 * every row action to one shared listener. updatePassengers replaces the list and unfolds it;
 * toggleCollapsed switches between one row and all rows. Each change rebinds the whole list. Every
 * view holder gets the listener when created, and on bind gets the passenger, the collapsed state,
 * its position and whether it is the last visible row.
 */
package com.belralor.taxidriver.carsharing.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;
import com.belralor.taxidriver.carsharing.view.viewholder.CarSharingWaitingConfirmAboardPassengerViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class CarSharingWaitingConfirmAboardPassengerAdapter
        extends RecyclerView.Adapter<CarSharingWaitingConfirmAboardPassengerViewHolder> {

    public final PassengerActionListener listener;
    public final List<TogetherRideEntity> passengers;
    /**
     * Can only become true through toggleCollapsed with two or more passengers, and
     * updatePassengers clears it, so row 0 always exists while collapsed.
     */
    public boolean collapsed;

    public CarSharingWaitingConfirmAboardPassengerAdapter(PassengerActionListener actionListener) {
        listener = actionListener;
        passengers = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return collapsed ? 1 : passengers.size();
    }

    public void updatePassengers(@NonNull List<TogetherRideEntity> items) {
        passengers.clear();
        passengers.addAll(items);
        // A new list always starts unfolded, so a collapsed state never carries over to a list
        // with fewer than two passengers.
        collapsed = false;
        notifyDataSetChanged();
    }

    public void toggleCollapsed() {
        // With zero or one passenger, folding would hide nothing, so the call is ignored and
        // nothing is rebound.
        if (passengers.size() < 2) return;
        collapsed = !collapsed;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CarSharingWaitingConfirmAboardPassengerViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        return new CarSharingWaitingConfirmAboardPassengerViewHolder(listener,
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_car_sharing_ride_passenger, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CarSharingWaitingConfirmAboardPassengerViewHolder holder, int position) {
        TogetherRideEntity passenger = passengers.get(position);
        // The last flag follows visible rows, not stored ones: with three passengers unfolded only
        // position 2 is last, but when collapsed position 0 is last.
        holder.bind(passenger, collapsed, position, position == getItemCount() - 1);
    }

    /**
     * Implementers must supply onCallClick, onConfirmAboardClick and onFeedbackClick; every other
     * callback does nothing unless overridden.
     */
    public interface PassengerActionListener {
        default void onItemClick(@NonNull TogetherRideEntity passenger) {}

        void onCallClick(@NonNull TogetherRideEntity passenger);

        default void onMessageClick(@NonNull TogetherRideEntity passenger) {}

        void onConfirmAboardClick(@NonNull TogetherRideEntity passenger);

        default void onNavigateClick(@NonNull TogetherRideEntity passenger) {}

        default void onMoreClick(@NonNull TogetherRideEntity passenger) {}

        default void onUpdatePassengerNumClick(@NonNull TogetherRideEntity passenger) {}

        void onFeedbackClick(@NonNull TogetherRideEntity passenger);

        default void onCancelClick(@NonNull TogetherRideEntity passenger) {}

        default void onRemindClick(@NonNull TogetherRideEntity passenger) {}

        default void onNotAboardClick(@NonNull TogetherRideEntity passenger) {}
    }

}
