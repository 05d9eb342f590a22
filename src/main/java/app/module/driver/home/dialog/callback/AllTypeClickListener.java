package app.module.driver.home.dialog.callback;

import android.view.View;

import com.belralor.taxidriver.home.activity.dialog.HistoryOrderTypeDialog;
import com.belralor.taxidriver.home.activity.dialog.HistoryOrderTypeDialog_ViewBinding;

/**
 * Click handler the view binding sets on one view: hands the click to the dialog's onViewClicked.
 */
public class AllTypeClickListener implements View.OnClickListener {
    private final HistoryOrderTypeDialog_ViewBinding binding;
    private final HistoryOrderTypeDialog target;

    public AllTypeClickListener(HistoryOrderTypeDialog_ViewBinding binding, HistoryOrderTypeDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onViewClicked(v);
    }
}
