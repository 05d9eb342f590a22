/*
 * Runs the home screen's startup sequence and keeps a version-specific download in step with the
 * network. Creating the observer subscribes to the view model's version and extra-info data.
 * ON_CREATE then starts a chain of steps: a version check, possibly an update screen, a launch
 * certification check, a startup ad, and caching of voice ads. Each step is triggered by the
 * result of the step before it. Two flags on the view model make sure the version request and the
 * extra-info request each start only once. A connectivity receiver, registered on create and
 * unregistered on destroy, starts the download task on Wi-Fi and cancels it on any other network.
 */
package com.belralor.taxidriver.home.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.belralor.taxidriver.entity.AdEntity;
import com.belralor.taxidriver.entity.CheckVersionResp;
import com.belralor.taxidriver.entity.GetHomePageExtraResp;
import com.belralor.taxidriver.entity.HomeExtraEntity;
import com.belralor.taxidriver.home.activity.HomeActivity;
import com.belralor.taxidriver.home.activity.dialog.HomeAdDialogFragment;
import com.belralor.taxidriver.home.vm.HomeViewModel;
import com.belralor.taxidriver.setting.activity.UpdateVersionActivity;

import app.support.PermissionUtils;
import app.prefs.PrefStore;
import app.util3.FileUtils2;
import app.dispatch.DownloadTask;
import app.core.taxi.home.manager.VirtualNumberAuthManager;
import app.driver.util.NetworkState;
import app.driver.util.VoiceCache;
import app.version.AppVersionUtil;

import java.io.File;
import java.lang.ref.WeakReference;

public final class HomeLifecycleObserver implements LifecycleObserver {

