package com.belralor.taxidriver.widget.spinnerwheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter interface. The wheel adapter provides data for items and
 * views (which represent wheel items)
 */
public interface WheelViewAdapter {
    /**
     * Register an observer that is called when changes happen to the data used
     * by this adapter.
     *
     * @param observer the object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}.
     *
     * @param observer the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);

    /**
     * Get a View that displays the data at the specified position in the data
     * set.
     *
     * @param index the item index
     * @param cachedView a old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the view
     */
    View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * Gets the count of items
     *
     * @return the count of items
     */
    int getItemsCount();

    /**
     * Get a View that displays an empty wheel item placed before the first
     * ({@link #getItem(int, View, ViewGroup)} and after the last (
     * {@link #getItem(int, View, ViewGroup)} the first item
     *
     * @param cachedView a old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the view
     */
    View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * Reset the TextView color when being reused
     * @param currentItem Currently displayed item
     */
    void resetColor(int currentItem);

    /**
     * Finds the TextView of the item at the given index
     */
    TextView findTextView(int index);

}
