// Stand-in for the Alipay client SDK's PayTask (no registry serves it). No Alipay app exists here, so the
// hand-off never completes a payment: it answers "8000" (result unknown, being processed), and the caller
// asks the backend for the charge status, which stays unpaid unless a test pays it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", orderInfo == null || orderInfo.isEmpty() ? "4000" : "8000");
        result.put("memo", "");
        result.put("result", "");
        return result;
    }
}
