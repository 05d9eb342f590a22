/*
 * Callback pair that is notified when a Dialog is shown and when it is dismissed.
 */
package app.listener;

import android.app.Dialog;

public interface DialogListener {
    void onShow(Dialog dialog);
    void onDismiss(Dialog dialog);
}
