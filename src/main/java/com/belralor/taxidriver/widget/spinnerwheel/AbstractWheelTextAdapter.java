/*
 * Supplies the wheel with text item views and tracks them for recolouring. getItem range-checks
 * the index, creates a view when none is given to reuse, fills it from the subclass's getItemText
 * and records its TextView under the index in shownTexts. resetColor repaints every recorded
 * TextView, and findTextView returns one by index. Observers added by registerDataSetObserver are
 * called by the two notify methods, which subclasses call after changing their data. Colour and
 * size setters apply to views styled after the call, while resetColor always uses the current
 * colours.
 */
package com.belralor.taxidriver.widget.spinnerwheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose items are texts: each item view is inflated from {@code itemResource}
 * (a plain TextView when 0) and its text goes into the TextView {@code itemTextResource} (the
 * item view itself when 0). The current item is drawn in the selected colour, the others in the
 * normal one.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /**
     * Colours are ARGB ints; the size goes to TextView.setTextSize(float), which reads it in
     * scaled pixels (sp).
     */
    public static final int DEFAULT_TEXT_COLOR = 0xFF8A8FA5;
    public static final int DEFAULT_SELECTED_COLOR = 0xFF1C1F21;
    public static final int DEFAULT_TEXT_SIZE = 18;

    protected final Context context;
    protected final LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    protected int emptyItemResourceId;
    protected int textColor = DEFAULT_TEXT_COLOR;
    protected int selectedTextColor = DEFAULT_SELECTED_COLOR;
    protected int textSize = DEFAULT_TEXT_SIZE;
    /** Time pickers keep their items in one width; other wheels let the text set it. */
    protected boolean isTimeWidget = true;
    private final List<DataSetObserver> observers = new ArrayList<>();
    /**
     * Item index to the TextView last bound to it. Entries are never removed, so a reused view can
     * stay under its old index as well as its new one; resetColor then paints it once per key in
     * ascending order, and the highest key decides its colour.
     */
    private final SparseArray<TextView> shownTexts = new SparseArray<>();

    protected AbstractWheelTextAdapter(Context context) {
        // Resource 0 means item views are plain TextViews made in code and styled by
        // configureTextView, with their text set on the view itself.
        this(context, 0, 0);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this(context, itemResource, 0);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
    }

    /** The text of item {@code index}. */
    protected abstract CharSequence getItemText(int index);

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public void setEmptyItemResource(int emptyItemResourceId) {
        this.emptyItemResourceId = emptyItemResourceId;
    }

    public void setIsTimeWidget(boolean isTimeWidget) {
        this.isTimeWidget = isTimeWidget;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out of range gives null, e.g. index 5 when getItemsCount() is 5, or any negative index.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = createView(itemResourceId, parent);
        }
        TextView textView = getTextView(convertView, itemTextResourceId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // A null text is shown as empty, so a reused view never keeps an earlier item's text.
            textView.setText(text == null ? "" : text);
            // The test is on the resource, not on whether the view was just made, so reused
            // code-made views are restyled each time while inflated layouts keep their own
            // styling.
            if (itemResourceId == 0) {
                configureTextView(textView);
            }
            shownTexts.put(index, textView);
        }
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createView(emptyItemResourceId, parent);
        }
        // The empty item is styled and cleared only when it is a code-made TextView; an inflated
        // empty layout is returned as it is.
        if (emptyItemResourceId == 0 && convertView instanceof TextView) {
            configureTextView((TextView) convertView);
            ((TextView) convertView).setText("");
        }
        return convertView;
    }

    @Override
    public void resetColor(int currentItem) {
        // Example: keys {2, 3, 4} with currentItem 3 paint item 3 in selectedTextColor and items 2
        // and 4 in textColor.
        for (int i = 0; i < shownTexts.size(); i++) {
            shownTexts.valueAt(i).setTextColor(shownTexts.keyAt(i) == currentItem ? selectedTextColor : textColor);
        }
    }

    @Override
    public TextView findTextView(int index) {
        // Null for an index that getItem has never bound.
        return shownTexts.get(index);
    }

    protected void configureTextView(TextView view) {
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(textSize);
        view.setLines(1);
        // Time widgets keep the default background; other wheels get a transparent one.
        if (!isTimeWidget) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private TextView getTextView(View view, int textResource) {
        // With no text resource the view itself must be the TextView. Otherwise the id is looked
        // up, and a missing id or a non-TextView match gives null, so getItem returns the view
        // without setting text.
        if (textResource == 0 && view instanceof TextView) {
            return (TextView) view;
        }
        View found = textResource != 0 ? view.findViewById(textResource) : null;
        return found instanceof TextView ? (TextView) found : null;
    }

    private View createView(int resource, ViewGroup parent) {
        if (resource == 0) {
            return new TextView(context);
        }
        // attachToRoot is false: the parent supplies only the layout params and the view comes
        // back unattached.
        return inflater.inflate(resource, parent, false);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    /** The data changed: the wheel shows the items again. */
    protected void notifyDataChangedEvent() {
        // Iterating over a copy lets an observer register or unregister inside its callback
        // without a ConcurrentModificationException.
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }

    /** The data became invalid (e.g. the count changed): the wheel rebuilds its items. */
    protected void notifyDataInvalidatedEvent() {
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onInvalidated();
        }
    }
}
