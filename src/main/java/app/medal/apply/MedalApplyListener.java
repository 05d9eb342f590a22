/*
 * Passes a date chosen in the date picker to MedalApplyActivity.onDateSet, and when the picker is
 * cancelled, registers itself again through DatePickerListeners.attachListener.
 */
package app.medal.apply;

import com.belralor.taxidriver.medal.view.activity.MedalApplyActivity;

import app.ui.widget.DatePickerDialog;
import app.ui.widget.DatePickerListeners;

public final class MedalApplyListener implements DatePickerDialog.OnDateSelectedListener {

    private final MedalApplyActivity activity;

    public MedalApplyListener(MedalApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(int year, int month, int day) {
        activity.onDateSet(year, month, day);
    }

    @Override
    public void onCancel() {
        DatePickerListeners.attachListener(this);
    }
}
