/*
 * Shows each non-null AdEntity from a caller-supplied list as one row in the top menu, all of a
 * single view type. It matches the plain menu adapter in building rows at construction and on
 * refresh(). It differs in handing the holder a compact flag at creation and binding only the ad,
 * with no last-row marker.
 */
package com.belralor.taxidriver.home.adapter;

import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ItemMenuTopBinding;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;
import com.belralor.taxidriver.home.viewholder.EmptyViewHolder;
import com.belralor.taxidriver.home.viewholder.MenuViewHolderTop;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MenuListAdapterTop extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_MENU_TOP = 0;

    @IntDef({
            TYPE_MENU_TOP
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface MenuTopItemType {
    }

    public List<MenuTopItem> items = Collections.emptyList();
    /**
     * Kept by reference; changes to this list appear only after refresh().
     */
    public final List<AdEntity> ads;
    public final boolean showIcons;
    /**
     * Fixed at construction and given to every holder created, so switching layouts needs a new
     * adapter.
     */
    public final boolean compact;

    public MenuListAdapterTop(List<AdEntity> ads, boolean showIcons, boolean compact) {
        this.ads = ads;
        this.showIcons = showIcons;
        this.compact = compact;
        buildItems();
    }

    private void buildItems() {
        List<MenuTopItem> list = new ArrayList<>();
        // A null or empty list yields the immutable empty list and zero rows; null ads inside are
        // skipped.
        if (ads != null && ads.size() > 0){
            for (AdEntity ad: ads) {
                if (ad != null){
                    list.add(new MenuTopItem(TYPE_MENU_TOP).setAd(ad));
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

            case TYPE_MENU_TOP:
                // The cast assumes inflateBinding returns the generated binding for
                // R.layout.item_menu_top.
                ItemMenuTopBinding binding = (ItemMenuTopBinding) BaseViewHolder.inflateBinding(parent, R.layout.item_menu_top);
                return new MenuViewHolderTop(binding, showIcons, compact);

            default:
                return new EmptyViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only the ad is bound; unlike MenuListAdapter, the holder gets no last-row marker.
        if (items.get(position).type == TYPE_MENU_TOP) {
            ((MenuViewHolderTop) holder).bind(items.get(position).ad);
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
     * A non-static inner class, so each MenuTopItem holds a reference to its adapter.
     */
    public class MenuTopItem {
        public final int type;

        public AdEntity ad;

        public MenuTopItem(int type) {
            this.type = type;
        }

        public MenuTopItem setAd(AdEntity ad) {
            this.ad = ad;
            return this;
        }
    }
}
