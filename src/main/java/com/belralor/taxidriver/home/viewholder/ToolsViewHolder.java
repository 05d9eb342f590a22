/*
 * Hosts a nested tool list inside one row of an outer list. Both constructors set up the inner
 * RecyclerView the same way and differ only in binding type and adapter flags. The home-page form
 * always passes true for addEnabled and false for showEmpty. bind pushes edit mode and display
 * count to the adapter, refreshes it, and then rebinds this holder to layout variable 10.
 */
package com.belralor.taxidriver.home.viewholder;

import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ItemHomePageToolsBinding;
import com.belralor.taxidriver.databinding.ItemToolsBinding;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.home.adapter.ToolListAdapter;
import com.belralor.taxidriver.home.widget.HorizontalDividerItemDecoration;

import app.util3.DensityUtils;

import java.util.List;

public final class ToolsViewHolder extends BaseViewHolder{

    public final ToolListAdapter adapter;

    public ToolsViewHolder(@NonNull ItemToolsBinding itemBinding, boolean addEnabled, boolean showEmpty, List<AdEntity> tools) {
        super(itemBinding);
        RecyclerView recyclerView = itemBinding.recyclerView;
        // With nested scrolling off, the inner list does not take scroll gestures from the outer
        // one.
        recyclerView.setNestedScrollingEnabled(false);
        addDivider(recyclerView);
        adapter = new ToolListAdapter(tools, addEnabled, showEmpty);
        recyclerView.setAdapter(adapter);
    }

    public ToolsViewHolder(ViewDataBinding itemBinding, List<AdEntity> tools) {
        super(itemBinding);
        // The binding must be an ItemHomePageToolsBinding or this cast throws ClassCastException.
        RecyclerView recyclerView = ((ItemHomePageToolsBinding) itemBinding).recyclerView;
        recyclerView.setNestedScrollingEnabled(false);
        addDivider(recyclerView);
        adapter = new ToolListAdapter(tools, true, false);
        recyclerView.setAdapter(adapter);
    }

    private void addDivider(RecyclerView recyclerView) {
        // The divider height is 0.5dp converted to pixels and truncated by the int cast. At
        // density 3.0 that gives 1.5px, stored as 1.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, DensityUtils.getDisplayMetrics(recyclerView.getContext())),
                ResourcesCompat.getColor(recyclerView.getResources(), R.color.color_ced5dc, null)));
    }

    public void reset() {
        // Turns editing off and sets the display count to 0 through the same path as bind.
        bind(false, 0);
    }

    public void bind(boolean show, int count) {
        adapter.setEditable(show);
        adapter.setDisplayCount(count);
        adapter.refresh();
        binding.setVariable(10, this);
        binding.executePendingBindings();
    }
}
