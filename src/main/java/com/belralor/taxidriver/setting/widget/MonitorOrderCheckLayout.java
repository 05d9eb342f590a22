/*
 * Shows one row of a pre-listening diagnostics list: a title, a status text, an optional detail
 * text, a status icon and an action link. The caller picks what the row checks with setCheckType,
 * registers a CheckCallback, then calls startCheck, which spins the icon and dispatches to the
 * matching check: network, location, dispatch and account status, listening settings, in-progress
 * ride or storage permission. Each check stores its verdict in isOk; delayed main-thread runnables
 * read it to stop the spinner, color and fill the views, and report it through the callback.
 * Tapping the action link runs openSettings for the row's type unless a check has replaced that
 * listener.
 */
package com.belralor.taxidriver.setting.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.geocoder.entity.DDGeoCoderParam;
import com.evterix.dordetec.map.geocoder.entity.DDPoiInfo;
import com.evterix.dordetec.map.geocoder.entity.DDReverseGeoCodeResult;
import com.evterix.dordetec.map.geocoder.entity.SearchResult;
import com.belralor.business.base.BaseActivity;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.taxidriver.MonitorCheckLayoutBinding;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.account.activity.PaymentActivity;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.entity.AccountStatusResp;
import com.belralor.taxidriver.entity.DriverCheckStatusResp;
import com.belralor.taxidriver.entity.ProcessingRideResp;
import com.belralor.taxidriver.home.activity.OrderMonitorSettingsActivity;
import com.belralor.taxidriver.home.activity.OrderPrefSettingsActivity;
import com.belralor.taxidriver.setting.activity.ContactCustomerServiceActivity;
import com.belralor.taxidriver.verify.activity.DriverCertifyInfoActivity;

import app.config3.AppConfig;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.support.MainThreadUtils;
import app.support.PermissionUtils;
import app.common2.ExecutorHelper;
import app.util3.DateTimeUtils;
import app.util3.NetworkUtils;
import app.util3.ToastUtils;
import app.dispatch.DispatchManager;
import app.build.router.DeepLinkRouter;
import app.ad.util.IntentFlags;
import app.ad.util.ReverseGeocoder;
import app.location.LocationProvider;

import java.io.IOException;

public class MonitorOrderCheckLayout extends RelativeLayout {

    /**
     * Row kinds stored in checkType; startCheck and openSettings branch on these values, and any
     * other value runs no check and opens nothing.
     */
    public static final int TYPE_NETWORK = 0;
    public static final int TYPE_LOCATION = 1;
    public static final int TYPE_DISPATCH = 2;
    public static final int TYPE_LISTEN_SETTING = 3;
    public static final int TYPE_PROCESSING_RIDE = 4;
    public static final int TYPE_STORAGE = 5;

    //判断定位是否有效的定位有效定位时间
    public static final int LOCATION_VALID_MILLIS = 120000;
    /**
     * Serves both as one rotation period of the loading icon and as the pause before each result
     * is shown, so even an instant check keeps the spinner visible for 800 ms.
     */
    public static final int DELAY_MILLIS = 800;

    public Context context;
    public TextView titleView;
    public TextView stateView;
    public TextView actionView;
    public ImageView statusIcon;
    public TextView detailView;
    /**
     * Verdict of the latest check, written by the check and read later by the posted runnables, so
     * a row should run one check at a time.
     */
    public boolean isOk;
    public int checkType;
    /**
     * Created in startCheck; stopAnimation dereferences it, so results may only be shown after
     * startCheck has run.
     */
    public ObjectAnimator rotateAnimator;
    public CheckCallback checkCallback;

    public MonitorOrderCheckLayout(Context context) {
        this(context, null);
    }

