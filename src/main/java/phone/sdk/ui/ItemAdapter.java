/*
 * Abstract list adapter that holds a data list and one row layout and leaves only the binding to
 * subclasses. getView gets a ViewHolder from ViewHolder.obtain, which inflates a new row or reuses
 * a recycled one. It then calls bindView with that holder, the position and the item.
 */
package phone.sdk.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ItemAdapter<T> extends BaseAdapter {

    public Context context;
    public List<T> items;
    public int layoutResId;

    public ItemAdapter(Context context, List<T> items, int layoutResId) {
        this.context = context;
        this.items = items;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list never asks for an item from it.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(context, convertView, parent, layoutResId);
        bindView(holder, position, getItem(position));
        return holder.getRootView();
    }

    /**
     * 子类实现：绑定数据到视图
     */
    public abstract void bindView(ViewHolder holder, int position, T item);
}
