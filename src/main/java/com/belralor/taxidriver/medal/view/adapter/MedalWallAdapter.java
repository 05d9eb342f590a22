/*
 * Lays out the medal wall as a title row, an optional content row and a tips row. setInfo stores
 * the response and precomputes an empty flag from MedalWallViewModel.filterMedals. refresh
 * rebuilds the rows and notifies, so setInfo must come first for new data to show. The title
 * holder receives the empty flag, the content holder the whole response, and the tips holder a
 * setUnderline call.
 */
package com.belralor.taxidriver.medal.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.medal.MedalInfoResp;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;
import com.belralor.taxidriver.home.viewholder.EmptyViewHolder;
import com.belralor.taxidriver.medal.view.viewholder.MedalWallContentViewHolder;
import com.belralor.taxidriver.medal.view.viewholder.MedalWallTipsViewHolder;
import com.belralor.taxidriver.medal.view.viewholder.MedalWallTitleViewHolder;
import com.belralor.taxidriver.medal.viewmodel.MedalWallViewModel;

import app.ad.util.CollectionUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MedalWallAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View Type
     */

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_TIPS = 2;

    @IntDef({TYPE_TITLE, TYPE_CONTENT, TYPE_TIPS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MedalWallViewType {
    }

    /**
     * Check empty
     */

    private boolean computeEmpty() {
        // True when filterMedals, called with false on the current response, returns no medals;
        // the title row gets this value through setSelectedState.
        return MedalWallViewModel.filterMedals(info, false).size() == 0;
    }

    /**
     * Stays false until the first setInfo.
     */
    private boolean empty;

    /**
     * Update Info
     */

    @Nullable
    private MedalInfoResp info;

    /**
     * Updates state only; the rows change after refresh.
     */
    public void setInfo(@Nullable MedalInfoResp info) {
        this.info = info;
        this.empty = computeEmpty();
    }

    /**
     * View Items
     */
    private final class MedalWallItem {
        @MedalWallViewType
        int type;

        MedalWallItem(@MedalWallViewType int type) {
            this.type = type;
        }
    }

    /**
     * Empty until the first refresh, so the wall shows no rows before data arrives.
     */
    private List<MedalWallItem> items = Collections.emptyList();

    private void buildItems() {
        List<MedalWallItem> items = new ArrayList<>();
        // Title and tips rows are always present, and the content row is added only when the
        // response's data is non-empty. For example, a null response gives [TITLE, TIPS] with tips
        // at position 1, while a response with data gives three rows.
        items.add(new MedalWallItem(TYPE_TITLE));
        if (info != null && !CollectionUtils.isEmpty(info.getData())) {
            items.add(new MedalWallItem(TYPE_CONTENT));
        }
        items.add(new MedalWallItem(TYPE_TIPS));
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                return new MedalWallTitleViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_medal_wall_title));

            case TYPE_CONTENT:
                return new MedalWallContentViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_medal_wall_content));

            case TYPE_TIPS:
                return new MedalWallTipsViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_medal_wall_tips));


            default:
                // Unknown types get an empty holder, which onBindViewHolder leaves unbound.
                return new EmptyViewHolder(parent);
        }
    }

    public void refresh() {
        buildItems();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Each cast matches the holder created for the same type in onCreateViewHolder.
        switch (items.get(position).type) {
            case TYPE_TITLE:
                ((MedalWallTitleViewHolder) holder).setSelectedState(empty);
                break;

            case TYPE_CONTENT:
                ((MedalWallContentViewHolder) holder).bind(info);
                break;

            case TYPE_TIPS:
                ((MedalWallTipsViewHolder) holder).setUnderline();
                break;
        }
    }
}
