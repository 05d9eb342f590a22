package app.module.driver.home.dialog.callback;

import android.view.View;

import com.belralor.taxidriver.home.activity.dialog.HistoryOrderStatusDialog;
import com.belralor.taxidriver.home.activity.dialog.HistoryOrderStatusDialog_ViewBinding;

/**
 * Click handler the view binding sets on one view: hands the click to the dialog's onViewClicked.
 */
public class OnlinePayClickListener implements View.OnClickListener {
    private final HistoryOrderStatusDialog_ViewBinding binding;
    private final HistoryOrderStatusDialog target;

    public OnlinePayClickListener(HistoryOrderStatusDialog_ViewBinding binding, HistoryOrderStatusDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onViewClicked(v);
    }
}
