/*
 * Row holder that hosts a nested medal list. The constructor creates one MedalListAdapter per
 * holder and attaches it to a list in the binding. Each bind stores the title, swaps in the new
 * medals and redraws the whole nested list.
 */
package com.belralor.taxidriver.medal.view.viewholder;

import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.databinding.ItemMedalListBinding;
import com.belralor.taxidriver.entity.medal.TaxiDriverMedalEntity;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;
import com.belralor.taxidriver.medal.view.adapter.MedalListAdapter;

import java.util.List;

public final class MedalListViewHolder extends BaseViewHolder {

    public MedalListAdapter adapter;

    public String title;

    public MedalListViewHolder(ViewDataBinding binding) {
        super(binding);
        ItemMedalListBinding listBinding = (ItemMedalListBinding) binding;
        this.adapter = new MedalListAdapter();
        listBinding.d.setAdapter(adapter);
    }

    public void bind(String title, List<TaxiDriverMedalEntity> medals) {
        this.title = title;
        adapter.setMedals(medals);
        // A full refresh is used because the new list may differ from the old one in length as
        // well as content.
        adapter.notifyDataSetChanged();
        refreshBinding();
    }
}
