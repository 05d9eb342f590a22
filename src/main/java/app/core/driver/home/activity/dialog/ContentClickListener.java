package app.core.driver.home.activity.dialog;

import android.view.View;

import com.belralor.taxidriver.home.activity.dialog.ServiceFeeDialog;

/**
 * A tap on the tip's text is taken here, so reading the text does not close the dialog; only the
 * confirm button does.
 */
public class ContentClickListener implements View.OnClickListener {
    private final ServiceFeeDialog dialog;

    public ContentClickListener(ServiceFeeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The text is read only; the dialog stays open.
    }
}
