package app.module.driver.home.dialog.callback;

import android.widget.CompoundButton;

import com.belralor.taxidriver.home.activity.dialog.OrderSortDialog;

/**
 * Checking this item's radio button directly selects the item as a tap on its row does; the
 * check made by the dialog itself for the current choice changes nothing.
 */
public class LongestSortCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final OrderSortDialog dialog;

    public LongestSortCheckListener(OrderSortDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && dialog.selectedSort != 2) {
            dialog.onViewClicked(dialog.clLongSort);
        }
    }
}
