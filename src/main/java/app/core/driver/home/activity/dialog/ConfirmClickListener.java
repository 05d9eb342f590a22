package app.core.driver.home.activity.dialog;

import android.view.View;

import com.belralor.taxidriver.home.activity.dialog.ServiceFeeDialog;

/**
 * The confirm button closes the service fee tip; closing it records that the tip was seen.
 */
public class ConfirmClickListener implements View.OnClickListener {
    private final ServiceFeeDialog dialog;

    public ConfirmClickListener(ServiceFeeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
