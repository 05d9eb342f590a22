/*
 * Lists medals in a RecyclerView, creating each MedalViewHolder with whatever compact flag is set
 * at that moment. Neither setter notifies the adapter, so callers must trigger a redraw after
 * setMedals. setCompact only affects holders created after it is called.
 */
package com.belralor.taxidriver.medal.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.medal.TaxiDriverMedalEntity;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;
import com.belralor.taxidriver.medal.view.viewholder.MedalViewHolder;

import java.util.List;

public final class MedalListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private boolean compact;

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    private List<TaxiDriverMedalEntity> medals;

    public void setMedals(List<TaxiDriverMedalEntity> medals) {
        this.medals = medals;
    }

    @Override
    public int getItemCount() {
        // A null medal list counts as empty.
        return medals != null ? medals.size() : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MedalViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_medal), compact);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ((MedalViewHolder) holder).bind(medals.get(position));
    }
}
