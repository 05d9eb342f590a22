/*
 * Hosts the full menu grid as a nested RecyclerView row. The constructor builds a MenuListAdapter
 * over the given ad list once. refresh asks the adapter to update and then re-evaluates this row's
 * own binding.
 */
package com.belralor.taxidriver.home.viewholder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.databinding.ItemMenusBinding;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.home.adapter.MenuListAdapter;

import java.util.List;

public final class MenusViewHolder extends BaseViewHolder {

    public final boolean compact;
    public final MenuListAdapter adapter;

    public MenusViewHolder(ViewDataBinding binding, List<AdEntity> adEntityList, boolean compact) {
        super(binding);
        final ItemMenusBinding itemBinding = (ItemMenusBinding) binding;
        this.compact = compact;
        RecyclerView menuList = itemBinding.menuList;
        // Nested scrolling is off so the inner grid does not scroll on its own inside the outer
        // home page list.
        menuList.setNestedScrollingEnabled(false);
        adapter = new MenuListAdapter(adEntityList, compact);
        menuList.setAdapter(adapter);

    }

    public void refresh() {
        adapter.refresh();
        refreshBinding();
    }

    public boolean isCompact() {
        return compact;
    }
}
