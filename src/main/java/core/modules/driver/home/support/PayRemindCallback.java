package core.modules.driver.home.support;

import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.activity.HistoryTabActivity;

import app.net.http.ApiClient;
import app.util3.ToastUtils;

/**
 * Answer to a pay reminder sent from the order history screen: tells the driver it went out.
 */
public class PayRemindCallback extends ApiClient.ApiCallback<BaseHttpResp> {
    public final HistoryTabActivity activity;

    public PayRemindCallback(HistoryTabActivity activity, Object tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseHttpResp data) {
        if (!activity.isFinishing()) {
            ToastUtils.showShortToastRes(R.string.remind_end);
        }
    }
}
