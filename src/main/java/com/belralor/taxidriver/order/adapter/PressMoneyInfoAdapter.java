/*
 * Shows progress entries in a list, telling each row's holder whether a row exists above it and
 * below it. setItems keeps the caller's list and refreshes every row; a null list shows nothing.
 */
package com.belralor.taxidriver.order.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.PressMoneyProgressEntity;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;
import com.belralor.taxidriver.order.viewholder.PressMoneyInfoViewHolder;

import java.util.List;

public class PressMoneyInfoAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    @Nullable
    public List<PressMoneyProgressEntity> items;


    public void setItems(@Nullable List<PressMoneyProgressEntity> items) {
        // The caller's list object is kept as is, so later changes to it show only after another
        // notify.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PressMoneyInfoViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_press_money_progress));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (items == null) {
            return;
        }
        PressMoneyProgressEntity entity = items.get(position);
        // With three items, position 0 gets hasUpper false and hasLower true, and position 2 gets
        // hasUpper true and hasLower false. A single item gets both false.
        boolean hasUpper = position != 0;
        boolean hasLower = getItemCount() <= 0 || position != (getItemCount() - 1);
        ((PressMoneyInfoViewHolder) holder).bindProgress(entity, hasUpper, hasLower);
    }
}
