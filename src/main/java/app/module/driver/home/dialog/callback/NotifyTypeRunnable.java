package app.module.driver.home.dialog.callback;

import com.belralor.taxidriver.home.activity.dialog.HistoryOrderTypeDialog;

/**
 * Runs shortly after a choice was reported, so the checked item is seen before the dialog closes.
 */
public class NotifyTypeRunnable implements Runnable {
    private final HistoryOrderTypeDialog dialog;

    public NotifyTypeRunnable(HistoryOrderTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
