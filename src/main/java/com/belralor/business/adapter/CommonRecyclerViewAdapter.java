/*
 * A RecyclerView adapter that draws any list of items through data binding. Each item's
 * getLayout() value is used as its view type, so onCreateViewHolder gets a layout resource to
 * inflate. onBindViewHolder passes the item to the holder, which runs the item's manual hook, sets
 * the item as the binding variable named by getVariableId(), and applies the bindings. The adapter
 * keeps the caller's list by reference, and setItems swaps it out and redraws every row.
 */
package com.belralor.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CommonRecyclerViewAdapter extends RecyclerView.Adapter<CommonRecyclerViewAdapter.BindingViewHolder> {
    
    public List<? extends ListItem> items;
    
    public Context context;
    
    public CommonRecyclerViewAdapter(List<? extends ListItem> items, Context context) {
        this.items = items;
        this.context = context;
    }
    
    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }
    
    
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter shows nothing instead of failing.
        return items != null ? items.size() : 0;
    }
    
    @Override
    public int getItemViewType(int position) {
        // The layout resource id serves as the view type, so items that share a layout also share
        // recycled holders.
        return items != null ? items.get(position).getLayout() : 0;
    }
    
    public void setItems(List<? extends ListItem> items) {
        this.items = items;
        // Every visible row is rebound with no diffing, so any change to the list needs this call
        // or a notify call of its own.
        notifyDataSetChanged();
    }
    
    /**
     * The name the list screens use for setItems.
     */
    public void setData(List<? extends ListItem> items) {
        setItems(items);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BindingViewHolder.inflate(parent, viewType);
    }
    
    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        
        public final ViewDataBinding binding;
        
        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        
        public static BindingViewHolder inflate(ViewGroup parent, int layoutResId) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView attaches the row itself, and parent still
            // supplies the layout params.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutResId, parent, false);
            return new BindingViewHolder(binding);
        }
        
        public void bind(ListItem listItem) {
            // The manual hook runs before the variable is set, and executePendingBindings applies
            // the binding expressions now rather than on the next frame.
            listItem.updateViewHolderManual(binding);
            binding.setVariable(listItem.getVariableId(), listItem);
            binding.executePendingBindings();
        }
    }
    
    public abstract static class WeightedItem implements Comparable<WeightedItem>, ListItem {
        
        public int weight;
        
        /**
         * The order is descending, so sorting puts the heaviest first: weight 5 against 2 returns
         * -1, and 5 sorts ahead.
         */
        @Override
        public int compareTo(WeightedItem o) {
            if (weight > o.weight) {
                return -1;
            }
            if (weight < o.weight) {
                return 1;
            }
            return 0;
        }
        
        @Override
        public void updateViewHolderManual(ViewDataBinding binding) {
            //update not binding viewHolder
        }
    }
    
    /** A list item with no manual binding step: only its layout and binding variable. */
    public abstract static class Item implements ListItem {

        @Override
        public void updateViewHolderManual(ViewDataBinding binding) {
        }
    }

    /**
     * layoutResId must be a data-binding layout whose binding variable is the id returned by
     * getVariableId().
     */
    public interface ListItem {
        
        int getVariableId();
        
        int getLayout();
        
        void updateViewHolderManual(ViewDataBinding binding);
    }
}
