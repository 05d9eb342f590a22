package app.module.driver.home.dialog.callback;

import android.widget.CompoundButton;

import com.belralor.taxidriver.home.activity.dialog.HistoryOrderStatusDialog;

/**
 * Checking this item's radio button directly selects the item as a tap on its row does; the
 * check made by the dialog itself for the current choice changes nothing.
 */
public class OfflinePayStatusCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final HistoryOrderStatusDialog dialog;

    public OfflinePayStatusCheckListener(HistoryOrderStatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && dialog.selectedStatus != 3) {
            dialog.onViewClicked(dialog.itemOfflinePay);
        }
    }
}
