/*
 * Opens the service-fee rules web page from the fee detail dialog through the deep-link router.
 */
package core.shared.app.order.widget;

import android.content.Context;
import android.view.View;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.order.widget.FeeDetailDialog;

import app.build.router.DeepLinkRouter;
import app.config3.AppConfig;

/**
 * The cost-details link under the service-fee deduction: opens the service-fee rules page.
 */
public final class CostDetailsClickListener implements View.OnClickListener {
    private final FeeDetailDialog dialog;

    public CostDetailsClickListener(FeeDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Context context = FeeDetailDialog.getDialogContext(dialog);
        // The relative page path is given to AppConfig.buildH5Url, which forms the URL the router
        // opens.
        String url = AppConfig.buildH5Url("static/h5/zhuanche/activity/service_rule/index.html");
        // The router gets the dialog's context when it is a BaseActivity, and null otherwise.
        DeepLinkRouter.getInstance().route(url, context instanceof BaseActivity ? (BaseActivity) context : null, null);
    }
}
