/*
 * Supplies a wheel picker with consecutive integers from min to max, each shown as its number plus
 * a fixed suffix; setMax changes the upper bound and notifies the wheel.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.spinnerwheel.AbstractWheelTextAdapter;

/**
 * 日期选择器的Adapter类
 */
public class DateWheelAdapter extends AbstractWheelTextAdapter{
    private int min;
    private int max;
    private String stringAppend = "";

    /**
     * Constructor
     * @param context the current context
     */
    public DateWheelAdapter(Context context, int min, int max, String stringAppend) {
        super(context, R.layout.wheel_item_hour_min, R.id.txt_wheel_val);
        this.min = min;
        this.max = max;
        this.stringAppend = stringAppend;
    }

    public void setMax(int max) {
        this.max = max;
        // Signals that the items changed, since getItemsCount depends on max.
        notifyDataInvalidatedEvent();
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        return super.getItem(index, cachedView, parent);
    }

    @Override
    public int getItemsCount() {
        // Both ends are included: min 1 and max 31 give 31 items.
        return (max-min+1);
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Index 0 maps to min: with min 1 and suffix "h", index 4 shows "5h".
        return (index+min)+stringAppend;
    }
}
