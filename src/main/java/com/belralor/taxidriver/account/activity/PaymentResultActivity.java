/*
 * Shows the outcome of a debt payment, based on the status and trade number passed in by
 * PaymentResultActivity.launchResult. Each status has its own ViewStub: success, timeout, failure,
 * plus one for checking. Only one of them is visible at a time, because hideAllViews runs first. A
 * successful payment starts a countdown that closes the screen after three seconds. The timeout
 * view offers a refresh that asks the server for the charge status again and shows the new
 * outcome. The failure view only closes the screen.
 */
package com.belralor.taxidriver.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.ChargeStatusResp;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;

/**
 * 支付欠款结果界面
 */
public class PaymentResultActivity extends DidaBaseActivity {

    /**
     * Bound by ButterKnife in onCreate; the countdown label inside the success layout is looked up
     * only after that stub is inflated.
     */
    @BindView(R.id.title_name)
    public TextView titleName;
    @BindView(R.id.vs_payment_result)
    public ViewStub vsPaymentResult;
    @BindView(R.id.vs_payment_success)
    public ViewStub vsPaymentSuccess;
    @BindView(R.id.vs_payment_fail)
    public ViewStub vsPaymentFail;
    @BindView(R.id.vs_payment_timeout)
    public ViewStub vsPaymentTimeout;

    /**
     * 成功自动关闭倒计时text
     */
    public TextView countdownText;

    /**
     * 支付结果
     */
    public int resultStatus;
    /**
     * 充值交易号
     */
    public String chargeTradeNo;

    /**
     * 关闭倒计时
     */
    public int countdownSeconds = 3;

    /**
     * Runs countdownRunnable once a second; onDestroy removes it so it does not fire after the
     * screen is gone.
     */
    public Handler handler = new Handler();

    /**
     * The status uses the same codes as is_succ: 1 success, 2 timeout, anything else failure.
     */
    public static void launchResult(BaseActivity activity, int status, String chargeTradeNo) {
        Intent intent = new Intent(activity, PaymentResultActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("chargeTradeNo", chargeTradeNo);
        activity.startActivityWithAnim(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_result);
        ButterKnife.bind(this);
        initResult();
    }

    /**
     * 查询充值结果
     */
    private void queryChargeStatus() {
        // Shows the checking view while the request runs; a failed request leaves that view
        // visible, because both failure callbacks only call the base class.
        hideAllViews();
        try {
            vsPaymentResult.inflate();
        } catch (Exception e) {
            vsPaymentResult.setVisibility(View.VISIBLE);
        }
        ApiRequest.create("payment/recharge/driver/charge/chargeStatus")
                .addParam("charge_trade_no", chargeTradeNo)
                .get(new ApiClient.ApiCallback<ChargeStatusResp>(this) {
                    @Override
                    public void onSuccess(ChargeStatusResp resp) {

                        if (isDestroyed()) {
                            return;
                        }
                        // Replaces the checking view with the view for the new status, for example
                        // the success view and its countdown.
                        showResultView(resp.is_succ);
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp baseHttpResp) {
                        super.onApiResponse(baseHttpResp);
                    }

                    @Override
                    public void onError(Exception ex) {
                        super.onError(ex);
                    }
                });
    }

    private void initResult() {
        titleName.setText("支付欠款");
        if (getIntent() != null) {
            // A missing status extra defaults to 0, which showResultView treats as a failure.
            resultStatus = getIntent().getIntExtra("status", 0);
            chargeTradeNo = getIntent().getStringExtra("chargeTradeNo");
        }
        showResultView(resultStatus);
    }

    /**
     * 显示支付结果
     */
    private void showResultView(int status) {
        // Each inflate works only once; when a stub was already inflated, the catch shows the
        // existing inflated view through ViewStub.setVisibility, with the listeners bound the
        // first time.
        hideAllViews();
        switch (status) {
            case 1:
                try {
                    vsPaymentSuccess.inflate();
                    View view = findViewById(R.id.payment_success_after_inflate);
                    countdownText = view.findViewById(R.id.tv_payment_countdown);
                    TextView paymentBack = view.findViewById(R.id.tv_payment_back);
                    paymentBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finishWithAnimation();
                        }
                    });
                } catch (Exception e) {
                    vsPaymentSuccess.setVisibility(View.VISIBLE);
                }
                // Starts the countdown at once: the label shows 3, 2 and 1 one second apart, and
                // the screen closes on the fourth run, about three seconds after the success view
                // appears.
                handler.post(countdownRunnable);
                break;
            case 2:
                try {
                    vsPaymentTimeout.inflate();
                    View view = findViewById(R.id.payment_timeout_after_inflate);
                    TextView paymentRefresh = view.findViewById(R.id.tv_payment_refresh);
                    paymentRefresh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Queries the server again; the new status can show any of the three
                            // result views.
                            queryChargeStatus();
                        }
                    });
                } catch (Exception e) {
                    vsPaymentTimeout.setVisibility(View.VISIBLE);
                }
                break;
            // Status 3 and every unlisted status, including the default 0, show the failure view.
            case 3:
            default:
                try {
                    vsPaymentFail.inflate();
                    View view = findViewById(R.id.payment_fail_after_inflate);
                    TextView paymentAgain = view.findViewById(R.id.tv_payment_again);
                    paymentAgain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finishWithAnimation();
                        }
                    });
                } catch (Exception e) {
                    vsPaymentFail.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    /**
     * Calling setVisibility on a ViewStub after inflation hides its inflated view, so this also
     * hides views shown earlier.
     */
    private void hideAllViews() {
        vsPaymentSuccess.setVisibility(View.GONE);
        vsPaymentFail.setVisibility(View.GONE);
        vsPaymentResult.setVisibility(View.GONE);
        vsPaymentTimeout.setVisibility(View.GONE);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finishWithAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(countdownRunnable);
    }

    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // The number is colored separately from the following text; the span covers only the
            // digits appended just before it.
            if (countdownSeconds > 0) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(String.valueOf(countdownSeconds));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f8b442));
                spannableStringBuilder.setSpan(colorSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(getString(R.string.payment_countdown));
                countdownText.setText(spannableStringBuilder);
                countdownSeconds--;
                handler.postDelayed(this, 1000);
            } else {
                finishWithAnimation();
            }
        }
    };

}
