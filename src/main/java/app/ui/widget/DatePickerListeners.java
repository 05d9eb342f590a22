package app.ui.widget;

/**
 * Cancel hook of the date pickers' listeners: it keeps nothing, so calling it has no effect
 * (the same as ui.dialog.LicenseCallbackUtil and GenderCallbackUtil for the other pickers).
 */
public final class DatePickerListeners {

    public static void attachListener(DatePickerDialog.OnDateSelectedListener listener) {
    }
}
