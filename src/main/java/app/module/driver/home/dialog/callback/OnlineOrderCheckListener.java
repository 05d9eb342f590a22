package app.module.driver.home.dialog.callback;

import android.widget.CompoundButton;

import com.belralor.taxidriver.home.activity.dialog.HistoryOrderTypeDialog;

/**
 * Checking this item's radio button directly selects the item as a tap on its row does; the
 * check made by the dialog itself for the current choice changes nothing.
 */
public class OnlineOrderCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final HistoryOrderTypeDialog dialog;

    public OnlineOrderCheckListener(HistoryOrderTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && dialog.selectedType != 2) {
            dialog.onViewClicked(dialog.itemOnlineOrder);
        }
    }
}
