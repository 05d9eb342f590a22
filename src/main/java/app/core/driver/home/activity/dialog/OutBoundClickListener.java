package app.core.driver.home.activity.dialog;

import android.view.View;

import com.belralor.taxidriver.home.activity.dialog.OrderSortDialog;
import com.belralor.taxidriver.home.activity.dialog.OrderSortDialog_ViewBinding;

/**
 * Click handler the view binding sets on one view: hands the click to the dialog's onViewClicked.
 */
public class OutBoundClickListener implements View.OnClickListener {
    private final OrderSortDialog_ViewBinding binding;
    private final OrderSortDialog target;

    public OutBoundClickListener(OrderSortDialog_ViewBinding binding, OrderSortDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onViewClicked(v);
    }
}
