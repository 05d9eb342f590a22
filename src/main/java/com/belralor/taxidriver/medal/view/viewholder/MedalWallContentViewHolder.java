/*
 * Row holder that hosts a nested MedalContentAdapter, created once in the constructor and attached
 * to a list in the binding. bind hands the adapter the whole MedalInfoResp and asks it to refresh,
 * leaving all per-medal layout to that adapter.
 */
package com.belralor.taxidriver.medal.view.viewholder;

import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.databinding.ItemMedalWallContentBinding;
import com.belralor.taxidriver.entity.medal.MedalInfoResp;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;
import com.belralor.taxidriver.medal.view.adapter.MedalContentAdapter;

public final class MedalWallContentViewHolder extends BaseViewHolder {

    public MedalContentAdapter adapter;

    public MedalWallContentViewHolder(ViewDataBinding binding) {
        super(binding);

        ItemMedalWallContentBinding contentBinding = (ItemMedalWallContentBinding) binding;
        this.adapter = new MedalContentAdapter();
        contentBinding.e.setAdapter(adapter);
    }

    public void bind(MedalInfoResp medalInfo) {
        adapter.setInfo(medalInfo);
        adapter.refresh();
    }
}
