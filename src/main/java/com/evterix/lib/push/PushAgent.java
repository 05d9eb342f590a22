/*
 * Singleton that picks one push channel for the device, registers it, and passes PushManager
 * callbacks on to the app's listeners. init must run first with an Application context. It builds
 * the PushManager with this object as listener, chooses a brand, listens for connectivity changes,
 * and then creates and registers the channel. The brand comes from the cached token or the ROM
 * type when the network is up, and is BRAND_UMENG otherwise. The channel's integer state is shared
 * by the callbacks, the network receiver, bindActivity and onPause, and decides whether they bind,
 * release or register again.
 */
package com.evterix.lib.push;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.evterix.lib.push.util.DeviceUtil;

import push.core.PushConfig;
import push.core.PushManager;
import push.callback.AliasListener;
import push.callback.MessageListener;
import push.callback.NotificationFactory;
import push.callback.PushListener;
import push.channel.PushChannel;
import app.push.honor.HonorPushProvider;
import app.push.huawei.HuaweiPushProvider;
import app.push.xiaomi.MiPushProvider;
import app.push.oppo.OppoPushProvider;
import push.umeng.UmengPushProvider;
import push.vivo.VivoPushProvider;
import push.model.MessageEvent;
import push.model.PushToken;
import push.util.ConnectivityUtil;
import push.util.NetworkUtil;
import push.util.PushCache;
import push.util.PushLog;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.json.JSONObject;

public class PushAgent implements PushListener {
    /**
     * Current provider; null until init, and replaced each time createChannel runs.
     */
    public PushChannel channel;
    /**
     * Holds a BRAND_ constant or the cached first part of a token, and is overwritten with
     * BRAND_UMENG when the chosen provider is unavailable.
     */
    public String pushBrand = "";
    public Context context;

    public static final PushAgent INSTANCE = new PushAgent();
    public PushManager dispatcher;

    public NetChangeReceiver netChangeReceiver;
    public MessageListener callback;
    public AliasListener statusListener;

    /**
     * Values compared with channel.getState(); other code in this class also writes -1 and 0.
     */
    public static final int STATE_STOPPED = 3;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_ACTIVE = 1;

    public static final String BRAND_HONOR = "HONOR";
    public static final String BRAND_OPPO = "OPPO";
    public static final String BRAND_VIVO = "VIVO";

    public static final String BRAND_HUAWEI = "HUAWEI";
    public static final String BRAND_MI = "MI";
    public static final String BRAND_UMENG = "UMENG";

    public static PushAgent getInstance() {
        return INSTANCE;
    }

    private void initChannel() {
        // Unbinding the old provider first means a second init does not leave the previous channel
        // bound while a new one registers.
        if (this.channel != null) {
            this.channel.unbind();
        }

        createChannel(pushBrand);
    }

    public PushManager getDispatcher() {
        return this.dispatcher;
    }

    public PushChannel getChannel() {
        return this.channel;
    }

    public void onAliasChanged(String alias) {
        // Needs the dispatcher built by init. An active channel is released and bound again; any
        // other state goes through registration again.
        dispatcher.setPushToken(alias);

        if (channel != null) {
            if (channel.getState() == STATE_ACTIVE) {
                channel.release();
                channel.bind();
            } else {
                channel.isAvailable();
                channel.register();
            }
        }

    }

    public void attachContext(Context applicationContext) {
        if (applicationContext == null) {
            return;
        }

        // Only UmengPushProvider takes the context here; other providers and a null context are
        // ignored.
        if (channel instanceof UmengPushProvider) {
            channel.onContextAttached(applicationContext);
        }
    }

    @Override
    public void onRegisterComplete(String alias) {
        if (channel != null) {
            // State -1 makes the next connected broadcast in NetChangeReceiver call register
            // again.
            channel.setState(-1);
        }
    }

    /**
     * 获取注册成功的token,并且保存到本地get the registed token
     *
     * @param alias push token
     */
    public void storeToken(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return;
        }

