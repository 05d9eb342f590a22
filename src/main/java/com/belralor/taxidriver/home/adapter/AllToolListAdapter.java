/*
 * Builds a list with at most two rows, a title row and one row that holds a whole tool grid, from
 * one of two entity lists chosen once by isToolMode. Tool mode uses toolEntities with TYPE_HEADER
 * and TYPE_TOOL, and the other mode uses otherEntities with TYPE_OTHER_HEADER and TYPE_OTHER_TOOL.
 * The items list of ToolItem entries drives getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder. editMode is read only at bind time, so a change shows after refresh, which
 * rebuilds items and notifies the whole list.
 */
package com.belralor.taxidriver.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.ItemToolsBinding;
import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.home.viewholder.EmptyViewHolder;
import com.belralor.taxidriver.home.viewholder.ToolTitleViewHolder;
import com.belralor.taxidriver.home.viewholder.ToolsViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AllToolListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<AdEntity> toolEntities;
    public final List<AdEntity> otherEntities;
    public final boolean isToolMode;
    public boolean editMode;

    /**
     * Starts empty so the adapter reports zero rows until rebuildItems runs, which the constructor
     * does.
     */
    public List<ToolItem> items = Collections.emptyList();

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_TOOL = 1;
    public static final int TYPE_OTHER_HEADER = 2;
    public static final int TYPE_OTHER_TOOL = 3;

    /**
     * Lets onCreateViewHolder declare that its viewType is one of the four row types.
     */
    @IntDef({TYPE_HEADER, TYPE_OTHER_HEADER,TYPE_TOOL,TYPE_OTHER_TOOL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }

    public AllToolListAdapter(boolean isToolMode, List<AdEntity> toolEntities, List<AdEntity> otherEntities) {
        this.isToolMode = isToolMode;
        this.toolEntities = toolEntities;
        this.otherEntities = otherEntities;
        rebuildItems();
    }

    /**
     * 获取有效item个数
     */
    private int countValidEntities() {
        int count = 0;
        if (null != toolEntities && !toolEntities.isEmpty()) {
            for (AdEntity entity : toolEntities) {
                if (null != entity) {
                    count++;
                }
            }
        }
        return count;
    }


    private void rebuildItems() {
        if (isToolMode) {
            // A null or empty source list yields no rows at all, not even the title row.
            if (null == toolEntities || toolEntities.isEmpty()) {
                items = Collections.emptyList();
                return;
            }
            final List<ToolItem> built = new ArrayList<>();
            if (!toolEntities.isEmpty()) {
                built.add(new ToolItem(TYPE_HEADER));
                built.add(new ToolItem(TYPE_TOOL));
            }
            items = built;
        } else {
            if (null == otherEntities || otherEntities.isEmpty()) {
                items = Collections.emptyList();
                return;
            }
            final List<ToolItem> built = new ArrayList<>();
            if (!otherEntities.isEmpty()) {
                built.add(new ToolItem(TYPE_OTHER_HEADER));
                // The other-mode grid row carries a count from countValidEntities, while the
                // TYPE_TOOL row keeps the default count of 0.
                built.add(new ToolItem(TYPE_OTHER_TOOL).setCount(countValidEntities()));
            }
            items = built;
        }
    }

    /**
     * Only stores the flag without notifying, so visible rows keep their old state until they are
     * bound again, for example after refresh.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below hold because onCreateViewHolder builds a ToolTitleViewHolder for both
        // title types and a ToolsViewHolder for both grid types.
        ToolItem toolItem = items.get(position);
        switch (toolItem.viewType) {
            case TYPE_HEADER:
            case TYPE_OTHER_HEADER:
                ((ToolTitleViewHolder) holder).bind();
                break;
            case TYPE_OTHER_TOOL:
            case TYPE_TOOL:
                ((ToolsViewHolder) holder).bind(editMode, toolItem.count);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @ViewType int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
            case TYPE_OTHER_HEADER:
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_tool_title, parent, false);
                // The flag passed to the title holder is true only for the tool-mode title.
                return new ToolTitleViewHolder(binding, TYPE_HEADER == viewType);
            case TYPE_TOOL:
            case TYPE_OTHER_TOOL:
                ItemToolsBinding itemToolsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_tools, parent, false);
                // The grid holder gets false, a flag that is true only for TYPE_TOOL, and the
                // entity list that matches the row type.
                return new ToolsViewHolder(itemToolsBinding, false, TYPE_TOOL == viewType, TYPE_TOOL == viewType ? toolEntities : otherEntities);
        }
        // Any view type outside the four constants falls through to an EmptyViewHolder.
        return new EmptyViewHolder(parent);
    }


    public void refresh() {
        rebuildItems();
        notifyDataSetChanged();
    }

    /**
     * Describes one row by its view type and, for grid rows, a count; setCount returns the item so
     * it can be chained after the constructor.
     */
    public final static class ToolItem {
        public int count;
        public int viewType;

        public ToolItem(int viewType) {
            this.viewType = viewType;
        }

        public ToolItem setCount(int count) {
            this.count = count;
            return this;
        }
    }
}
