package app.common.taxi.account.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belralor.taxidriver.account.dialog.WalletHisTypeDialog;
import com.belralor.taxidriver.account.dialog.WalletHisTypeDialog_ViewBinding;

/**
 * Tap on the income item of WalletHisTypeDialog, handed to its onViewClicked.
 */
public class IncomeClickListener extends DebouncingOnClickListener {
    public final WalletHisTypeDialog_ViewBinding binding;
    public final WalletHisTypeDialog target;

    public IncomeClickListener(WalletHisTypeDialog_ViewBinding binding, WalletHisTypeDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
