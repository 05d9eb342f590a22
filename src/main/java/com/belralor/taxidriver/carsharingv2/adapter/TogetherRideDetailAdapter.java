/*
 * Turns a TogetherRideDetailResp into a flat list of rows for a RecyclerView: a header row, then
 * one info row pairing the ride with its first sub-ride, then one row for each further sub-ride.
 * updateData stores the expanded flag, rebuilds the list and calls notifyDataSetChanged.
 * onCreateViewHolder and onBindViewHolder then map each row's type to its view holder. The
 * optional listener is handed to the info and sub-ride holders.
 */
package com.belralor.taxidriver.carsharingv2.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharingv2.viewholder.TogetherRideHeaderViewHolder;
import com.belralor.taxidriver.carsharingv2.viewholder.TogetherRideInfoViewHolder;
import com.belralor.taxidriver.carsharingv2.viewholder.TogetherRideSubRideViewHolder;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;
import com.belralor.taxidriver.entity.TogetherRideDetailResp.TogetherRideEntity;
import com.belralor.taxidriver.entity.TogetherRideDetailResp.TogetherSubRideEntity;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;
import com.belralor.taxidriver.home.viewholder.EmptyViewHolder;

import app.ad.util.CollectionUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public final class TogetherRideDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    
    /**
     * Empty until updateData first runs, so getItemCount is 0 until then; afterwards the list
     * always starts with the header row.
     */
    public List<DetailItem> items = new ArrayList<>();

    /**
     * Read only when binding the header, to set its toggle visibility; a change shows through the
     * notifyDataSetChanged in updateData.
     */
    public boolean expanded;

    public final @Nullable TogetherRideSubRideViewHolder.SubRideListener listener;

    public TogetherRideDetailAdapter(@Nullable TogetherRideSubRideViewHolder.SubRideListener listener) {
        this.listener = listener;
    }

    /**
     * Order matters: the flag and the new list must be in place before notifyDataSetChanged,
     * because rebinding reads both.
     */
    public void updateData(boolean expanded, @Nullable TogetherRideDetailResp detail) {
        this.expanded = expanded;
        buildItems(detail);
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown view types fall back to an EmptyViewHolder, which onBindViewHolder leaves
        // unbound because its switch has no case for them.
        switch (viewType) {
            case DetailViewType.TYPE_HEADER:
                return new TogetherRideHeaderViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_together_ride_header));
            case DetailViewType.TYPE_INFO:
                return new TogetherRideInfoViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_together_ride_info), listener);
            case DetailViewType.TYPE_SUB_RIDE:
                return new TogetherRideSubRideViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_together_sub_ride_for_detail), listener);
            default:
                return new EmptyViewHolder(parent);
        }
    }

    /**
     * With ride list [a, null, b], the rows become HEADER, INFO(ride, a), SUB_RIDE(b): null
     * entries are skipped and the first non-null one is paired with the ride. A null detail, a
     * null ride or an empty list yields only the header.
     */
    private void buildItems(@Nullable TogetherRideDetailResp detail) {
        ArrayList<DetailItem> items = new ArrayList<>();
        items.add(new DetailItem(DetailViewType.TYPE_HEADER));
        TogetherRideEntity ride = null;

        if (detail != null) {
            ride = detail.getTogetherRide();
        }

        if (ride != null && !CollectionUtils.isEmpty(ride.getRideList())) {
            boolean firstRide = true;
            for (TogetherSubRideEntity ele : ride.getRideList()) {
                if (ele == null) {
                    continue;
                }

                // 第一个车次与行程信息一起展示
                if (firstRide) {
                    // detail is non-null here, since ride was read from it.
                    items.add(new DetailItem(DetailViewType.TYPE_INFO).setRide(detail.getTogetherRide()).setSubRide(ele));
                    firstRide = false;
                } else {
                    items.add(new DetailItem(DetailViewType.TYPE_SUB_RIDE).setSubRide(ele));
                }
            }
        }

        // The list is built in a local and swapped in at the end, so the field is replaced in one
        // assignment rather than changed row by row.
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        DetailItem item = items.get(position);
        // The casts rely on onCreateViewHolder having created the matching holder class for each
        // type.
        switch (item.getType()) {
            case DetailViewType.TYPE_INFO:
                ((TogetherRideInfoViewHolder) holder).bind(item.getRide(), item.getSubRide());
                break;
            case DetailViewType.TYPE_SUB_RIDE:
                ((TogetherRideSubRideViewHolder) holder).bind(item.getSubRide());
                break;
            case DetailViewType.TYPE_HEADER:
                ((TogetherRideHeaderViewHolder) holder).setToggleVisible(expanded);
            default:
                break;
        }
    }



    /**
     * SOURCE retention keeps the annotation out of the class file; the constants stay plain ints
     * usable as switch labels.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DetailViewType {
        int TYPE_HEADER = 0;
        int TYPE_INFO = 1;
        int TYPE_SUB_RIDE = 2;
    }

    /**
     * One row: type is fixed at construction, while ride and subRide are set through chained
     * setters that return the same instance; a header row leaves both null.
     */
    public static final class DetailItem {
        public final int type;

        // 行程信息
        public TogetherRideEntity ride;

        // 车次信息
        public TogetherSubRideEntity subRide;

        public DetailItem(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        @Nullable
        public TogetherSubRideEntity getSubRide() {
            return subRide;
        }

        @Nullable
        public TogetherRideEntity getRide() {
            return ride;
        }

        @NonNull
        public DetailItem setRide(@Nullable TogetherRideEntity ride) {
            this.ride = ride;
            return this;
        }

        @NonNull
        public DetailItem setSubRide(@Nullable TogetherSubRideEntity subRideEntity) {
            this.subRide = subRideEntity;
            return this;
        }
    }

}
