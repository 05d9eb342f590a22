/*
 * Runs a QR-code scanning screen. Once camera permission is held, it builds scannerHelper on the
 * preview surface, and scanned text reaches c, which hands it with the launch source to the view
 * model. The view model answers through two LiveData streams. scanResults drives the bind-result
 * dialog plus a tracking event. bindResults decides between opening the ZHM home screen, showing a
 * dialog or scanning again. While a dialog is up, scanning stops and the torch toggle hides;
 * dismissing the dialog restores both. The source field, read once in onCreate, steers navigation
 * both here and in the message-bus listener.
 */
package com.belralor.taxidriver.zhm.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityQrCodeScannerBinding;
import com.belralor.taxidriver.zhm.model.BindQRCodeResultModel;
import com.belralor.taxidriver.zhm.model.BindQRCodeScanResultModel;
import com.belralor.taxidriver.zhm.viewmodel.QRCodeScannerViewModel;
import com.king.zxing.camera.FrontLightMode;

import app.ad.util.TrackEventUtils;
import app.payment.auth.YsPaymentAuth;
import app.zhm.dialog.BindQRCodeResultDialog;
import app.message.Message2;
import app.message.MessageBus;
import app.message.MessageListener;
import app.message.Subscribe;
import h.m.a.j_2;
import h.m.a.n_2;
import h.m.a.r_2;
import h.m.a.u.d_2;

import java.util.HashMap;

/**
 * 智慧码扫描页
 */
public final class QRCodeScannerActivity extends DidaBaseActivity implements r_2 {
    /**
     * Launch source values carried in the "source" extra; only SOURCE_HOME changes behavior in the
     * bus listener, while both values are passed on to the view model and the ZHM home screen.
     */
    public static final int SOURCE_HOME = 1;
    public static final int SOURCE_DEFAULT = 0;

    public QRCodeScannerViewModel viewModel;
    public ActivityQrCodeScannerBinding binding;
    public j_2 scannerHelper;
    /**
     * Set to this in onCreate and read through getActivity by the bus listener.
     */
    public BaseActivity activity;
    /**
     * Stays SOURCE_DEFAULT when neither a restored bundle nor an extra supplies one, for example
     * when opened via start.
     */
    public int source = SOURCE_DEFAULT;

    /**
     * Registered with MessageBus in onCreate and removed in onDestroy. On message 2102, a screen
     * opened with SOURCE_HOME opens the ZHM home screen and closes itself; for any other source
     * the message is ignored and scanning continues.
     */
    @Subscribe(msgs = 2102)
    public final MessageListener scanEventListener = new MessageListener() {
        @Override
        public void onMessage(Message2 msg) {
            if (msg.type == 2102) {
                if (getSource(QRCodeScannerActivity.this) == SOURCE_HOME) {
                    if (getActivity(QRCodeScannerActivity.this) != null) {
                        ZHMHomeActivity.startHome(getActivity(QRCodeScannerActivity.this));
                    }
                    finish();
                }
            }
        }
    };

    /**
     * Static accessors the anonymous listener uses to reach the outer instance's fields.
     */
    public static int getSource(QRCodeScannerActivity qrCodeScannerActivity) {
        return qrCodeScannerActivity.source;
    }

    public static BaseActivity getActivity(QRCodeScannerActivity qrCodeScannerActivity) {
        return qrCodeScannerActivity.activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // A restored bundle takes precedence over the launching intent; a missing key in either
        // yields SOURCE_DEFAULT.
        if (savedInstanceState != null) {
            source = savedInstanceState.getInt("source", SOURCE_DEFAULT);
        } else if (getIntent() != null) {
            source = getIntent().getIntExtra("source", SOURCE_DEFAULT);
        }

        // Paired with unregister in onDestroy; the listener only needs source and activity, which
        // are already assigned above.
        MessageBus.getInstance().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_code_scanner);

