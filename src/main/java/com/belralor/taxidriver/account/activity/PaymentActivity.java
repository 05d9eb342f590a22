/*
 * Shows the driver's outstanding debt and lets them pay it through WeChat or Alipay, then polls
 * the server for the payment result. On creation the activity loads the debt amount and the
 * available channels, with a single retry if that fails. The radio buttons keep the shared
 * payChannel field in step with the user's choice. Tapping pay asks the server for a charge,
 * stores its trade number and hands the returned payload to the chosen payment SDK. A 1501 bus
 * message or a non-final Alipay result switches to a waiting view and polls the charge status
 * until it settles, then opens PaymentResultActivity.
 */
package com.belralor.taxidriver.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.ChargeStatusResp;
import com.belralor.taxidriver.entity.PayChargeResp;
import com.belralor.taxidriver.entity.PaymentEntity;
import com.belralor.taxidriver.entity.QueryChargeInfoResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.net.http.LegacyApiRequest;
import app.common2.ExecutorHelper;
import app.support.MainThreadUtils;
import app.util3.ToastUtils;

import java.util.Map;

/**
 * 支付欠款界面
 */
public class PaymentActivity extends DidaBaseActivity {

    /**
     * Equals the is_succ value that queryChargeStatus treats as a successful charge.
     */
    public static final int STATUS_SUCCESS = 1;

    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.tv_payment_money)
    public TextView tvPaymentMoney;
    @BindView(R.id.tv_pay)
    public TextView tvPay;
    @BindView(R.id.rb_wechat_payment)
    public RadioButton rbWechatPayment;
    @BindView(R.id.rl_payment_wechat)
    public RelativeLayout rlPaymentWechat;
    @BindView(R.id.rb_alipay_payment)
    public RadioButton rbAlipayPayment;
    @BindView(R.id.rl_payment_alipay)
    public RelativeLayout rlPaymentAlipay;
    @BindView(R.id.nsv_payment_normal)
    public NestedScrollView nsvPaymentNormal;
    @BindView(R.id.vs_payment)
    public ViewStub vsPayment;

    /**
     * Created in setupViews and detached in onDestroy, so it is usable only between those two
     * calls.
     */
    public IWXAPI wxApi;

    /**
     * 支付金额
     */
    public String debtMoney;
    /**
     * 支付方式
     */
    public String payChannel;
    /**
     * 充值交易号
     */
    public String chargeTradeNo;

    /**
     * Counts re-polls made while the server reports is_succ 2; it is reset to 0 whenever polling
     * stops, so a later payment starts a fresh round.
     */
    public int queryCount;

    /**
     * Created while the activity is constructed, so it posts to that thread's looper; pollRunnable
     * runs through it and is removed in onDestroy.
     */
    public Handler handler = new Handler();

    /**
     * Counts how many times loadChargeInfo has been retried after a failure; retryLoadChargeInfo
     * allows only one retry.
     */
    public int loadRetryCount;

    /**
     * Starts the activity through the base class's animated start; no extras are needed because
     * the screen loads its own data.
     */
    public static void launch(BaseActivity activity) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        activity.startActivityWithAnim(intent);
    }

    /**
     * Registered with the bus in setupViews; a message of type 1501 hides the form and begins
     * polling the status of the stored chargeTradeNo.
     */
    @Subscribe(msgs = 1501)
    public MessageListener messageListener = new MessageListener() {
        @Override
        public void onMessage(Message2 message) {
            if (message.type == 1501) {
                showPaymentStatus();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views must be bound before setupViews, because setupViews attaches listeners to the
        // bound radio buttons.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        // setupViews also sets the default channel "weixin", so payChannel is set before the
        // channel list arrives.
        setupViews();

        loadChargeInfo();
    }

    /**
     * 查询用户待处理欠款
     */
    private void loadChargeInfo() {
        // The loading dialog is dismissed on every callback path: success, API error and
        // exception.
        showLoadingDialog();
        ApiRequest.create("payment/recharge/driver/charge/chargeInfo")
                .get(new ApiClient.ApiCallback<QueryChargeInfoResp>(this) {
                    @Override
                    public void onSuccess(QueryChargeInfoResp resp) {
                        dismissLoadingDialog();

                        // The callback can arrive after the activity is closed; touching views
                        // then is skipped.
                        if (isDestroyed()) {
                            return;
                        }
                        // The server amount is in hundredths of the unit: for example, 1250
                        // becomes 12.5f and debtMoney becomes "12.5", which is later sent as the
                        // price.
                        debtMoney = String.valueOf(resp.debt_money/(float) 100);
                        tvPaymentMoney.setText(getString(R.string.payment_debt, resp.debt_money/(float) 100));
                        tvPay.setText(getString(R.string.payment_money, resp.debt_money/(float) 100));
                        // Each channel row stays hidden unless the server lists it. A WeChat entry
                        // is always checked. An Alipay entry is checked only when it is the sole
                        // entry, so WeChat wins when both are offered.
                        if (resp.payment_info != null && resp.payment_info.size() > 0) {
                            for (PaymentEntity entity : resp.payment_info) {
                                if (entity.name.contains("微信")) {
                                    rlPaymentWechat.setVisibility(View.VISIBLE);
                                    rbWechatPayment.setChecked(true);
                                } else if (entity.name.contains("支付宝")) {
                                    rlPaymentAlipay.setVisibility(View.VISIBLE);
                                    if (resp.payment_info.size() == 1) {
                                        rbAlipayPayment.setChecked(true);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp baseHttpResp) {
                        // A response that is not handled as a success uses the same retry path as
                        // a network error.
                        super.onApiResponse(baseHttpResp);
                        dismissLoadingDialog();
                        retryLoadChargeInfo();
                    }

                    @Override
                    public void onError(Exception ex) {
                        super.onError(ex);
                        dismissLoadingDialog();
                        retryLoadChargeInfo();
                    }
                });
    }

    /**
     * 轮询查询欠款支付结果
     */
    private void queryChargeStatus() {
        // Polls the status of the charge in chargeTradeNo while the waiting view is shown; on
        // failure the form comes back without opening the result screen.
        ApiRequest.create("payment/recharge/driver/charge/chargeStatus")
                .addParam("charge_trade_no", chargeTradeNo)
                .get(new ApiClient.ApiCallback<ChargeStatusResp>(this) {
                    @Override
                    public void onSuccess(ChargeStatusResp resp) {
                        if (isDestroyed()) {
                            return;
                        }
                        // is_succ 2 means the server has no final result yet. For example, the
                        // first query runs with queryCount 0; each pending reply adds 1 and
                        // schedules another query 3 seconds later, until a pending reply arrives
                        // at queryCount 4. That makes at most five queries before the result
                        // screen is opened with the timeout status.
                        if (resp.is_succ == 2 && queryCount <= 3) {
                            queryCount++;
                            handler.postDelayed(pollRunnable, 3000);
                        } else {
                            // Polling has ended, so the form is restored and the counter cleared
                            // before handing the status to the result screen.
                            nsvPaymentNormal.setVisibility(View.VISIBLE);
                            vsPayment.setVisibility(View.GONE);
                            queryCount = 0;
                            PaymentResultActivity.launchResult(PaymentActivity.this, resp.is_succ, chargeTradeNo);
                            // Only a successful charge closes this screen; after failure or
                            // timeout the user returns here and can pay again.
                            if (resp.is_succ == 1) {
                                finishWithAnimation();
                            }
                        }
                        //1 是充值成功； 2 是超时； 其他是充值失败
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp baseHttpResp) {
                        super.onApiResponse(baseHttpResp);
                        // Shared by both failure callbacks of the status query.
                        restorePaymentForm();
                    }

                    @Override
                    public void onError(Exception ex) {
                        super.onError(ex);
                        restorePaymentForm();
                    }
                });
    }

    /**
     * Undoes showPaymentStatus when the status query itself fails, and tells the user to retry
     * later.
     */
    private void restorePaymentForm() {
        if (isDestroyed()) {
            return;
        }
        nsvPaymentNormal.setVisibility(View.VISIBLE);
        vsPayment.setVisibility(View.GONE);
        queryCount = 0;
        ToastUtils.showShortToast("查询支付结果失败，请稍后再试");
    }

    private void setupViews() {
        titleName.setText("支付欠款");
        payChannel = "weixin";
        // Registers messageListener for 1501 messages; onDestroy unregisters it.
        MessageBus.getInstance().register(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The two listeners clear each other's button, so the pair acts as a single choice. They
        // also set payChannel and swap the row backgrounds. Unchecking triggers a call with b
        // false, which does nothing.
        rbWechatPayment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    payChannel = "weixin";
                    rbAlipayPayment.setChecked(false);
                    rlPaymentWechat.setBackgroundResource(R.drawable.bg_payment_checked);
                    rlPaymentAlipay.setBackgroundResource(R.drawable.bg_payment_unchecked);
                }
            }
        });
        rbAlipayPayment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    payChannel = "alipay";
                    rbWechatPayment.setChecked(false);
                    rlPaymentAlipay.setBackgroundResource(R.drawable.bg_payment_checked);
                    rlPaymentWechat.setBackgroundResource(R.drawable.bg_payment_unchecked);
                }
            }
        });
    }

    /**
     * 处理欠款支付状态
     */
    private void showPaymentStatus() {
        // ViewStub.inflate works only once; later calls throw, and the catch then shows the
        // already inflated view, because ViewStub.setVisibility applies to its inflated view.
        nsvPaymentNormal.setVisibility(View.GONE);
        try {
            vsPayment.inflate();
        } catch (Exception e) {
            vsPayment.setVisibility(View.VISIBLE);
        }
        queryChargeStatus();
    }

    /**
     * 发起支付
     *
     */
    private void startPayment() {
        // Sends the debt amount and the selected channel. The server's reply carries the trade
        // number used by every later status query, plus the payload for the chosen SDK.
        showLoadingDialog();
        ApiRequest.create("payment/recharge/driver/charge/pay")
                .addParam("price", debtMoney)
                .addParam("payment_channel_id", payChannel)
                .post(new ApiClient.ApiCallback<PayChargeResp>(this) {
                    @Override
                    public void onSuccess(final PayChargeResp resp) {
                        dismissLoadingDialog();
                        if (isDestroyed()) {
                            return;
                        }
                        // Stored before either SDK is called, so a 1501 message or an Alipay
                        // result can poll this charge.
                        chargeTradeNo = resp.charge_trade_no;
                        if (payChannel.equals("weixin")) {
                            // Without the WeChat app no request is sent and the form stays as is;
                            // the result for a sent request comes back only through the 1501
                            // message path.
                            if (wxApi.isWXAppInstalled()) {
                                PayReq req = new PayReq();
                                req.appId = resp.weixin_payload.appid;
                                req.partnerId = resp.weixin_payload.partnerid;
                                req.prepayId = resp.weixin_payload.prepayid;
                                req.nonceStr = resp.weixin_payload.noncestr;
                                req.timeStamp = resp.weixin_payload.timestamp;
                                req.packageValue = resp.weixin_payload.wxpackage;
                                req.sign = resp.weixin_payload.sign;
                                wxApi.sendReq(req);
                            } else {
                                ToastUtils.showShortToast("未安装微信客户端");
                            }
                        } else {
                            final String orderInfo = resp.payment_signed_order_info_string;
                            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a
                            // background executor and its result is passed back to the main thread
                            // for UI work.
                            ExecutorHelper.execute(new Runnable() {
                                @Override
                                public void run() {
                                    final Map<String, String> result = new PayTask(PaymentActivity.this).payV2(orderInfo, true);
                                    MainThreadUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the two codes that map to the failure and
                                            // cancel toasts end the flow locally; any other code
                                            // is confirmed with the server.
                                            String resultStatus = result.get("resultStatus");
                                            switch (resultStatus) {
                                                case "4000":
                                                    ToastUtils.showShortToast("支付失败");
                                                    break;
                                                case "6001":
                                                    ToastUtils.showShortToast("支付取消");
                                                    break;
                                                default:
                                                    // 其他结果向服务端查询支付状态
                                                    showPaymentStatus();
                                                    break;
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp baseHttpResp) {
                        super.onApiResponse(baseHttpResp);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Exception ex) {
                        super.onError(ex);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Scheduled by queryChargeStatus through handler for each delayed re-poll.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            queryChargeStatus();
        }
    };

    private void retryLoadChargeInfo() {
        // With the limit of 1, the first failure triggers one more load, and a second failure only
        // shows a toast.
        if (loadRetryCount < 1) {
            loadRetryCount++;
            loadChargeInfo(); // 重新请求支付信息，若再次失败则提示
        } else {
            ToastUtils.showShortToast("获取支付信息失败，请稍后再试");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests still in flight for this activity, then releases the WeChat API, the
        // bus registration and any pending poll.
        LegacyApiRequest.cancel(this);
        wxApi.detach();
        MessageBus.getInstance().unregister(this);
        handler.removeCallbacks(pollRunnable);
    }

    /**
     * Tapping a channel row checks its radio button, whose listener then updates payChannel and
     * the backgrounds.
     */
    @OnClick({R.id.title_back, R.id.rl_payment_wechat, R.id.rl_payment_alipay, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finishWithAnimation();
                break;
            case R.id.rl_payment_wechat:
                rbWechatPayment.setChecked(true);
                break;
            case R.id.rl_payment_alipay:
                rbAlipayPayment.setChecked(true);
                break;
            case R.id.tv_pay:
                if (!TextUtils.isEmpty(payChannel)) {
                    startPayment();
                }
                break;
        }
    }
}
