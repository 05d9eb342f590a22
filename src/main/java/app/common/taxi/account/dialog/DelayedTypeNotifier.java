package app.common.taxi.account.dialog;

import com.belralor.taxidriver.account.dialog.WalletHisTypeDialog;

/**
 * Runs shortly after a type was reported, so the checked item is seen before the dialog closes.
 */
public class DelayedTypeNotifier implements Runnable {
    private final WalletHisTypeDialog dialog;

    public DelayedTypeNotifier(WalletHisTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