        // The view model is wired before scanning can start, because c calls viewModel for every
        // result and would fail if it were still null.
        initViewModel();
        startScanIfPermitted();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(QRCodeScannerViewModel.class);
        // scanResults carries a BindQRCodeResultModel and goes to the dialog path, while
        // bindResults carries a BindQRCodeScanResultModel and goes to the navigation path.
        viewModel.scanResults.observe(this, pair -> {
            showBindResultDialog(pair);
        });
        viewModel.bindResults.observe(this, pair -> {
            handleBindScanResult(pair);
        });
    }

    private void startScanIfPermitted() {
        // starts scanning only when the camera permission is already granted
        if (!checkPermission(48, 102)) {
            startScanner();
        }
    }

    private void startScanner() {
        // scannerHelper stays null until this runs, which is why every lifecycle and touch hook
        // checks it first; the chain passes this activity in via a(this) and ends with the
        // helper's onCreate.
        scannerHelper = new j_2(this, binding.previewSurface, null, null);
        scannerHelper.a(n_2.e)
                .g(true)
                .c(true)
                .h(true)
                .b(true)
                .a(false)
                .e(true)
                .j(true)
                .a(FrontLightMode.OFF)
                .a(this)
                .onCreate();

        //控制闪光灯
        d_2 torchController = scannerHelper.d();
        // The callback given to torchController.a sets the label's selected state, and the click
        // handler below sends the inverse of that state to b, so the label's selection holds the
        // toggle's current value.
        torchController.a(torchOn -> {
            binding.torchText.setSelected(torchOn);
            binding.torchText.setText(torchOn ? "" : "");
        });
        binding.torchText.setOnClickListener(view -> {
            torchController.b(!binding.torchText.isSelected());
        });

        // The dialog paths stop this scan and restart it on dismiss.
        binding.scannerView.startScan();
    }

    @Override
    public void onPermissionsChecked(int requestFlag, String[] allPermissions, boolean isSuccess) {
        super.onPermissionsChecked(requestFlag, allPermissions, isSuccess);
        // Granted permission for request 102 relaunches this activity with the same source and
        // finishes this instance, so scanning starts from a fresh onCreate instead of here.
        if (102 == requestFlag && isSuccess) {
            Intent intent = new Intent(this, QRCodeScannerActivity.class);
            intent.putExtra("source", source);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returns true for every input; the outcome arrives later through the view model's LiveData
     * observers.
     */
    @Override
    public boolean c(String result) {
        viewModel.submitScan(result, source);
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper may still be null here if permission was never granted, hence the check
        // before releasing it.
        MessageBus.getInstance().unregister(this);
        if (scannerHelper != null) {
            scannerHelper.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scannerHelper != null) {
            scannerHelper.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scannerHelper != null) {
            scannerHelper.onResume();
        }
    }

    /**
     * The helper gets the first look at each touch; only unconsumed events fall back to the
     * default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = false;
        if (null != scannerHelper) {
            consumed = scannerHelper.onTouchEvent(event);
        }
        if (consumed) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * No source extra is added, so the screen runs with SOURCE_DEFAULT and the 2102 listener never
     * navigates.
     */
    public static void start(BaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, QRCodeScannerActivity.class);
        baseActivity.startActivityWithAnim(intent);
    }

    /**
     * Unlike start, this accepts any Activity and uses plain startActivity without the base-class
     * animation.
     */
    public static void startWithSource(Activity activity, int source) {
        Intent intent = new Intent(activity, QRCodeScannerActivity.class);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    private void handleBindScanResult(@NonNull Pair<String, BindQRCodeScanResultModel> pair) {
        BindQRCodeScanResultModel model = pair.second;
        // A null model means there is nothing to show, so the else branch simply resumes scanning.
        if (model != null) {
            if (model.isBindSucceed()) {
                // State 1 opens ZHM home with the source, fetches the receipt type and closes this
                // screen; state 14 shows the result dialog; any other succeeded state opens ZHM
                // home but leaves this screen open.
                switch (model.getBind_state()) {
                    case 1:
                        ZHMHomeActivity.startWithSource(this, source);
                        YsPaymentAuth.fetchReceiptType(this, source);
                        finish();
                        break;
                    case 14:
                        showScanResultDialog(model);
                        break;
                    default:
                        ZHMHomeActivity.startHome(this);
                        break;
                }
            } else {
                showScanResultDialog(model);
            }
        } else {
            if (scannerHelper != null) {
                scannerHelper.e();
            }
            binding.scannerView.startScan();
        }
    }

    /**
     * A non-null result pauses scanning behind a dialog that restarts it on dismiss, and a null
     * result resumes scanning at once; either way a tracking event is sent, counting a null result
     * as not successful.
     */
    private void showBindResultDialog(@NonNull Pair<String, BindQRCodeResultModel> pair) {
        if (pair.second != null) {
            binding.torchText.setVisibility(View.GONE);
            binding.scannerView.stopScan();
            Dialog dialog = new BindQRCodeResultDialog(this).setBindResult(pair.second);
            dialog.setOnDismissListener(di -> {
                binding.torchText.setVisibility(View.VISIBLE);
                binding.scannerView.startScan();
                if (scannerHelper != null) {
                    scannerHelper.e();
                }
            });
            dialog.show();
        } else {
            if (scannerHelper != null) {
                scannerHelper.e();
            }
            binding.scannerView.startScan();
        }

        // pair.first is treated as a URL whose source query parameter becomes bind_source, for
        // example a URL ending in ?source=abc gives abc.
        reportBindEvent(pair.second != null && pair.second.isBindSucceed(), parseSourceParam(pair.first));
    }

    /**
     * Copies only type and driver info into a BindQRCodeResultModel so the same dialog class can
     * show a result from the bind path.
     */
    private void showScanResultDialog(BindQRCodeScanResultModel model) {
        binding.torchText.setVisibility(View.GONE);
        binding.scannerView.stopScan();
        BindQRCodeResultModel resultModel = new BindQRCodeResultModel();
        resultModel.setType(model.getType());
        resultModel.setDriverInfo(model.getDriverInfo());
        Dialog dialog = new BindQRCodeResultDialog(this).setBindResult(resultModel);
        dialog.setOnDismissListener(di -> {
            binding.torchText.setVisibility(View.VISIBLE);
            binding.scannerView.startScan();
            if (scannerHelper != null) {
                scannerHelper.e();
            }
        });
        dialog.show();
    }

    private void reportBindEvent(boolean isBindSuccess, @Nullable String source) {
        HashMap<String, Object> params = new HashMap<>();
        // Success is sent as 1 or 0; bind_source may be null when the URL had no source parameter
        // or could not be parsed.
        params.put("is_bind_success", isBindSuccess ? 1 : 0);
        params.put("bind_source", source);
        TrackEventUtils.onEvent(TaxiDriverApplication.getContext(),
                "sjd_driver_authentication_bind_scan",
                params);
    }

    /**
     * Returns null when the URL has no source parameter; any exception from parsing or lookup,
     * such as getQueryParameter on a non-hierarchical URI like mailto:x, is printed and also gives
     * null.
     */
    private String parseSourceParam(@Nullable String url) {
        String source = null;
        try {
            Uri uri = Uri.parse(url);
            source = uri.getQueryParameter("source");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return source;
    }
}
