/*
 * Lists pending taxi rides and picks each row's holder from the ride itself: future rides, special
 * offers, or plain rides. getItemViewType classifies every position with TaxiRideUtils, and
 * onBindViewHolder repeats that check so each cast matches the holder that was created. The rides
 * list and Context come from the constructor or setData. Each bind installs a click listener that
 * forwards the ride, holder and position to an optional OnItemClickListener.
 */
package com.belralor.taxidriver.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;
import com.belralor.taxidriver.home.viewholder.EmptyViewHolder;
import com.belralor.taxidriver.home.viewholder.HomePageSpecialOfferRideInfoViewHolder;
import com.belralor.taxidriver.home.viewholder.HomePageTogetherRideInfoViewHolder;
import com.belralor.taxidriver.home.viewholder.TaxiRideItemEntityViewHolder;

import app.taxi.voice.prompt.TaxiRideUtils;

import java.util.ArrayList;
import java.util.List;

public class PendingTravelAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * These values are local to this adapter and do not match HomePageAdapter's type numbers.
     */
    public static final int TYPE_RIDE = 1;
    public static final int TYPE_TOGETHER_RIDE = 2;
    public static final int TYPE_SPECIAL_OFFER = 3;

    /**
     * Replaced by reference in the constructor and setData; a null list would fail in
     * getItemCount.
     */
    public List<TaxiRideItemEntity> rides = new ArrayList<>();
    public OnItemClickListener<TaxiRideItemEntity> itemClickListener;
    /**
     * Needed only to bind plain ride rows; the no-argument constructor leaves it null until
     * setData.
     */
    public Context context;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_RIDE) {
            return new TaxiRideItemEntityViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_pending_travel_ride));
        } else if (viewType == TYPE_SPECIAL_OFFER) {
            return new HomePageSpecialOfferRideInfoViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_home_page_special_offer_ride_info));
        } else if (viewType == TYPE_TOGETHER_RIDE) {
            return new HomePageTogetherRideInfoViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_home_page_together_ride_info));
        }
        return new EmptyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        TaxiRideItemEntity item = rides.get(position);
        // Uses the same classification as onCreateViewHolder, so each cast hits the holder class
        // made for this type.
        if (getItemViewType(position) == TYPE_TOGETHER_RIDE) {
            ((HomePageTogetherRideInfoViewHolder) holder).bind(item, true);
        } else if (getItemViewType(position) == TYPE_SPECIAL_OFFER) {
            ((HomePageSpecialOfferRideInfoViewHolder) holder).bindRide(item, true);
        } else if (getItemViewType(position) == TYPE_RIDE) {
            // With no Context, a plain ride holder is left unbound, although its click listener is
            // still set below.
            if (context != null) {
                ((TaxiRideItemEntityViewHolder) holder).bind(context, item, position);
            }
        }
        // A new listener is set on every bind and captures this bind's item and position. It
        // checks itemClickListener when clicked, so a listener registered after binding still
        // receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, holder, position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        TaxiRideItemEntity item = rides.get(position);
        // The future-ride check comes first, so a ride matching both checks is shown as a together
        // ride.
        if (TaxiRideUtils.isFutureRideItem(item)) {
            return TYPE_TOGETHER_RIDE;
        }
        if (TaxiRideUtils.isSpecialOfferItem(item)) {
            return TYPE_SPECIAL_OFFER;
        }
        return TYPE_RIDE;
    }

    @Override
    public int getItemCount() {
        return rides.size();
    }

    public PendingTravelAdapter(Context context,
                                List<TaxiRideItemEntity> rides) {
        this.rides = rides;
        this.context = context;
    }

    /**
     * Starts with an empty rides list and no Context; setData supplies both later.
     */
    public PendingTravelAdapter() {}

    /**
     * Swaps in the new list by reference and redraws every row.
     */
    public void setData(List<TaxiRideItemEntity> items, Context context) {
        this.rides = items;
        this.context = context;
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, BaseViewHolder viewHolder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener<TaxiRideItemEntity> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
