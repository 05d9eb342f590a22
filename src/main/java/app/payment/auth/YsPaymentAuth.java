/*
 * Starts the payment account binding flow by calling two backend endpoints and opening the next
 * screen from each reply. fetchReceiptType loads the receipt methods and bank options, then opens
 * the partner bank chooser or the receipt type chooser, or shows a toast. queryAccountAndRoute
 * checks whether the payment account exists and opens either the add-card screen or the
 * create-account screen. Each request has its own static flag, set before the call and cleared in
 * every callback, so a repeated tap while a request is pending is ignored.
 */
package app.payment.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.zhm.model.AllBankInfoListResp;
import com.belralor.taxidriver.zhm.model.QueryAccountStatusResp;
import com.belralor.taxidriver.zhm.model.ReceiptTypeResp;
import com.belralor.taxidriver.zhm.view.activity.AddBankCardActivity;
import com.belralor.taxidriver.zhm.view.activity.ChoosePartnerBankActivity;
import com.belralor.taxidriver.zhm.view.activity.ChooseReceiptTypeActivity;
import com.belralor.taxidriver.zhm.view.activity.CreateYSAccountActivity;

import app.ad.util.CollectionUtils;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.util3.ToastUtils;

public final class YsPaymentAuth {
    /**
     * Shared by all callers of this class; while a flag is true, its request method returns at
     * once. If no callback ever runs, the flag stays true and later calls do nothing.
     */
    public static boolean accountQuerying = false;
    public static boolean receiptQuerying = false;

    public static boolean setReceiptQuerying(boolean receiptQuerying) {
        return YsPaymentAuth.receiptQuerying = receiptQuerying;
    }

    public static boolean setAccountQuerying(boolean accountQuerying) {
        return YsPaymentAuth.accountQuerying = accountQuerying;
    }

    /**
     * Uses route type 0, which tries the partner bank chooser first.
     */
    public static void startYsAuth(@NonNull BaseActivity activity) {
        fetchReceiptType(activity, 0);
    }

    /**
     * With type 1, the receipt type chooser opens only when the receipt list is non-empty. Any
     * other type opens the partner bank chooser when bank info is present, else falls back to the
     * receipt chooser, else shows a toast that no receipt method is configured. A null body opens
     * nothing.
     */
    public static void fetchReceiptType(@NonNull BaseActivity activity, final int type) {
        if (receiptQuerying) return;
        receiptQuerying = true;
        ApiRequest
                .<ReceiptTypeResp>create("payment/auth/ys/receipt")
                .get(new ApiClient.ApiCallback<ReceiptTypeResp>() {
                    @Override
                    public void onSuccess(ReceiptTypeResp data) {
                        setReceiptQuerying(false);
                        if (data != null) {
                            if (type == 1) {
                                if (!CollectionUtils.isEmpty(data.getReceiptList())) {
                                    ChooseReceiptTypeActivity.start(activity, data);
                                } else {
                                    ToastUtils.showShortToast("未配置收单方式");
                                }
                            } else {
                                if (!CollectionUtils.isEmpty(data.getYsBankInfo())) {
                                    ChoosePartnerBankActivity.start(activity, data);
                                } else {
                                    if (!CollectionUtils.isEmpty(data.getReceiptList())) {
                                        ChooseReceiptTypeActivity.start(activity, data);
                                    } else {
                                        ToastUtils.showShortToast("未配置收单方式");
                                    }
                                }
                            }
                        }
                    }


                    @Override
                    public void onApiResponse(BaseHttpResp result) {
                        super.onApiResponse(result);
                        // The flag is cleared here as well as in onSuccess and onError, so the
                        // guard is released on whichever callback the client delivers.
                        setReceiptQuerying(false);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        setReceiptQuerying(false);
                    }
                });
    }

    public static void queryAccountAndRoute(@NonNull BaseActivity activity,
                                            @Nullable AllBankInfoListResp.BankInfo bankInfo) {
        if (accountQuerying) return;
        accountQuerying = true;
        ApiRequest
                .<QueryAccountStatusResp>create("payment/auth/ys/query/account/status")
                .get(new ApiClient.ApiCallback<QueryAccountStatusResp>() {
                    @Override
                    public void onSuccess(@Nullable QueryAccountStatusResp data) {
                        setAccountQuerying(false);
                        // A null body counts as no account, so the user is sent to account
                        // creation. bankInfo is passed through unchanged and may be null.
                        if (data != null && data.hasCreatedAccount()) {
                            AddBankCardActivity.start(activity, bankInfo);
                        } else {
                            CreateYSAccountActivity.start(activity, bankInfo);
                        }
                    }


                    @Override
                    public void onApiResponse(BaseHttpResp result) {
                        super.onApiResponse(result);
                        setAccountQuerying(false);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        setAccountQuerying(false);
                    }
                });
    }


}
