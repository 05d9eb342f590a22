package app.module.driver.home.dialog.callback;

import android.widget.CompoundButton;

import com.belralor.taxidriver.home.activity.dialog.HistoryOrderTypeDialog;

/**
 * Checking this item's radio button directly selects the item as a tap on its row does; the
 * check made by the dialog itself for the current choice changes nothing.
 */
public class WisdomCodeCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final HistoryOrderTypeDialog dialog;

    public WisdomCodeCheckListener(HistoryOrderTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && dialog.selectedType != 4) {
            dialog.onViewClicked(dialog.itemWisdomCode);
        }
    }
}
