/*
 * Connects the date picker's listener interface to RideCompletedListFragment. A chosen date is
 * passed straight to the fragment, and a cancel registers this same callback again through
 * DatePickerListeners.attachListener.
 */
package app.home.ridecompleted;

import com.belralor.taxidriver.home.fragment.RideCompletedListFragment;

import app.ui.widget.DatePickerDialog;
import app.ui.widget.DatePickerListeners;

/**
 * 日期选择回调
 */
public final class RideCompletedCallback implements DatePickerDialog.OnDateSelectedListener {

    private final RideCompletedListFragment fragment;

    public RideCompletedCallback(RideCompletedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        DatePickerListeners.attachListener(this);
    }

    /**
     * 日期选择完成回调
     */
    @Override
    public void onDateSelected(int year, int month, int day) {
        fragment.onDateSelected(year, month, day);
    }
}
