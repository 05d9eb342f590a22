package app.common.taxi.account.dialog;

import android.widget.CompoundButton;

import com.belralor.taxidriver.account.dialog.WalletHisTypeDialog;

/**
 * Checking this item's radio button directly selects the item as a tap on its row does; the
 * check made by the dialog itself for the current type changes nothing.
 */
public class IncomeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final WalletHisTypeDialog dialog;

    public IncomeCheckedListener(WalletHisTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && dialog.selectedType != 1) {
            dialog.onViewClicked(dialog.itemIncome);
        }
    }
}
