package core.shared.app.order.widget;

import android.view.View;

import com.belralor.taxidriver.order.widget.FeeDetailDialog;

/**
 * The back arrow of the fee detail dialog's toolbar: closes the dialog.
 */
public final class FeeDetailBackListener implements View.OnClickListener {
    private final FeeDetailDialog dialog;

    public FeeDetailBackListener(FeeDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
