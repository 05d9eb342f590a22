package app.common.taxi.account.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belralor.taxidriver.account.dialog.WalletHisTypeDialog;
import com.belralor.taxidriver.account.dialog.WalletHisTypeDialog_ViewBinding;

/**
 * Tap on the expense item of WalletHisTypeDialog, handed to its onViewClicked.
 */
public class ExpendClickListener extends DebouncingOnClickListener {
    public final WalletHisTypeDialog_ViewBinding binding;
    public final WalletHisTypeDialog target;

    public ExpendClickListener(WalletHisTypeDialog_ViewBinding binding, WalletHisTypeDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