    public MonitorOrderCheckLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonitorOrderCheckLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        MonitorCheckLayoutBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.layout_monitor_check_item, this, true);
        titleView = binding.tvItemTitle;
        stateView = binding.tvState;
        actionView = binding.tvRepair;
        statusIcon = binding.ivState;
        detailView = binding.tvErrorState;
        // Default action for every type; the dispatch and account checks may replace this listener
        // with their own, and a later startCheck does not put it back.
        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettings();
            }
        });
    }

    public MonitorOrderCheckLayout setCheckType(int checkType) {
        this.checkType = checkType;
        return this;
    }

    public void setCheckCallback(CheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    public void setState(String state) {
        stateView.setText(state);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    private void openSettings() {
        // TYPE_PROCESSING_RIDE and TYPE_STORAGE have no case here, so their action link opens
        // nothing.
        switch (checkType) {
            case TYPE_NETWORK:
                try {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    IntentFlags.addNewTaskFlag(intent, context);
                    context.startActivity(intent);
                } catch (Exception ignore) {
                    ToastUtils.showShortToast("请手动进入系统设置并开启网络");
                }
                break;

            case TYPE_LOCATION:
                openLocationSettings();
                break;

            case TYPE_DISPATCH:
                // Casts the context to Activity, so a dispatch row must be inflated with an
                // Activity context.
                DriverCertifyInfoActivity.launchFrom((Activity) context);
                break;

            case TYPE_LISTEN_SETTING:
                // Outside a BaseActivity the listening-settings action opens nothing.
                if (context instanceof BaseActivity) {
                    // DispatchManager's flag decides which of the two settings screens handles the
                    // change.
                    if (DispatchManager.getInstance().isTogetherRideShown()) {
                        OrderPrefSettingsActivity.startOrderPrefSettings((BaseActivity) context);
                    } else {
                        OrderMonitorSettingsActivity.launch((BaseActivity) context);
                    }
                }
                break;
        }
    }

    /**
     * Falls back from the location-source screen to the general settings screen, and shows the
     * toast only when both starts throw, for example on a device that has neither activity.
     */
    private void openLocationSettings() {
        try {
            Intent locationOpenIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            IntentFlags.addNewTaskFlag(locationOpenIntent, context);
            context.startActivity(locationOpenIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                IntentFlags.addNewTaskFlag(intent, context);
                context.startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showShortToast("请手动进入系统设置并允许示例打车获取您的位置");
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the icon to the loading drawable and hides the action before starting an endless
     * rotation. The check itself is dispatched only when a callback is set, so setCheckType and
     * setCheckCallback must be called first.
     */
    public void startCheck() {
        statusIcon.setVisibility(View.VISIBLE);
        actionView.setVisibility(View.GONE);
        statusIcon.setImageResource(R.drawable.icon_testing_loading);
        rotateAnimator = ObjectAnimator.ofFloat(statusIcon, "rotation", 0f, 360f);
        rotateAnimator.setDuration(DELAY_MILLIS);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.start();
        if (checkCallback != null) {
            switch (checkType) {
                case TYPE_NETWORK:
                    checkNetwork();
                    break;

                case TYPE_LOCATION:
                    checkLocation();
                    break;

                case TYPE_DISPATCH:
                    checkDispatchStatus();
                    break;

                case TYPE_LISTEN_SETTING:
                    checkListenSettings();
                    break;

                case TYPE_PROCESSING_RIDE:
                    checkProcessingRide();
                    break;

                case TYPE_STORAGE:
                    checkStoragePermission();
                    break;
            }
        }
    }

    /**
     * Works from DispatchManager's cached driver profile without any request; a missing profile
     * counts as a failure.
     */
    private void checkListenSettings() {
        MainThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopAnimation();
                isOk = false;

                if (DispatchManager.getInstance().getDriverProfile() != null) {
                    final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    // listen_return == 1 asks for the settings to be redone and skips the bullet
                    // list, so detailView is shown with whatever text it already holds.
                    if (DispatchManager.getInstance().getDriverProfile().listen_return == 1) {
                        stateView.setText("请重新进行听单设置");
                        detailView.setVisibility(View.VISIBLE);
                    } else {
                        stateView.setText("以下设置可能导致您听单较少：");
                        // Each restrictive setting adds one bullet line; for example, same-way
                        // only plus a too-small range gives two lines separated by a newline.
                        if (DispatchManager.getInstance().getDriverProfile().listen_sameway == 1) {
                            appendBullet(spannableStringBuilder);
                            spannableStringBuilder.append(" 您设置了仅听顺路订单");
                        }
                        if (DispatchManager.getInstance().getDriverProfile().prefer_type == 1) {
                            appendBullet(spannableStringBuilder);
                            spannableStringBuilder.append(" 您设置了仅听预约单");
                        }
                        if (!DispatchManager.getInstance().isDefaultDispatchType()) {
                            appendBullet(spannableStringBuilder);
                            spannableStringBuilder.append(" 您没有开启语音播报");
                        }
                        if (DispatchManager.getInstance().getDriverProfile().isListenRangeTooSmall()) {
                            appendBullet(spannableStringBuilder);
                            spannableStringBuilder.append(" 您设置了只听1.5公里内的订单");
                        }
                        // An empty builder means no restriction matched, and this is the only
                        // place this check sets a pass.
                        if (TextUtils.isEmpty(spannableStringBuilder.toString())) {
                            stateView.setText("正常");
                            isOk = true;
                            detailView.setVisibility(View.GONE);
                        } else {
                            detailView.setVisibility(View.VISIBLE);
                            detailView.setText(spannableStringBuilder);
                        }
                    }
                } else {
                    stateView.setText("听单设置获取失败，请稍后重试");
                }
                // Title and color are first reset to the passing look and then overwritten on
                // failure, so a rerun that passes does not keep an earlier failure's title.
                stateView.setTextColor(getResources().getColor(R.color.color_848484));
                titleView.setText("听单设置");
                if (!isOk) {
                    titleView.setText("听单设置：异常");
                    stateView.setTextColor(getResources().getColor(R.color.color_fe6b60));
                    actionView.setText("去修改");
                }
                // On failure the icon is hidden and the action link takes its place.
                statusIcon.setVisibility(isOk ? View.VISIBLE : View.GONE);
                statusIcon.setImageResource(isOk ? R.drawable.icon_testing_right : R.drawable.icon_testing_wrong);
                actionView.setVisibility(isOk ? View.GONE : View.VISIBLE);
                if (checkCallback != null) {
                    checkCallback.onResult(isOk);
                }
            }
        }, DELAY_MILLIS);
    }

    /**
     * Pings only when the device reports a network but the IM service is disconnected, to tell an
     * unstable link from a dead one; the other two branches report straight away.
     */
    private void checkNetwork() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            netStatus = "您还没有开启网络";
            setNetResult("您还没有开启网络");
        } else if (!TaxiDriverApplication.getIMServiceManager().isConnected()) {
            pingNetwork();
        } else {
            netStatus = "正常";
            setNetResult("正常");
        }
    }

    /**
     * Last network verdict text, kept public for callers.
     */
    public String netStatus;

    /**
     * Runs on ExecutorHelper because waitFor blocks until ping exits, up to its 3-second deadline;
     * results are posted back to the main handler because the views may only be touched there.
     */
    private void pingNetwork() {
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                Process process = null;
                try {
                    final String ip = "www.baidu.com";
                    Runtime runtime = Runtime.getRuntime();
                    // One echo request with a 3-second deadline to a fixed public host.
                    process = runtime.exec("ping -c 1 -w 3 " + ip);
                    final int waitFor = process.waitFor();
                    MainThreadUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Exit code 0 means the host answered, so the link works while the IM
                            // connection does not, and the row reports it as unstable; any other
                            // exit code is reported as a failed connection.
                            if (0 == waitFor) {
                                netStatus = "网络连接不稳定，请稍后再试";
                            } else {
                                netStatus = "网络连接失败，请您检查设置";
                            }
                            setNetResult(netStatus);
                        }
                    });
                } catch (IOException | InterruptedException e) {
                    // A failed exec or an interrupted wait is reported as a failed connection.
                    e.printStackTrace();
                    MainThreadUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            setNetResult("网络连接失败，请您检查设置");
                        }
                    });
                } finally {
                    // Destroying the process in finally frees the child process on every path.
                    if (process != null) {
                        process.destroy();
                    }
                }
            }
        });
    }

    /**
     * Maps the verdict text back to a type, so netResult must be one of the four literal strings
     * used by checkNetwork and pingNetwork; any other text becomes -1 and leaves the action link
     * as it was.
     */
    private void setNetResult(final String netResult) {
        MainThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopAnimation();

                // 0: 未开启网络, 1: 正常, 2: 网络不稳定, 3: 网络连接失败
                int netType;
                switch (netResult) {
                    case "网络连接失败，请您检查设置":
                        netType = 3;
                        break;
                    case "正常":
                        netType = 1;
                        break;
                    case "您还没有开启网络":
                        netType = 0;
                        break;
                    case "网络连接不稳定，请稍后再试":
                        netType = 2;
                        break;
                    default:
                        netType = -1;
                        break;
                }

                switch (netType) {
                    case 0:
                        actionView.setVisibility(View.VISIBLE);
                        actionView.setText("去打开");
                        break;
                    case 1:
                        actionView.setVisibility(View.GONE);
                        break;
                    // An unstable network shows the action link but keeps its current label.
                    case 2:
                        actionView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        actionView.setVisibility(View.VISIBLE);
                        actionView.setText("去检查");
                        break;
                }
                // Only the exact text 正常 passes.
                isOk = "正常".equals(netResult);
                stateView.setText(netResult);
                stateView.setTextColor(getResources().getColor(R.color.color_848484));
                statusIcon.setVisibility(isOk ? View.VISIBLE : View.GONE);
                statusIcon.setImageResource(isOk ? R.drawable.icon_testing_right : R.drawable.icon_testing_wrong);
                if (!isOk) {
                    stateView.setTextColor(getResources().getColor(R.color.color_fe6b60));
                }
                if (checkCallback != null) {
                    checkCallback.onResult(isOk);
                }
            }
        }, DELAY_MILLIS);
    }

    /**
     * On Android 6.0 and later, PermissionUtils flag 2 is consulted; earlier versions grant
     * permissions at install, so the flag is taken as true.
     */
    private void checkLocation() {
        final boolean locationOk;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            locationOk = PermissionUtils.hasPermissionFlags(context, 2);
        } else {
            locationOk = true;
        }

        final DDLocation location = LocationProvider.getInstance().getLocation();
        final LocationManager locationManager
                = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsLocOpen = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // A missing fix or a disabled GPS provider fails at once, without reverse geocoding.
        if (location == null || !gpsLocOpen) {
            isOk = false;
            showLocationStatus();
        } else {
            final boolean finalLocationOk = locationOk;
            ReverseGeocoder.reverseGeocode(new DDGeoCoderParam(location.getLatLng()), new ReverseGeocoder.ReverseGeocodeCallback() {
                @Override
                public void onResult(@Nullable DDPoiInfo nearestPoiInfo, DDReverseGeoCodeResult result) {
                    // A geocode result counts only with no error and a non-empty list; the first
                    // entry's address is then stored for showLocationStatus.
                    if (result != null && result.list != null && !result.list.isEmpty() && result.error == SearchResult.ERRORNO.NO_ERROR) {
                        address = result.list.get(0).address;
                        // All three must hold: permission, a non-empty address and a fix no older
                        // than LOCATION_VALID_MILLIS. For example, a fix taken 90 000 ms ago
                        // passes and one taken 150 000 ms ago fails.
                        isOk = finalLocationOk && !TextUtils.isEmpty(address)
                                && System.currentTimeMillis() - location.timeStamp <= LOCATION_VALID_MILLIS;
                        showLocationStatus();
                    } else {
                        isOk = false;
                        showLocationStatus();
                    }
                }

                @Override
                public void onFail() {
                    isOk = false;
                    showLocationStatus();
                }
            });
        }
    }

    /**
     * Address from the last successful reverse geocode, shown in the title when the location check
     * passes.
     */
    public String address = null;

    private void showLocationStatus() {
        MainThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopAnimation();
                // A pass puts the address in the title. Any failure, whatever its cause
                // (permission, GPS, geocoding or a stale fix), shows the same permission title and
                // GPS/network hint.
                titleView.setText(isOk ? "定位：" + (TextUtils.isEmpty(address) ? "未知位置" : address) : "定位权限：未开启");
                statusIcon.setVisibility(isOk ? View.VISIBLE : View.GONE);
                statusIcon.setImageResource(isOk ? R.drawable.icon_testing_right : R.drawable.icon_testing_wrong);
                actionView.setVisibility(isOk ? View.GONE : View.VISIBLE);
                stateView.setTextColor(getResources().getColor(R.color.color_848484));
                if (!isOk) {
                    stateView.setTextColor(getResources().getColor(R.color.color_fe6b60));
                }
                stateView.setText(isOk ? "定位不对？试试关掉GPS再重新打开" : "无法获取您的位置，请检测GPS开关和网络连接");
                if (checkCallback != null) {
                    checkCallback.onResult(isOk);
                }
            }
        }, DELAY_MILLIS);
    }

    /**
     * 显示检测失败
     */
    private void showLocationError() {
        // Generic failure display, used by the in-progress ride check when its request does not
        // succeed; it leaves the title and action link unchanged.
        MainThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopAnimation();
                isOk = false;
                stateView.setText("检测失败，请稍候重试");
                statusIcon.setImageResource(R.drawable.icon_testing_wrong);
                stateView.setTextColor(getResources().getColor(R.color.color_fe6b60));
                if (checkCallback != null) {
                    checkCallback.onResult(isOk);
                }
            }
        }, DELAY_MILLIS);
    }

    /**
     * 停止动画
     */
    private void stopAnimation() {
        // Resetting the rotation keeps the result icon upright after the spinner stops mid-turn.
        rotateAnimator.cancel();
        statusIcon.setRotation(0.0f);
    }

    /**
     * 显示账户异常错误信息
     */
    private void showAccountError() {
        // Shared failure display for the dispatch request and the account request.
        MainThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopAnimation();
                isOk = false;
                titleView.setText("账号状态：异常");
                stateView.setText("账号状态获取失败，请稍后重试");
                statusIcon.setImageResource(R.drawable.icon_testing_wrong);
                stateView.setTextColor(getResources().getColor(R.color.color_fe6b60));
                if (checkCallback != null) {
                    checkCallback.onResult(isOk);
                }
            }
        }, DELAY_MILLIS);
    }

    /**
     * 检测进行中行程状态
     */
    private void checkProcessingRide() {
        // Passes when the server returns no in-progress ride id, where an empty or null
        // taxi_ride_id counts as none; isOk is set in the request callback and read after the
        // delay.
        ApiRequest.create("taxi/driver/ride/processing").get(new ApiClient.ApiCallback<ProcessingRideResp>() {
            @Override
            public void onSuccess(ProcessingRideResp processingRideResp) {
                isOk = TextUtils.isEmpty(processingRideResp.taxi_ride_id);
                MainThreadUtils.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopAnimation();
                        statusIcon.setImageResource(isOk ? R.drawable.icon_testing_right : R.drawable.icon_testing_wrong);

                        if (!isOk) {
                            stateView.setText("您还有一个进行中的行程");
                            stateView.setTextColor(getResources().getColor(R.color.color_fe6b60));
                        } else {
                            stateView.setText("正常");
                            stateView.setTextColor(getResources().getColor(R.color.color_848484));
                        }

                        if (checkCallback != null) {
                            checkCallback.onResult(isOk);
                        }
                    }
                }, DELAY_MILLIS);
            }

            @Override
            public void onApiResponse(BaseHttpResp baseHttpResp) {
                super.onApiResponse(baseHttpResp);
                // A response not delivered to onSuccess, and any request exception, runs the base
                // handling first and then shows the generic failure text.
                showLocationError();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                showLocationError();
            }
        });
    }

    /**
     * 调度状态检测
     */
    private void checkDispatchStatus() {
        ApiRequest.create("taxi/driver/dispatch/status").get(new ApiClient.ApiCallback<DriverCheckStatusResp>() {
            @Override
            public void onSuccess(final DriverCheckStatusResp dispatchStatus) {
                // The dispatch part passes only with action_state 1 and certify_state 3. For
                // example, action 1 with certify 2 fails and shows the certification message with
                // the default action, which opens DriverCertifyInfoActivity.
                isOk = dispatchStatus.action_state == 1 && dispatchStatus.certify_state == 3;
                MainThreadUtils.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopAnimation();

                        if (!isOk) {
                            titleView.setText("账号状态：异常");
                            actionView.setVisibility(View.VISIBLE);
                            statusIcon.setVisibility(View.GONE);
                            stateView.setTextColor(getResources().getColor(R.color.color_fe6b60));
                            // Certification is tested first, so an uncertified driver sees that
                            // message even when action_state is 2 or 3.
                            if (dispatchStatus.certify_state != 3) {
                                stateView.setText("您还没有通过认证");
                                actionView.setText("查看详情");
                            } else if (dispatchStatus.action_state == 3) {
                                StringBuilder builder = new StringBuilder();
                                builder.append("您已进入系统黑名单");
                                if (!TextUtils.isEmpty(dispatchStatus.recover_time)) {
                                    builder.append("，解除时间：")
                                            .append(DateTimeUtils.formatSlashDateTime(dispatchStatus.recover_time));
                                }
                                stateView.setText(builder.toString());
                                actionView.setText("联系客服");
                                actionView.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent infoActivity = new Intent(context, ContactCustomerServiceActivity.class);
                                        IntentFlags.addNewTaskFlag(infoActivity, context);
                                        context.startActivity(infoActivity);
                                    }
                                });
                            } else if (dispatchStatus.action_state == 2) {
                                StringBuilder builder = new StringBuilder();
                                builder.append("您由于违规行为被禁止听单");
                                if (!TextUtils.isEmpty(dispatchStatus.recover_time)) {
                                    builder.append("，解除时间：")
                                            .append(DateTimeUtils.formatSlashDateTime(dispatchStatus.recover_time));
                                }
                                stateView.setText(builder.toString());
                                actionView.setText("查看详情");
                                actionView.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        DeepLinkRouter.getInstance().route(AppConfig.buildH5Url("app/actionScore"), null, null);
                                    }
                                });
                            }
                        } else {
                            // The account check runs only after the dispatch state is fine, so an
                            // account error can only appear for an otherwise valid driver. It
                            // reports the row itself.
                            checkAccountStatus();
                            return;
                        }
                        // Reached only for failures; the passing path returns earlier and leaves
                        // reporting to checkAccountStatus.
                        if (checkCallback != null) {
                            checkCallback.onResult(isOk);
                        }
                    }
                }, DELAY_MILLIS);
            }

            @Override
            public void onApiResponse(BaseHttpResp baseHttpResp) {
                super.onApiResponse(baseHttpResp);
                showAccountError();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                showAccountError();
            }
        });
    }

    /**
     * Adds a newline before every bullet except the first, then styles only the dot. For an empty
     * builder, size is 0 and both spans cover [0, 1); INCLUSIVE_EXCLUSIVE keeps text appended
     * after the dot outside the spans, so the description that follows stays normal.
     */
    private void appendBullet(SpannableStringBuilder builder) {
        if (!TextUtils.isEmpty(builder.toString())) {
            builder.append("\n");
        }
        int size = builder.length();
        String bullet = "·";
        builder.append(bullet);
        builder.setSpan(new StyleSpan(Typeface.BOLD), size, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // A size of 20 with dip set to true is 20 dp.
        builder.setSpan(new AbsoluteSizeSpan(20, true), size, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 检查账户状态
     */
    private void checkAccountStatus() {
        // Runs only after the dispatch check has passed and stopped the spinner, so it updates the
        // views directly with no further delay.
        ApiRequest.create("taxi/driver/account").get(new ApiClient.ApiCallback<AccountStatusResp>() {

            @Override
            public void onSuccess(AccountStatusResp accountStatusResp) {
                // No debt leaves isOk true from the dispatch check, so the row reports a pass.
                if (accountStatusResp.has_debt == 0) {
                    //没有欠款
                    titleView.setText("账号状态");
                    stateView.setText("正常");
                    stateView.setTextColor(getResources().getColor(R.color.color_848484));
                    statusIcon.setImageResource(R.drawable.icon_testing_right);
                } else {
                    isOk = false;
                    titleView.setText("账号状态：异常");
                    actionView.setVisibility(View.VISIBLE);
                    statusIcon.setVisibility(View.GONE);
                    stateView.setTextColor(getResources().getColor(R.color.color_fe6b60));
                    stateView.setText("您的账户存在欠款，需要完成支付后才能继续接单");
                    actionView.setText("去支付");
                    actionView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Casts to BaseActivity, so the payment action needs that context
                            // type.
                            PaymentActivity.launch((BaseActivity) context);
                        }
                    });
                }
                if (checkCallback != null) {
                    checkCallback.onResult(isOk);
                }
            }

            @Override
            public void onApiResponse(BaseHttpResp baseHttpResp) {
                super.onApiResponse(baseHttpResp);
                showAccountError();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                showAccountError();
            }
        });
    }

    private void checkStoragePermission() {
        MainThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopAnimation();
                // Uses the same version rule as the location check, here with PermissionUtils flag
                // 16.
                final boolean hasPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        || PermissionUtils.hasPermissionFlags(context, 16);
                isOk = hasPermission;
                if (isOk) {
                    detailView.setVisibility(View.GONE);
                    stateView.setText("正常");
                    stateView.setTextColor(getResources().getColor(R.color.color_848484));
                    statusIcon.setImageResource(R.drawable.icon_testing_right);
                } else {
                    stateView.setText("内嵌导航需要开启以下权限：");
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // Tests the flag again to build its single bullet, styled inline like
                    // appendBullet; below Android 6.0 this branch is not reached because
                    // hasPermission is already true.
                    if (!PermissionUtils.hasPermissionFlags(context, 16)) {
                        builder.append("·");
                        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new AbsoluteSizeSpan(20, true), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.append(" 允许读写/使用手机存储");
                    }
                    detailView.setVisibility(View.VISIBLE);
                    detailView.setText(builder);
                    stateView.setTextColor(getResources().getColor(R.color.color_fe6b60));
                    statusIcon.setVisibility(View.GONE);
                    statusIcon.setImageResource(R.drawable.icon_testing_wrong);
                }

                if (checkCallback != null) {
                    checkCallback.onResult(isOk);
                }
            }
        }, DELAY_MILLIS);
    }

    /**
     * Receives the pass or fail verdict of a check; startCheck runs a check only when a callback
     * is registered.
     */
    public interface CheckCallback {
        void onResult(boolean ok);
    }
}
