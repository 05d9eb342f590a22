/*
 * Turns one TogetherRideOperateResp into RecyclerView rows. updateItems builds the list: an
 * optional summary row holding two money totals, then one row per ride. The adapter callbacks then
 * read rows by position. getItemViewType returns the type stored in each row. That same type picks
 * the holder class in onCreateViewHolder and the cast in onBindViewHolder, so the three must agree
 * for every row.
 */
package com.belralor.taxidriver.carsharing.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;
import com.belralor.taxidriver.carsharing.model.TogetherRideOperateResp;
import com.belralor.taxidriver.carsharing.view.viewholder.CarSharingOutRideSubTitleViewHolder;
import com.belralor.taxidriver.carsharing.view.viewholder.CarSharingRideViewHolder;
import com.belralor.taxidriver.home.viewholder.EmptyViewHolder;

import app.util3.DensityUtils;
import app.ad.util.FontUtils;
import app.carsharing.site.TogetherRideSiteUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarSharingOperateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both spacings are in dp and become pixels at bind time. The larger value is used only for a
     * ride that sits at adapter position 0.
     */
    public static final int FIRST_ITEM_SPACING = 21;
    public static final int DEFAULT_SPACING = 7;

    /**
     * Handed to every CarSharingRideViewHolder this adapter creates, so taps on ride rows go
     * through the passenger action callbacks.
     */
    public final CarSharingWaitingConfirmAboardPassengerAdapter.PassengerActionListener listener;
    /**
     * Starts as the shared empty list, so getItemCount is 0 before the first updateItems.
     * updateItems replaces the reference instead of editing the list.
     */
    public List<ListItem> items = Collections.emptyList();

    public CarSharingOperateAdapter(CarSharingWaitingConfirmAboardPassengerAdapter.PassengerActionListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a fresh list and assigns it only at the end. For example, status 30 with two rides
     * gives three rows [subtitle, ride, ride], and any other status with two rides gives two rows.
     * A null ride list throws in the for-each.
     */
    public void updateItems(@NonNull TogetherRideOperateResp operateResp) {
        List<ListItem> items = new ArrayList<>();
        if (operateResp.getStatus() == 30) {
            // Index 0 of the totals becomes receivedAmount and index 1 becomes expectedIncome, so
            // the array must hold at least two values.
            float[] moneyArrays = TogetherRideSiteUtils.getPriceTotals(operateResp);
            items.add(new ListItem(ViewType.TYPE_SUBTITLE)
                    .setReceivedAmount(moneyArrays[0])
                    .setExpectedIncome(moneyArrays[1]));
        }
        for (TogetherRideEntity ride : operateResp.getRideList()) {
            items.add(new ListItem(ViewType.TYPE_RIDE).setRide(ride));
        }
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position must lie within items, otherwise get throws IndexOutOfBoundsException.
        return ListItem.getViewType(items.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItem item = items.get(position);
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ViewType.TYPE_SUBTITLE: {
                // Builds a styled sentence around the two totals. Each amount is cast to int,
                // which drops the fraction: 12.9 is shown as 12 and -0.5 as 0.
                SpanUtils spanUtils = new SpanUtils().append("当前已收款")
                        .append(String.valueOf((int) ListItem.getReceivedAmount(item)))
                        .setTypeface(FontUtils.getDemiBoldTypeface())
                        .append("元。行程结束后，预计收入")
                        .append(String.valueOf((int) ListItem.getExpectedIncome(item)))
                        .setTypeface(FontUtils.getDemiBoldTypeface())
                        .setForegroundColor(Color.parseColor("#FFA400"))
                        .append("元。");

                // The cast holds because onCreateViewHolder makes this holder class for
                // TYPE_SUBTITLE.
                CarSharingOutRideSubTitleViewHolder subTitleViewHolder = (CarSharingOutRideSubTitleViewHolder) holder;
                subTitleViewHolder.setSubTitle(spanUtils.create());
                break;
            }
            case ViewType.TYPE_RIDE: {
                // A ride at position 0 gets 21dp above it and any later ride gets 7dp. When the
                // status-30 subtitle is present, the first ride is at position 1 and so gets 7dp.
                // The gap below a ride is always 7dp.
                int topSpacing = DensityUtils.dpToPx(holder.itemView.getContext(),
                        position == 0 ? FIRST_ITEM_SPACING : DEFAULT_SPACING);
                int bottomSpacing = DensityUtils.dpToPx(holder.itemView.getContext(), DEFAULT_SPACING);
                CarSharingRideViewHolder rideViewHolder = (CarSharingRideViewHolder) holder;
                rideViewHolder.bind(ListItem.getRide(item), topSpacing, bottomSpacing);
                break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any undeclared type falls back to EmptyViewHolder. onBindViewHolder has no case for such
        // a type and leaves that holder as created.
        switch (viewType) {
            case ViewType.TYPE_SUBTITLE:
                return new CarSharingOutRideSubTitleViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_car_sharing_out_ride_sub_title, parent, false));
            case ViewType.TYPE_RIDE:
                return new CarSharingRideViewHolder(listener, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_car_sharing_ride, parent, false));
            default:
                return new EmptyViewHolder(parent);
        }
    }

    /**
     * Source-retained holder of int constants. The values only need to be distinct within this
     * adapter.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        int TYPE_SUBTITLE = 0;
        int TYPE_RIDE = 1;
    }

    /**
     * One adapter row. viewType is fixed at construction, and only the fields that type uses are
     * set through the chained setters; the rest keep 0 or null.
     */
    public static final class ListItem {
        public final int viewType;
        public float receivedAmount;
        public float expectedIncome;
        public TogetherRideEntity ride;

        public ListItem(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Static readers take the row as an argument, so a null row throws NullPointerException.
         */
        public static int getViewType(ListItem item) {
            return item.viewType;
        }

        public static float getReceivedAmount(ListItem item) {
            return item.receivedAmount;
        }

        public ListItem setReceivedAmount(float receivedAmount) {
            this.receivedAmount = receivedAmount;
            return this;
        }

        public static float getExpectedIncome(ListItem item) {
            return item.expectedIncome;
        }

        public ListItem setExpectedIncome(float expectedIncome) {
            this.expectedIncome = expectedIncome;
            return this;
        }

        public static TogetherRideEntity getRide(ListItem item) {
            return item.ride;
        }

        public ListItem setRide(TogetherRideEntity ride) {
            this.ride = ride;
            return this;
        }
    }

}
