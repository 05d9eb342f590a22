/*
 * Shows pickup sites and marks one as selected. updateSites stores the list, a selected index and
 * an optional selected site, then redraws every row. Each bind passes the holder the site, its
 * position, the stored index, the total count and a selected flag. Holders report choices through
 * SiteSelectListener, which may be null.
 */
package com.belralor.taxidriver.carsharing.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideSiteEntity;
import com.belralor.taxidriver.carsharing.view.viewholder.CarSharingWaitingPickSiteViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class CarSharingWaitingPickSiteListAdapter
        extends RecyclerView.Adapter<CarSharingWaitingPickSiteViewHolder> {

    public static final int DEFAULT_VISIBLE_COUNT = 3;

    /**
     * May be null and is passed to each holder as given.
     */
    public final SiteSelectListener listener;

    /**
     * Owned by the adapter and refilled by updateSites.
     */
    public final List<TogetherRideSiteEntity> sites;
    /**
     * Passed unchanged to every holder. The selected flag in onBindViewHolder does not use it.
     */
    public int selectedIndex;
    /**
     * Matched against list entries by reference, not equals, so an equal but separate object marks
     * nothing as selected.
     */
    @Nullable
    public TogetherRideSiteEntity selectedSite;

    public CarSharingWaitingPickSiteListAdapter(@Nullable SiteSelectListener listener) {
        this.listener = listener;
        sites = new ArrayList<>();
    }

    /**
     * Replaces all three pieces of state together before refreshing, so rows never mix an old list
     * with a new selection.
     */
    public void updateSites(int selectedIndex,
                            List<TogetherRideSiteEntity> sites,
                            @Nullable TogetherRideSiteEntity selectedSite) {
        this.selectedIndex = selectedIndex;
        this.selectedSite = selectedSite;
        this.sites.clear();
        this.sites.addAll(sites);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sites.size();
    }

    @NonNull
    @Override
    public CarSharingWaitingPickSiteViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        return new CarSharingWaitingPickSiteViewHolder(listener,
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_car_sharing_ride_site, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CarSharingWaitingPickSiteViewHolder holder, int position) {
        TogetherRideSiteEntity site = sites.get(position);
        int selectedIndex = this.selectedIndex;

        // The total count lets each holder tell where it sits, for example whether it is the final
        // site.
        int itemCount = getItemCount();
        TogetherRideSiteEntity selectedSite = this.selectedSite;
        // Without a chosen site the first one counts as selected
        boolean selected = selectedSite == null ? (position == 0) : (site == selectedSite);

        holder.bind(site, position, selectedIndex, itemCount, selected);
    }

    /**
     * Receives the chosen site, which may be null.
     */
    public interface SiteSelectListener {
        void onSiteSelected(@Nullable TogetherRideSiteEntity siteEntity);
    }

}
