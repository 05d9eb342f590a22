/*
 * Receives WeChat payment results: the SDK handle made in onCreate passes each incoming intent,
 * whether from launch or onNewIntent, to onResp. onResp reacts only to pay responses and then
 * closes the screen.
 */
package com.belralor.taxidriver.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belralor.taxidriver.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.message.MessageBus;
import app.util3.ToastUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        // Handles the launching intent at once, so a result that arrives with it reaches onResp on
        // first creation.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the newest intent, and handleIntent reuses the
        // handle made in onCreate.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types are ignored and leave the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK posts bus event 1501. ERR_COMM and every other code just show a toast.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                MessageBus.getInstance().postEmpty(1501);
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_COMM) {
                ToastUtils.showShortToast("支付失败");
            } else {
                ToastUtils.showShortToast("支付取消");
            }
            // Closes after every pay response, whatever its code.
            finish();
        }
    }
}