    /**
     * 1000 * 3600 * 24 = 86,400,000 ms, which fits in int arithmetic before it is widened to long;
     * it is the minimum gap between two optional update prompts.
     */
    public static final long ONE_DAY_MILLIS = 1000 * 3600 * 24;
    public final HomeViewModel viewModel;
    /**
     * Held weakly so this observer never keeps the activity alive; every use goes through
     * getActivity and copes with null.
     */
    public final WeakReference<HomeActivity> activityRef;
    /**
     * Created lazily by prepareVoicePlayer and then reused; the connectivity receiver and
     * stopVoicePlayback only act on it once it exists.
     */
    public DownloadTask voicePlayer;
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // loadHomeData returns at once while the view model's countRequested flag is set;
                // updateVoicePlayback runs on every connectivity change, with or without a
                // network.
                boolean hasNetwork = NetworkState.hasNetwork(NetworkState.getNetworkState());
                if (hasNetwork) {
                    loadHomeData();
                }
                updateVoicePlayback();
            }
        }
    };

    public HomeLifecycleObserver(@NonNull HomeActivity activity, @NonNull HomeViewModel viewModel) {
        activityRef = new WeakReference<>(activity);
        this.viewModel = viewModel;
        // Both observers are bound to the activity's lifecycle, so LiveData stops delivering
        // results once that activity is destroyed.
        viewModel.versionInfo.observe(activity, this::onVersionCheckResult);
        viewModel.extraInfo.observe(activity, this::handleHomePageExtra);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Runs before the null check, so the version request starts even if the activity reference
        // is already cleared.
        loadHomeData();
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        activity.registerReceiver(connectivityReceiver, filter);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.unregisterReceiver(connectivityReceiver);
        }
        // Cancels any running download so it does not outlive the screen.
        stopVoicePlayback();
    }

    private void loadHomeData() {
        // The flag is set before the request starts, so a second call, such as one from the
        // connectivity receiver, starts nothing new.
        if (isHomeDataRequested()) {
            return;
        }
        markHomeDataRequested();
        showNextDialog();
    }

    /**
     * 处理版本检查结果
     */
    private boolean handleVersionCheck(@NonNull CheckVersionResp versionEntity) {
        // Returns true only when UpdateVersionActivity was launched, which ends the startup chain;
        // false lets onVersionCheckResult go on to showStartupDialog. A -1 comparison against
        // minversion forces the update; otherwise a -1 comparison against version offers it.
        boolean isNeedForce = AppVersionUtil.compareVersion(versionEntity.minversion) == -1;
        if (isNeedForce) {
            // 强制更新
            HomeActivity activity = getActivity();
            if (activity == null) {
                return false;
            }
            UpdateVersionActivity.launch(activity, versionEntity, true);
        } else {
            boolean isNeedTip = AppVersionUtil.compareVersion(versionEntity.version) == -1;
            if (isNeedTip) {
                // 弹窗提示更新
                long lastUpdateTip = PrefStore.getInstance().getLong3("notify_last_update", 0);
                if (System.currentTimeMillis() - lastUpdateTip > ONE_DAY_MILLIS) {
                    // The timestamp is stored before the activity check, so a tip skipped for a
                    // missing activity still counts for the day.
                    PrefStore.getInstance().putLong3("notify_last_update", System.currentTimeMillis());
                    HomeActivity activity = getActivity();
                    if (activity == null) {
                        return false;
                    }
                    UpdateVersionActivity.launch(activity, versionEntity, false);
                } else {
                    // The key joins "apk_length" with the version string; a stored 0 or a missing
                    // file starts the download. The result is still false, so the startup dialog
                    // continues.
                    long apkLenth = PrefStore.getInstance().getLong("apk_length" + versionEntity.version, 0);
                    File file = FileUtils2.getDownloadApkFile(versionEntity.version);
                    if (apkLenth == 0 || !file.exists()) {
                        prepareVoicePlayer(versionEntity.version, versionEntity.download);
                    }
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    private void onVersionCheckResult(@Nullable CheckVersionResp versionEntity) {
        if (versionEntity != null) {
            if (handleVersionCheck(versionEntity)) {
                return;
            }
        }
        // Also reached when versionEntity is null, so a failed check still moves the chain
        // forward.
        showStartupDialog(false);
    }

    @Nullable
    private HomeActivity getActivity() {
        return activityRef.get();
    }

    private boolean isHomeDataRequested() {
        // Both flags live on the view model, not on this observer, and they read as false if there
        // is no model.
        return viewModel != null && viewModel.countRequested;
    }

    private boolean isStartupAdRequested() {
        return viewModel != null && viewModel.versionChecked;
    }

    private void markHomeDataRequested() {
        if (viewModel != null) {
            viewModel.countRequested = true;
        }
    }

    private void markStartupAdRequested() {
        if (viewModel != null) {
            viewModel.versionChecked = true;
        }
    }

    private void showNextDialog() {
        if (viewModel != null) {
            viewModel.checkVersion();
        } else {
            // The fallback skips the version check and goes straight to the launch checks.
            showStartupDialog(false);
        }
    }

    public void showStartupDialog(boolean requestPermissionDialogShown) {
        // With true, the activity flag is set directly and neither the certification check nor the
        // ad runs.
        if (requestPermissionDialogShown) {
            setActivityLoading(true);
        } else {
            // A true result only sets the activity flag and skips the startup ad; false moves on
            // to tryShowStartupAd.
            VirtualNumberAuthManager.getInstance().checkAndCertify(VirtualNumberAuthManager.PageType.PAGE_LAUNCH, getActivity(), res -> {
                if (res) {
                    setActivityLoading(true);
                } else {
                    tryShowStartupAd();
                }
            });
        }
    }

    public void tryShowStartupAd() {
        // Guards loadExtraInfo so that repeated calls request the extra info only once.
        if (isStartupAdRequested()) {
            return;
        }
        markStartupAdRequested();
        showStartupAd();
    }

    private void showStartupAd() {
        if (viewModel != null) {
            viewModel.loadExtraInfo();
        } else {
            setLoading(false);
        }
    }

    private void handleHomePageExtra(@Nullable GetHomePageExtraResp resp) {
        boolean finalShowStartupAd;
        final HomeActivity activity = getActivity();
        if (activity != null && resp != null) {
            // The ad is shown only when the activity is still alive, a response arrived and it
            // reports a valid startup ad.
            finalShowStartupAd = resp.isStartUpAdValid();
        } else {
            finalShowStartupAd = false;
        }
        if (finalShowStartupAd) {
            // resp is non-null here, because finalShowStartupAd can only be true when resp was
            // checked.
            HomeAdDialogFragment.loadAndShowAd(activity, resp.getStartUpAdImageUrl(), resp.getStartUpAdUrl());
        }
        // The activity flag mirrors whether the ad dialog was started.
        setLoading(finalShowStartupAd);

        // Voice ads are cached only when hasPermissionFlags(activity, STORAGE) is false.
        if (activity != null && resp != null && resp.extra_info != null && !PermissionUtils.hasPermissionFlags(activity, PermissionUtils.PermissionFlags.STORAGE)) {
            HomeExtraEntity entity = resp.extra_info;
            // Each prefix is passed unchanged as the preference key for its voice ad.
            playVoiceAd(entity.out_voice_ad, "OUT_");
            playVoiceAd(entity.return_voice_ad, "RETURN_");
            playVoiceAd(entity.arrive_voice_ad, "ARRIVE_");
            playVoiceAd(entity.cancel_voice_ad, "CANCLE_");
            playVoiceAd(entity.pickup_voice_ad, "PICKUP_");
            playVoiceAd(entity.pay_voice_ad, "PAY_");
        }
    }

    private void playVoiceAd(AdEntity entity, String prefName) {
        if (entity != null) {
            VoiceCache.cacheVoice(entity.image_url, prefName);
        } else {
            // A missing ad writes false under its prefix key instead of caching anything.
            PrefStore.getInstance().putBoolean3(prefName, false);
        }
    }

    private void setLoading(boolean dialogShown) {
        setActivityLoading(dialogShown);
    }

    private void setActivityLoading(boolean requestPermissionDialogShown) {
        final HomeActivity activity = getActivity();
        if (activity != null) {
            activity.setMonitoringFlag(requestPermissionDialogShown);
        }
    }

    private void prepareVoicePlayer(String version, String url) {
        // Only the first call builds the task, so later calls reuse the version and url it was
        // created with.
        if (voicePlayer == null) {
            voicePlayer = new DownloadTask(version, url);
        }
        boolean isWifi = NetworkState.isWifiConnected(NetworkState.getNetworkState());
        // Off Wi-Fi the task only waits; the connectivity receiver starts it once Wi-Fi is
        // available.
        if (isWifi) {
            voicePlayer.start();
        }
    }

    private void updateVoicePlayback() {
        if (voicePlayer == null) {
            return;
        }
        boolean isWifi = NetworkState.isWifiConnected(NetworkState.getNetworkState());
        // Leaving Wi-Fi cancels the task, and a later Wi-Fi change starts the same task again.
        if (isWifi) {
            voicePlayer.start();
        } else {
            voicePlayer.cancel();
        }
    }

    public void stopVoicePlayback() {
        if (voicePlayer != null) {
            voicePlayer.cancel();
        }
    }
}
