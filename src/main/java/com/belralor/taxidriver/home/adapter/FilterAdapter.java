/*
 * Shows a list of strings in a RecyclerView, one row per string, each inflated from item_stroke
 * with a text view and a selection icon. Binding compares each string with selectedItem to show or
 * hide that row's icon. A click on a row first shows its icon, then passes the holder and position
 * through dispatchItemClick to the listener registered with setOnItemClickListener.
 */
package com.belralor.taxidriver.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ItemViewHolder> {
      public int selectedPosition;
      public List<String> items = new ArrayList<>();
      public String selectedItem;
      public LayoutInflater inflater;
      public Context context;

    /**
     * The list is stored as passed, not copied, so later changes to it are seen by getItemCount
     * and binding once the adapter is notified.
     */
    public FilterAdapter(List<String> items, String selectedItem, Context context) {
        this.items = items;
        this.selectedItem = selectedItem;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
         void onItemClick(ItemViewHolder holder, int position);
    }

    /**
     * setOnItemClickListener must have been called first; with no listener set, this call throws
     * NullPointerException.
     */
    public void dispatchItemClick( ItemViewHolder holder, int position) {
        itemClickListener.onItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // equals is called on the item, so items must not contain null. The icon is shown for the
        // selected item and hidden for every other row.
        if( items.get(position).equals(selectedItem)) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            // Holders are reused, so this branch clears an icon left visible by an earlier
            // binding; INVISIBLE keeps the icon's space in the layout.
            holder.selectedIcon.setVisibility(View.INVISIBLE);
        }
        holder.contentView.setText(items.get(position));

    	ItemViewHolder.getItemLayout(holder).setOnClickListener(new View.OnClickListener() {

			@Override
            public void onClick(View v) {
                // The icon is shown before the listener runs, and position is the value captured
                // when this row was bound.
                holder.selectedIcon.setVisibility(View.VISIBLE);
                dispatchItemClick( holder, position);
            }
        });
    }



    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false so RecyclerView adds the view itself, while parent still supplies
      // the layout params.
      View v = inflater.inflate(R.layout.item_stroke, parent, false);
      ItemViewHolder vh = new ItemViewHolder(v);
    	  
      return vh;
    
    }
    
    /**
     * item布局
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public TextView contentView;
        public ImageView selectedIcon;

		public ItemViewHolder(View itemView)  {
            super(itemView);
            // These IDs must exist in item_stroke, or findViewById returns null and later use of
            // the field fails.
            itemLayout = itemView.findViewById(R.id.rl_item);
            contentView = itemView.findViewById(R.id.tv_content);
            selectedIcon = itemView.findViewById(R.id.iv_select);
        }
        
        public static RelativeLayout getItemLayout(ItemViewHolder holder){
        	return holder.itemLayout;
        }
    }
    
}
