/*
 * Turns a list into RecyclerView rows, building each holder by reflection from a holder class with
 * a public constructor taking a View and a LayoutId annotation that names the layout to inflate.
 * When the list is empty and the empty view is enabled, it reports one row of TYPE_EMPTY. That
 * row's holder class comes from a static getEmptyViewHolderClass on the holder class. Binding
 * hands each holder its item, index and the context captured at creation, and wires the optional
 * click listeners. The mutation helpers edit the list in place and post matching notifications,
 * swapping the placeholder row rather than inserting or removing around it.
 */
package com.belralor.taxidriver.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util3.DebugLog;
import core.modules.taxi.base.annotation.LayoutId;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Recycler Adapter基类
 *
 */
public class BaseRecycleAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_NORMAL = 1;

    /**
     * Overwritten on each holder creation with the layout of the type being built.
     */
    public int layoutRes;
    public int viewType;
    public boolean showEmptyView;

    /**
     * Taken from the first parent seen in onCreateViewHolder, which runs before any bind.
     */
    public Context context;
    /**
     * Held by reference, not copied; getItemCount, bind and most mutators need it non-null, and
     * only getData and addItem handle null.
     */
    public List<T> data;
    public Class<VH> viewHolderClass;

    public OnItemClickListener<T> itemClickListener;
    public OnItemLongClickListener<T> itemLongClickListener;

    public BaseRecycleAdapter(List<T> data) {
        this.data = data;
    }

    public BaseRecycleAdapter(List<T> data, Class<VH> clazz) {
        this.data = data;
        viewHolderClass = clazz;
        // Throws if clazz lacks LayoutId.
        layoutRes = clazz.getAnnotation(LayoutId.class).value();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // On the placeholder row the list is empty, so the holder is bound with a null item.
        T t = (data.size() == 0) ? null : data.get(position);
        holder.setData(t);
        holder.bind(context, t, position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is fixed when the row is bound, so rows that shift must be
                    // rebound to report the right index; removeItem does this.
                    itemClickListener.onItemClick(t, holder, position);
                }
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemLongClickListener.onItemLongClick(t, holder, position);
                    // Returning true marks the long press handled, so no plain click follows it.
                    return true;
                }
            });
        }
    }

    public void setData(List<T> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list with showEmptyView gives one placeholder row; an empty list without it
        // gives none.
        if (data.size() == 0) {
            if (showEmptyView) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return data.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        viewType = (data.size() == 0) ? TYPE_EMPTY : TYPE_NORMAL;
        return viewType;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        BaseViewHolder viewHolder = null;
        try {
            Constructor constructor;
            if (viewType == TYPE_EMPTY) {
                // The static getEmptyViewHolderClass is called with no receiver. The class it
                // returns needs a public (View) constructor and LayoutId.
                Method method = viewHolderClass.getMethod("getEmptyViewHolderClass");
                Class<BaseViewHolder> clazz = (Class<BaseViewHolder>) method.invoke(null);
                constructor = clazz.getConstructor(View.class);
                constructor.setAccessible(true);
                layoutRes = clazz.getAnnotation(LayoutId.class).value();
            } else {
                constructor = viewHolderClass.getConstructor(View.class);
                layoutRes = viewHolderClass.getAnnotation(LayoutId.class).value();
            }
            // Inflated with the parent for layout parameters but not attached, as RecyclerView
            // attaches rows itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            viewHolder = (BaseViewHolder) constructor.newInstance(itemView);
            // ButterKnife fills the holder's annotated view fields from itemView before initViews
            // runs.
            ButterKnife.bind(viewHolder, itemView);
            viewHolder.initViews();
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logCallerError("反射失败");
        }
        return (VH)viewHolder;
    }

    public void removeItem(int position) {
        if(position < data.size() ){
            data.remove(position);
            // When the last item goes and the placeholder is on, the row count stays at 1, so row
            // 0 is changed rather than removed.
            if (data.size() == 0 && showEmptyView) {
                notifyItemChanged(0);
            } else {
                notifyItemRemoved(position);
            }
            // Rows after the removed one are rebound so their click listeners get their new
            // positions: removing index 1 from [a, b, c] posts removed(1), then changed(1) for c.
            for(int i = position; i < data.size(); i ++){
                notifyItemChanged(i);
            }
        }
    }

    public void setEmptyViewEnabled(boolean enabled) {
        // Only the flag is set; no notification is posted here.
        showEmptyView = enabled;
    }

    public List<T> getData() {
        return (data != null) ? data : new ArrayList<>(0);
    }

    public void addItem(T t) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(t);
        // The first item replaces the placeholder, so the count stays 1 and row 0 changes.
        if (data.size() == 1 && showEmptyView) {
            notifyItemChanged(0);
        } else {
            notifyItemInserted(data.size() - 1);
        }
    }

    public void addItems(List<T> list) {
        int start = data.size();
        data.addAll(list);
        int end = data.size();
        // Adding three items to an empty list with the placeholder on posts changed(0),
        // inserted(1) and inserted(2); index 0 is reached only when the list started empty.
        for (int i = start; i < end; i ++) {
            if (i == 0 && showEmptyView) {
                notifyItemChanged(i);
            } else {
                notifyItemInserted(i);
            }
        }
    }

    public T getItem(int position) {
        return (position < 0 || position >= data.size()) ? null : data.get(position);
    }

    public void setItem(T t, int position) {
        data.set(position, t);
        notifyItemChanged(position);
    }

    public void replaceItems(int start, List<T> list) {
        // Both bounds are checked before any write, so a range that overruns the list changes
        // nothing.
        int end = start + list.size();
        if (start < 0 || end > data.size()) {
            return; //超出现有数据范围则不作处理
        }
        for (int i = start; i < end; i ++) {
            data.set(i, list.get(i - start));
        }
        notifyItemRangeChanged(start, list.size());
    }

    public void clear() {
        // The list is cleared in place, which also empties any list the caller shares with this
        // adapter.
        data.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T t, BaseViewHolder holder, int index);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(T t, BaseViewHolder holder, int index);
    }
}
