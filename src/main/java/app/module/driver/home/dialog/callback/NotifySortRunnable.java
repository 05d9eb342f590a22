package app.module.driver.home.dialog.callback;

import com.belralor.taxidriver.home.activity.dialog.OrderSortDialog;

/**
 * Runs shortly after a choice was reported, so the checked item is seen before the dialog closes.
 */
public class NotifySortRunnable implements Runnable {
    private final OrderSortDialog dialog;

    public NotifySortRunnable(OrderSortDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
