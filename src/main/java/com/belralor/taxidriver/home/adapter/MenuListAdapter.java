/*
 * Shows each non-null AdEntity from a caller-supplied list as one menu row, all of a single view
 * type. The list is kept by reference and turned into rows at construction and on refresh().
 * Binding passes each row's ad together with a marker telling the holder whether it is the last
 * row.
 */
package com.belralor.taxidriver.home.adapter;

import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ItemMenuBinding;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;
import com.belralor.taxidriver.home.viewholder.EmptyViewHolder;
import com.belralor.taxidriver.home.viewholder.MenuViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_MENU = 0;

    @IntDef({
            TYPE_MENU
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface MenuItemType {
    }

    public List<MenuItem> items = Collections.emptyList();
    /**
     * Kept by reference; a caller who changes this list must call refresh() for the rows to
     * follow.
     */
    public final List<AdEntity> ads;
    public final boolean showIcons;

    public MenuListAdapter(List<AdEntity> ads, boolean showIcons) {
        this.ads = ads;
        this.showIcons = showIcons;
        buildItems();
    }

    private void buildItems() {
        List<MenuItem> list = new ArrayList<>();
        // A null or empty list becomes the immutable empty list, giving zero rows.
        if (ads != null && ads.size() > 0){
            for (AdEntity ad: ads) {
                // Null ads are dropped, so row positions can differ from indexes in ads.
                if (ad != null){
                    list.add(new MenuItem(TYPE_MENU).setAd(ad));
                }
            }
        }else {
            list = Collections.emptyList();
        }
        this.items = list;
    }

    /**
     * Rebuilds rows from the current ads list and redraws everything.
     */
    public void refresh(){
        buildItems();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {

            case TYPE_MENU:
                // The cast assumes inflateBinding returns the generated binding for
                // R.layout.item_menu.
                ItemMenuBinding binding = (ItemMenuBinding) BaseViewHolder.inflateBinding(parent, R.layout.item_menu);
                return new MenuViewHolder(binding, showIcons);

            default:
                return new EmptyViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (items.get(position).type == TYPE_MENU) {
            // Passes the row's own position except for the final row, which gets -1. With 4 rows,
            // positions 0, 1 and 2 pass themselves and position 3 passes -1.
            int isLast = position != getItemCount() - 1 ? position : -1;
            ((MenuViewHolder) holder).bind(items.get(position).ad,isLast);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }


    /**
     * A non-static inner class, so each MenuItem holds a reference to its adapter.
     */
    public class MenuItem {
        public final int type;

        public AdEntity ad;

        public MenuItem(int type) {
            this.type = type;
        }

        public MenuItem setAd(AdEntity ad) {
            this.ad = ad;
            return this;
        }
    }
}
