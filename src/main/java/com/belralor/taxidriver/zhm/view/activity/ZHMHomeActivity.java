/*
 * Shows the screen where a driver binds a payment account for the smart code. Each data load
 * follows one path: refreshHomeInfo asks the view model to load, the LiveData result reaches
 * renderHomeInfo, and that method toggles the retry row, may schedule a delayed poll, swaps in the
 * bindable or unbindable fragment, and settles any pending rebind. Bus messages trigger reloads,
 * navigation, or an authorization request followed by a WeChat mini-program launch. The launch
 * source is kept across recreation and decides whether a finished rebind also opens the scanner.
 */
package com.belralor.taxidriver.zhm.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.belralor.business.base.BaseActivity;
import com.belralor.business.base.BaseFragment;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.zhm.model.ZHMHomeInfoResp;
import com.belralor.taxidriver.zhm.view.fragment.ZHMBindableFragment;
import com.belralor.taxidriver.zhm.view.fragment.ZHMUnBindableFragment;
import com.belralor.taxidriver.zhm.viewmodel.ZHMHomeViewModel;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ui.click.ThrottledClickListener;
import app.net.http.ApiClient;
import app.config3.AppConfig;
import app.common2.UserSession;
import app.message.MessageBus;
import app.message.Message2;
import app.message.MessageListener;
import app.message.Subscribe;
import app.util3.ToastUtils;

import java.util.Locale;

public final class ZHMHomeActivity extends DidaBaseActivity {