        // The token's first part is what detectBrand reads back as the brand on the next init.
        PushToken pushToken = new PushToken(alias);
        pushBrand.equals(pushToken.getFirstPart());
        // Uses the context stored by init.
        PushCache.saveCache(pushToken, this.context);
    }

    /**
     * 初始化推送使用的Context和调度器,以及获取手机品牌类型
     *
     * @param context  application'context
     * @param config   dispatcher Config about push
     * @param callback push Listener
     */
    public void init(Context context, PushConfig config, MessageListener callback) {
        // The singleton keeps this context for as long as the process lives and registers a
        // receiver on it, so only an Application is accepted.
        if (!(context instanceof Application)) {
            throw new IllegalArgumentException("mContext must is application");
        }

        this.context = context;
        this.callback = callback;
        // Built before any channel, because every provider constructor takes this dispatcher.
        this.dispatcher = new PushManager(config, this);

        if (config.debug) {
            PushLog.logPrefixed("PUSH START INIT");
        }

        // When offline, no receiver is registered, so later connectivity changes never
        // re-register; the channel is always the BRAND_UMENG one.
        if (NetworkUtil.isNetworkAvailable(context)) {
            detectBrand();

            netChangeReceiver = new NetChangeReceiver(context);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(netChangeReceiver, filter);
        } else {
            pushBrand = BRAND_UMENG;
        }

        initChannel();
    }

    /**
     * 检测手机品牌
     */
    private void detectBrand() {
        PushToken pushToken = PushCache.loadCache(this.context);
        // A cached brand wins without checking the ROM. The exception is a cached value equal to
        // DeviceUtil.ROM_TYPE.OPPO below KitKat, which falls through to ROM detection. Example: a
        // cached "MI" token sets BRAND_MI and returns.
        if (pushToken != null && !TextUtils.isEmpty(pushToken.getFirstPart())) {
            this.pushBrand = pushToken.getFirstPart();
            if (DeviceUtil.ROM_TYPE.OPPO.equals(pushBrand) && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                //先走下面的方法 获取品牌
            } else {
                return;
            }
        }
        // An OPPO ROM below KitKat matches no branch, so it ends at BRAND_UMENG just like an
        // unknown ROM.
        if (DeviceUtil.getRomType() == DeviceUtil.ROM_TYPE.EMUI) {
            this.pushBrand = BRAND_HUAWEI;
        } else if (DeviceUtil.getRomType() == DeviceUtil.ROM_TYPE.MIUI) {
            this.pushBrand = BRAND_MI;
        } else if (DeviceUtil.getRomType() == DeviceUtil.ROM_TYPE.OPPO && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.pushBrand = BRAND_OPPO;
        } else if (DeviceUtil.getRomType() == DeviceUtil.ROM_TYPE.VIVO) {
            this.pushBrand = BRAND_VIVO;
        } else if (DeviceUtil.getRomType() == DeviceUtil.ROM_TYPE.HONOR) {
            this.pushBrand = BRAND_HONOR;
        } else {
            this.pushBrand = BRAND_UMENG;
        }
    }

    /**
     * Re-registers a channel in state -1 when a connected CONNECTIVITY_ACTION arrives, and
     * unregisters a channel in any other state.
     */
    public class NetChangeReceiver extends BroadcastReceiver {
        public Context context;

        public NetChangeReceiver(Context context) {
            this.context = context;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            // Other actions, and broadcasts that arrive while disconnected, are ignored.
            if (intent.getAction() != null && intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (ConnectivityUtil.isConnected(context)) {
                    //注册刷新的 网络状况变化了之后进行注册刷新
                    if (channelOf(PushAgent.this) != null) {
                        // -1 is the value set by onRegisterComplete.
                        if (channelOf(PushAgent.this).getState()
                                == -1) {
                            channelOf(PushAgent.this).isAvailable();
                            channelOf(PushAgent.this).register();
                        } else {
                            channelOf(PushAgent.this).unregister();
                        }
                    }
                }
            }
        }
    }

    /**
     * Static accessor that the inner receiver uses to reach the agent's current channel.
     */
    public static PushChannel channelOf(PushAgent pushAgent) {
        return pushAgent.channel;
    }

    /**
     * 初始化推送通道
     */
    private void createChannel(String brand) {
        // Any brand that matches no constant, including the empty string, gets UmengPushProvider.
        if (BRAND_HUAWEI.equals(brand)) {
            this.channel = new HuaweiPushProvider(this.context, this.dispatcher);
        } else if (BRAND_MI.equals(brand)) {
            this.channel = new MiPushProvider(this.context, this.dispatcher);
        } else if (BRAND_VIVO.equals(brand)) {
            this.channel = new VivoPushProvider(this.context, this.dispatcher);
        } else if (BRAND_OPPO.equals(brand)) {
            this.channel = new OppoPushProvider(this.context, this.dispatcher);
        } else if (BRAND_HONOR.equals(brand)) {
            channel = new HonorPushProvider(context, this.dispatcher);
        } else {
            //初始化友盟渠道
            this.channel = new UmengPushProvider(this.context, this.dispatcher);
        }

        // Example: BRAND_MI with an unavailable MiPushProvider sets pushBrand to BRAND_UMENG and
        // registers UmengPushProvider instead, so the stored brand matches the provider in use.
        if (!channel.isAvailable()) { //如果当前品牌厂商推送不可用，使用友盟推送进行注入
            pushBrand = BRAND_UMENG;
            this.channel = new UmengPushProvider(this.context, this.dispatcher);
        }

        PushLog.logPrefixed(channel.getClass().getSimpleName() + "start  register");
        // register is called on whichever provider was kept after the fallback check.
        this.channel.register();
    }

    /**
     * 设置通知栏推送的附加属性,调用dispatcher方法
     *
     * @param factory factory
     */
    public void dispatch(NotificationFactory factory) {
        // Does nothing before init has created the dispatcher.
        if (dispatcher != null) {
            dispatcher.setNotificationFactory(factory);
        }
    }

    /**
     * 注册绑定状态的回调
     *
     * @param listener push token绑定后台的结果
     */
    public void setStatusListener(AliasListener listener) {
        this.statusListener = listener;
    }

    @Override
    public void onRetry(String retry, int code) {
    }

    /**
     * 绑定activity
     *
     * @param activity activity
     */
    public void bindActivity(Activity activity) {
        // Only HuaweiPushProvider and HonorPushProvider take an Activity; each is set to state 0
        // before attaching. Other providers and a null activity are ignored.
        if (activity != null
                && channel != null
                && channel instanceof HuaweiPushProvider) {
            channel.setState(0);
            channel.onActivityAttached(activity);
            return;
        }

        if (activity != null
                && channel != null
                && channel instanceof HonorPushProvider) {
            channel.setState(0);
            channel.onActivityAttached(activity);
        }
    }

    /**
     * 取消所有资源绑定
     */
    public void release() {
        // Only HuaweiPushProvider and HonorPushProvider are disconnected; other providers are left
        // as they are.
        if (channel != null && channel instanceof HuaweiPushProvider) {
            channel.disconnect();
        } else if (channel != null && channel instanceof HonorPushProvider) {
            channel.disconnect();
        }

    }

    /**
     * Marker for action parameters with source retention, so it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface ParameterTag {
    }

    /**
     * 注册结果回调
     *
     * @param data data
     */
    @Override
    public void onRegistered(MessageEvent data) {
        // A repeated success while already STATE_ACTIVE returns early, so bind and the app
        // callback run once per activation.
        if (this.channel.getState() == STATE_ACTIVE) {
            return;
        }

        if (channel != null) {
            // The state is set to STATE_ACTIVE before bind runs.
            channel.setState(STATE_ACTIVE);
            channel.bind();
        }

        if (this.callback != null) {
            this.callback.onRegistered(data);
        }

    }

    /**
     * 获取到通知栏消息回调
     *
     * @param data JSON Object
     */
    @Override
    public void onNotification(@ParameterTag String action, int msgCode, JSONObject data) {
        if (this.callback != null) {
            // Notifications that arrive are forwarded to MessageListener.onMessage.
            this.callback.onMessage(action, msgCode, data);
        }
    }

    /**
     * 通知栏回调
     *
     * @param action action
     * @param data   JSON Object
     */
    @Override
    public void onCommand(@ParameterTag String action, int msgCode, JSONObject data) {
        if (this.callback != null) {
            // Commands go to onMessageClicked rather than onMessage.
            this.callback.onMessageClicked(action, msgCode, data);
        }
    }


    @Override
    public void onAliasResult(String alias, boolean success) {
        if (channel != null) {
            // The channel records whether the alias is ready before the status listener is told
            // the result.
            channel.setAliasReady(success);
        }

        if (this.statusListener != null) {
            statusListener.onAliasResult(alias, success);
        }
    }

    @Override
    public void onRegisterFailed(String brand) {
    }

    public void onPause() {
        // Only an active channel is released; a channel in any other state is left alone.
        if (channel != null && channel.getState()
                == STATE_ACTIVE) {
            channel.release();
        }
    }
}
