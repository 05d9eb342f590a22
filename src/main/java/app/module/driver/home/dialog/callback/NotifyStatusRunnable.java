package app.module.driver.home.dialog.callback;

import com.belralor.taxidriver.home.activity.dialog.HistoryOrderStatusDialog;

/**
 * Runs shortly after a choice was reported, so the checked item is seen before the dialog closes.
 */
public class NotifyStatusRunnable implements Runnable {
    private final HistoryOrderStatusDialog dialog;

    public NotifyStatusRunnable(HistoryOrderStatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
