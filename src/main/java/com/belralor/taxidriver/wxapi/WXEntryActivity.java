/*
 * Receives SDK responses and hands each one to the inherited WXCallbackActivity handling through
 * super.onResp.
 */
package com.belralor.taxidriver.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp resp) {
        super.onResp(resp);
        resp.getType();
    }
}
