/*
 * Wraps one inflated row view and caches its child views by id. The holder stores itself as the
 * root view's tag, which obtain reads back when the list recycles that row. Each row is therefore
 * inflated once, and each found child is looked up once.
 */
package phone.sdk.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {

    public View rootView;
    public SparseArray<View> views;

    public ViewHolder(Context context, ViewGroup parent, int layoutResId) {
        this.views = new SparseArray<>();
        // attachToRoot is false, so the parent only supplies layout parameters; the adapter
        // returns the view to the list itself.
        this.rootView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        this.rootView.setTag(this);
    }

    /**
     * 获取或复用 ViewHolder
     */
    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutResId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutResId);
        }
        // Relies on the tag set in the constructor, so convertView must be a row that this class
        // inflated.
        return (ViewHolder) convertView.getTag();
    }

    /**
     * 获取指定控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // A hit returns the cached view, and a miss searches the row once and caches the result.
        // An id that is not found is not cached, so it is searched again on each call. The cast is
        // unchecked, so a wrong target type fails with ClassCastException at the caller.
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            if (view != null) views.put(viewId, view);
        }
        return (T) view;
    }

    public View getRootView() {
        return rootView;
    }

}
