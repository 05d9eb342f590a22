/*
 * Base activity for the cruise screens. It keeps the screen on, shows a loading dialog while two
 * route datasets load through a shared view model, and binds that view model to the map fragment
 * only once both responses have arrived. initViewModel must run before initContent, as initData
 * does, so that viewModel exists when the fragment is bound. onLoadFailed clears both arrival
 * flags and refetches. onMapRefreshed ends the request and hides the dialog. On destroy, it
 * reports the time spent on screen when a subclass supplies an event name.
 */
package com.belralor.taxidriver.cruise.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.cruise.model.AroundRouteInfoResp;
import com.belralor.taxidriver.cruise.model.CruiseRouteInfoResp;
import com.belralor.taxidriver.cruise.view.fragment.CruisingTaxiMapFragment;
import com.belralor.taxidriver.cruise.viewmodel.CruisingTaxiBaseViewModel;

import app.util3.DensityUtils;
import app.ad.util.TrackEventUtils;
import h.g.c.loading.LoadingDialog;
import app.util3.ToastUtils;

import java.util.HashMap;

/**
 * 巡航页面公共基类
 */
public class CruisingTaxiBaseActivity extends DidaBaseActivity {

    public CruisingTaxiMapFragment mapFragment;

    /**
     * Set by the two loaded callbacks and cleared by onLoadFailed. The fragment is bound only
     * while both are true.
     */
    public boolean cruiseReceived;
    public boolean aroundReceived;
    /**
     * Keeps onLoadFailed from starting a second fetch before the map has reported a refresh.
     */
    public boolean requesting;
    /**
     * Start of the on-screen interval reported in onDestroy.
     */
    public long startTime;

    public CruisingTaxiBaseViewModel viewModel;
    public LoadingDialog loadingDialog2;

    /**
     * 检测数据是否完整
     */
    private void onCheckData() {
        // Each pair of responses binds the fragment once. A second delivery of either dataset
        // binds it again because both flags stay true.
        if (cruiseReceived && aroundReceived) {
            mapFragment.bindViewModel(viewModel);
        }
    }

    /**
     * 初始化布局
     */
    public void initContent() {
        showDialog();
        // The home screen gets 17dp plus the absolute value of the reserved dimension as a bottom
        // margin. Other screens get 42dp.
        int marginBottom = this instanceof CruisingTaxiHomeActivity
                ? DensityUtils.dpToPx(this, 17) + Math.abs(getResources().getDimensionPixelOffset(R.dimen.dp_20_reserve))
                : DensityUtils.dpToPx(this, 42);
        mapFragment = CruisingTaxiMapFragment.newInstance(marginBottom);
        // The container id comes from getMapContainerId(), which subclasses may override.
        // Allowing state loss keeps a late commit from throwing after onSaveInstanceState.
        getSupportFragmentManager()
                .beginTransaction()
                .add(getMapContainerId(), mapFragment, mapFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * 初始化ViewModel并监听数据
     */
    public void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(CruisingTaxiBaseViewModel.class);
        viewModel.getCruiseRouteInfo().observe(this, this::onCruiseRouteInfoLoaded);
        viewModel.getAroundRouteInfo().observe(this, this::onAroundRouteInfoLoaded);
    }

    /**
     * 初始化数据：ViewModel 与地图
     */
    public void initData() {
        initViewModel();
        initContent();
    }

    /**
     * 初始化监听
     */
    public void initListener() {
    }

    /**
     * 隐藏对话框
     */
    public void onMapRefreshed() {
        // The only place that clears requesting, so further reloads through onLoadFailed become
        // possible again.
        requesting = false;
        onHideWaitingDialog();
    }

    /**
     * 关闭等待对话框
     */
    private void onHideWaitingDialog() {
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
    }

    /**
     * 当巡航数据返回
     */
    public void onCruiseRouteInfoLoaded(@Nullable CruiseRouteInfoResp resp) {
        cruiseReceived = true;
        onCheckData();
    }

    /**
     * 当周边数据返回
     */
    public void onAroundRouteInfoLoaded(@Nullable AroundRouteInfoResp resp) {
        aroundReceived = true;
        onCheckData();
    }


    /**
     * 重新请求接口数据
     *
     * @param errorMsg 提示文案
     */
    public void onLoadFailed(@Nullable String errorMsg) {
        // Calls are dropped while requesting is true. Only onMapRefreshed sets it back to false.
        if (requesting) return;
        // Null or empty messages show no toast but still reload.
        requesting = true;
        showDialog();
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShortToast(errorMsg);
        }
        // The flags are reset before fetching so the fragment is bound again only after both fresh
        // responses arrive.
        cruiseReceived = false;
        aroundReceived = false;
        viewModel.fetchCruiseRoute();
        viewModel.fetchAroundArea();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the activity is torn down.
        onHideWaitingDialog();
        super.onDestroy();
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        String eventName = getStayEventName();
        // The base class returns null, which turns off the stay-time event.
        if (eventName == null) {
            return;
        }
        long time = System.currentTimeMillis();
        // A clock reading at or before startTime reports nothing, so the duration is never zero or
        // negative.
        if (time <= startTime) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The duration is in milliseconds.
        params.put("time", time - startTime);
        TrackEventUtils.onEvent(this, eventName, params);
    }


    @IdRes
    public int getMapContainerId() {
        // Default container for the map fragment; subclasses may override it.
        return R.id.fl_container;
    }

    public String getStayEventName() {
        return null;
    }


    /*
     * private
     * */


    /**
     * 准备对话框
     */
    private void ensureDialog() {
        if (loadingDialog2 == null) {
            // Created lazily on first use and reused for every later show.
            loadingDialog2 = new LoadingDialog(this);
        }
    }

    /**
     * 显示对话框
     */
    private void showDialog() {
        ensureDialog();
        if (!loadingDialog2.isShowing()) {
            loadingDialog2.show();
        }
    }
}
