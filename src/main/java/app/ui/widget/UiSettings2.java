/*
 * A static method that accepts a date-picker listener, with an empty body.
 */
package app.ui.widget;

public final class UiSettings2 {
    public static void attachListener(DatePickerDialog.OnDateSelectedListener listener) {
    }
}
