package app.module.driver.home.dialog.callback;

import android.widget.CompoundButton;

import com.belralor.taxidriver.home.activity.dialog.HistoryOrderStatusDialog;

/**
 * Checking this item's radio button directly selects the item as a tap on its row does; the
 * check made by the dialog itself for the current choice changes nothing.
 */
public class OnlinePayStatusCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final HistoryOrderStatusDialog dialog;

    public OnlinePayStatusCheckListener(HistoryOrderStatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && dialog.selectedStatus != 2) {
            dialog.onViewClicked(dialog.itemOnlinePay);
        }
    }
}