    /**
     * Bound to the main looper, so the polling runnable runs on the UI thread where the views and
     * the view model call are touched.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Poll budget. Because the check is `>= 0` and the decrement comes before the reload, a value
     * of 5 allows six reloads (5→4 … 0→-1) before polling stops.
     */
    public int retryCount = 5;
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Clears any other queued copy of this runnable, so repeated posts from renderHomeInfo
            // cannot stack into several reloads at once.
            handler.removeCallbacks(this);
            if (retryCount >= 0) {
                retryCount--;
                refreshHomeInfo();
            }
        }
    };

    public TextView errorText;
    /**
     * Launch origin, read in onCreate and saved in onSaveInstanceState. A value of 1 keeps
     * handleBindResult from opening the scanner.
     */
    public int source = 0;
    /**
     * One-shot flag. Bus message 2103 sets it, and handleBindResult clears it on the next
     * delivered result.
     */
    public boolean pendingBind;
    public ZHMHomeViewModel viewModel;
    private final Observer<ZHMHomeInfoResp> homeInfoObserver = this::renderHomeInfo;

    /**
     * 初始化 ViewModel 并观察数据
     */
    private void setupViewModel() {
        // The observer is attached with observeForever, which ignores the lifecycle. It must
        // therefore be removed in onDestroy, or the LiveData keeps a reference to this activity.
        viewModel = ViewModelProviders.of(this).get(ZHMHomeViewModel.class);
        viewModel.getHomeInfoLiveData().observeForever(homeInfoObserver);
    }

    /**
     * 绑定视图组件
     */
    private void bindViews() {
        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(v -> finishWithAnimation());
        errorText = findViewById(R.id.tv_error);
    }

    /**
     * 根据绑定状态展示对应的 Fragment（可绑定/不可绑定）
     */
    private void showBindFragment(@Nullable ZHMHomeInfoResp info) {
        // A null result draws no fragment. renderHomeInfo has already shown the retry row for this
        // case.
        if (info == null) {
            return;
        }
        BaseFragment fragment;
        if (info.isZHMBindable()) {
            BaseFragment existing = (BaseFragment) getSupportFragmentManager()
                    .findFragmentByTag(ZHMBindableFragment.class.getName());
            // An existing bindable fragment is refreshed in place only when it is attached and its
            // view exists. Otherwise a new instance is created and replaces it.
            if (existing != null && existing.isAdded() && existing.viewCreated) {
                ((ZHMBindableFragment) existing).refresh();
                fragment = existing;
            } else {
                fragment = ZHMBindableFragment.newInstance();
            }
        } else {
            BaseFragment existing = (BaseFragment) getSupportFragmentManager()
                    .findFragmentByTag(ZHMUnBindableFragment.class.getName());
            fragment = (existing != null && existing.isAdded())
                    ? existing
                    : ZHMUnBindableFragment.newInstance();
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The class name is used as the tag, which is how the lookups above find the fragment
        // again on the next render.
        transaction.replace(R.id.flContainer, fragment, fragment.getClass().getName());
        // Runs the swap synchronously and tolerates a state that has already been saved, so a
        // result arriving late does not throw.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public int getThemeBackgroundColor() {
        return getResources().getColor(R.color.color_fbfbfa);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored bundle takes priority over the intent, so the source survives process
        // recreation.
        if (savedInstanceState != null) {
            source = savedInstanceState.getInt("source", 0);
        } else if (getIntent() != null) {
            source = getIntent().getIntExtra("source", 0);
        }
        setContentView(R.layout.activity_zhm_home);
        // Registers before the first load so that bus messages sent during loading are not missed.
        MessageBus.getInstance().register(this);
        // Views must be bound before the view model is observed, because renderHomeInfo writes to
        // errorText.
        bindViews();
        setupViewModel();
        // Must run after setupViewModel, since refreshHomeInfo does nothing while viewModel is
        // null.
        refreshHomeInfo();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("source", source);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued poll so that no reload fires after destruction.
        handler.removeCallbacks(refreshTask);
        if (viewModel != null) {
            viewModel.getHomeInfoLiveData().removeObserver(homeInfoObserver);
        }
        MessageBus.getInstance().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshHomeInfo();
    }

    /**
     * 根据 API 数据渲染首页及绑定结果
     * 展示绑定状态，轮询刷新二维码状态，处理绑定后跳转扫码
     */
    private void renderHomeInfo(@Nullable ZHMHomeInfoResp data) {
        if (data == null) {
            errorText.setText("加载失败，点此重试");
            errorText.setVisibility(View.VISIBLE);
            errorText.setOnClickListener(clickListener);
        } else {
            errorText.setText(null);
            errorText.setVisibility(View.GONE);
            errorText.setOnClickListener(null);
            // Polling happens only while the bind state is 2 or 14 and the QR status is 1. Each
            // poll reloads, which calls this method again until the state changes or retryCount
            // runs out.
            if (data.getBindState() == 2
                    || data.getBindState() == 14) {
                if (data.getQr_code_status() == 1) {
                    handler.postDelayed(refreshTask, 1000);
                }
            }
        }

        // Both calls run for null data as well. Each handles null itself.
        showBindFragment(data);
        handleBindResult(data);
    }

    /**
     * 处理重新绑定的结果
     * 绑定成功后跳转首页，如需扫码则跳转扫码页
     */
    private void handleBindResult(@Nullable ZHMHomeInfoResp data) {
        // Checks and clears the flag before looking at the data, so a failed load still uses up
        // the pending rebind.
        if (pendingBind) {
            pendingBind = false;
            // Example: with a bank bound, a QR status of 0 and source 0, the home screen opens and
            // then the scanner opens. With source 1, only the home screen opens.
            if (data != null && (data.hasBoundWeChatOrAliPay() || data.hasBoundBank())) {
                startHome(this);
                // 二维码状态为0且来源不为1时进入扫码页
                if (data.getQr_code_status() == 0
                        && source != 1) {
                    QRCodeScannerActivity.start(this);
                }
            }
        }
    }

    /**
     * 设置待处理绑定标志
     */
    private boolean setPendingBind(boolean pendingBind) {
        this.pendingBind = pendingBind;
        return pendingBind;
    }

    public void refreshHomeInfo() {
        if (viewModel != null) {
            viewModel.loadHomeInfo();
        }
    }

    /**
     * Serves the error row. The back arrow gets its own plain listener in bindViews.
     */
    public final ThrottledClickListener clickListener = new ThrottledClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onThrottledClick(View v) {
            switch (v.getId()) {
                case R.id.ivBack:
                    finishWithAnimation();
                    break;
                case R.id.tv_error:
                    // Gives feedback before reloading. The next render either hides the row or
                    // restores the failure text.
                    errorText.setText("加载中...");
                    refreshHomeInfo();
                    break;
            }
        }
    };

    private void launchWeChatMiniProgram() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        if (!api.isWXAppInstalled()) {
            ToastUtils.showShortToast("请先安装微信");
        } else if (api.getWXAppSupportAPI() < 620757000) {
            ToastUtils.showShortToast("微信版本过低，请升级后重试");
        } else {
            ToastUtils.showShortToast("正在跳转微信");
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        String cid = UserSession.getInstance().getCid();
        // The cid from the current session is put into the page path as the driver_cid query
        // value.
        req.path = String.format(Locale.getDefault(), "pagesTaxi/taxiAuthorization/taxiAuthorization?driver_cid=%s", cid);

        // 正式环境打开正式版小程序，否则打开体验版
        if (AppConfig.isOnline()) {
            req.miniprogramType = 0;
        } else {
            req.miniprogramType = 2;
        }
        api.sendReq(req);
    }

    /**
     * Started from the application context, which is not an activity, so FLAG_ACTIVITY_NEW_TASK is
     * required to launch.
     */
    public static void start() {
        Intent intent = new Intent(TaxiDriverApplication.getContext(), ZHMHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaxiDriverApplication.startActivity(intent);
    }

    public static void startHome(@NonNull BaseActivity activity) {
        Intent intent = new Intent(activity, ZHMHomeActivity.class);
        activity.startActivityWithAnim(intent);
    }

    public static void startWithSource(@NonNull BaseActivity activity, int source) {
        Intent intent = new Intent(activity, ZHMHomeActivity.class);
        intent.putExtra("source", source);
        activity.startActivityWithAnim(intent);
    }

    // 处理智慧码相关的总线消息
    @Subscribe(msgs = {2101, 2102, 2103, 2104})
    public final MessageListener busListener = new MessageListener() {
        // 2101 requests authorization and then launches the mini program, 2102 opens the home
        // screen, 2103 marks a rebind as pending and reloads, and 2104 only reloads.
        @Override
        public void onMessage(Message2 message) {
            switch (message.type) {
                case 2101:
                    onRequestBindEvent(ZHMHomeActivity.this);
                    break;
                case 2102:
                    startHome(ZHMHomeActivity.this);
                    break;
                case 2103:
                    setPendingBind(true);
                    refreshHomeInfo();
                    break;
                case 2104:
                    refreshHomeInfo();
                    break;
            }
        }
    };

    private static void onRequestBindEvent(ZHMHomeActivity activity) {
        activity.fetchAndLaunchWeChat();
    }

    private static void onWeChatLaunchEvent(ZHMHomeActivity activity) {
        activity.launchWeChatMiniProgram();
    }

    /**
     * The mini program launches only from the success callback. Nothing happens if viewModel is
     * still null.
     */
    private void fetchAndLaunchWeChat() {
        if (viewModel != null) {
            viewModel.prepareAuthorization(new ApiClient.ApiCallback<BaseHttpResp>() {
                @Override
                public void onSuccess(BaseHttpResp baseHttpResp) {
                    onWeChatLaunchEvent(ZHMHomeActivity.this);
                }
            });
        }
    }
}
