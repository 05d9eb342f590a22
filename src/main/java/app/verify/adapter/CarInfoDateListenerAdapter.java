/*
 * Adapts the date picker listener to the car info screen's handler. A picked year, month and day
 * are forwarded unchanged. A cancel does not reach the handler; instead the adapter re-attaches
 * itself through DatePickerListeners.
 */
package app.verify.adapter;

import com.belralor.taxidriver.verify.fragment.CarInfoFragment;

import app.ui.widget.DatePickerDialog;
import app.ui.widget.DatePickerListeners;

public final class CarInfoDateListenerAdapter implements DatePickerDialog.OnDateSelectedListener {
    private final CarInfoFragment.PickerHandler cancelListener;

    public CarInfoDateListenerAdapter(CarInfoFragment.PickerHandler listener) {
        this.cancelListener = listener;
    }

    @Override
    public final void onDateSelected(int year, int month, int day) {
        cancelListener.onDatePicked(year, month, day);
    }

    @Override
    public void onCancel() {
        DatePickerListeners.attachListener(this);
    }
}
