/*
 * Base for the adapter's view holders: the adapter stores the item with setData, then calls bind,
 * and calls initViews once after view binding. getEmptyViewHolderClass returns null here; holder
 * types with an empty state declare their own static version.
 */
package com.belralor.taxidriver.app.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler ViewHolder基类
 *
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public T data;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void initViews() {
    }

    public abstract void bind(Context context, T t, int index);

    public void onViewAttached() {
    }

    public void onViewDetached() {
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public static Class getEmptyViewHolderClass() {
        return null;
    }
}
