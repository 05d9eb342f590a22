/*
 * Lists tool entries in a RecyclerView, with an optional trailing placeholder row. rebuildItems
 * turns the ads list into tool rows and skips null entries. When addPlaceholder is set and there
 * are fewer than MAX_TOOLS tools, it adds one empty row. editable and displayCount are plain
 * fields read at each bind, so after setEditable or setDisplayCount the caller must call refresh()
 * for visible rows to change.
 */
package com.belralor.taxidriver.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ItemToolBinding;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.home.viewholder.EmptyViewHolder;
import com.belralor.taxidriver.home.viewholder.ToolEmptyViewHolder;
import com.belralor.taxidriver.home.viewholder.ToolViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ToolListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values serve both as RecyclerView view types and as ToolItem types.
     */
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_TOOL = 1;
    /**
     * Cap on tools. Once this many tools exist, no placeholder row is added, and every bind
     * compares displayCount against it.
     */
    public static final int MAX_TOOLS = 6;
    public final List<AdEntity> ads;
    public final boolean showIcon;
    public final boolean addPlaceholder;
    public List<ToolItem> items = Collections.emptyList();
    public boolean editable;
    /**
     * Count supplied by the caller. Each tool row is told whether it is still below MAX_TOOLS.
     */
    public int displayCount;

    public static final class ToolItem {
        @ToolItemTypeDef
        public int type;
        public AdEntity entity;

        public ToolItem(@ToolItemTypeDef int type) {
            this.type = type;
        }

        /**
         * Returns this so the item can be created and given its entity in one expression.
         */
        public ToolItem withEntity(AdEntity entity) {
            this.entity = entity;
            return this;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ToolItemTypeDef {
    }

    public ToolListAdapter(List<AdEntity> ads,
                           boolean showIcon,
                           boolean addPlaceholder
    ) {
        this.ads = ads;
        this.showIcon = showIcon;
        this.addPlaceholder = addPlaceholder;
        rebuildItems();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (items.get(position).type) {
            case TYPE_TOOL:
                ((ToolViewHolder) holder).bind(items.get(position).entity, editable, displayCount < MAX_TOOLS);
                break;
            case TYPE_EMPTY:
                ((ToolEmptyViewHolder) holder).bind();
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TOOL:
                ItemToolBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_tool,
                        parent,
                        false);
                // showIcon and addPlaceholder are fixed for the adapter and passed to every tool
                // holder.
                return new ToolViewHolder(binding, showIcon, addPlaceholder);
            case TYPE_EMPTY:
                ViewDataBinding emptyBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_tool_empty,
                        parent,
                        false);
                return new ToolEmptyViewHolder(emptyBinding);
        }
        return new EmptyViewHolder(parent);
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void refresh() {
        rebuildItems();
        notifyDataSetChanged();
    }

    private void rebuildItems() {
        // A null or empty ads list yields no rows at all, not even the placeholder.
        if (ads == null || ads.isEmpty()) {
            this.items = Collections.emptyList();
            return;
        }
        List<ToolItem> items = new ArrayList<>();
        if (addPlaceholder) {
            for (int i = 0; i < ads.size(); i++) {
                AdEntity entity = ads.get(i);
                if (entity != null) {
                    items.add(new ToolItem(TYPE_TOOL).withEntity(entity));
                }
            }
            // Only non-null tools are counted. For example, seven ads with two nulls give five
            // tools, which is under six, so a placeholder is added; six non-null tools get none.
            if (items.size() < MAX_TOOLS) {
                items.add(new ToolItem(TYPE_EMPTY));
            }
        } else {
            // Without a placeholder, every non-null ad becomes a row, with no MAX_TOOLS cap.
            for (AdEntity entity : ads) {
                if (entity != null) {
                    items.add(new ToolItem(TYPE_TOOL).withEntity(entity));
                }
            }
        }
        this.items = items;
    }
}
