/*
 * Fetches a Huawei push token once an activity is attached and reports it to the push manager on
 * the main thread. A token already held in HWPushService.token is reported at once. Otherwise,
 * after a one-second delay, the cache is checked again, and a new token is fetched on a named
 * thread with the manager's app id. Results and failures are posted back through a main-looper
 * handler. The remaining lifecycle methods only set flags, notify the manager or reset state.
 */
package app.push.huawei;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evterix.lib.push.provider.hw.HWPushService;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;

import app.booster.NamedThread;
import push.core.PushManager;
import push.channel.PushChannel;
import push.util.PushLog;

public class HuaweiPushProvider extends PushChannel {
    public final String logTag = HuaweiPushProvider.class.getSimpleName();

    /**
     * Bound to the main looper, this handler runs the one-second delayed check and carries every
     * result from the fetch thread back to the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public HuaweiPushProvider(Context context, PushManager manager) {
        super(context, manager);
    }

    private void requestToken(Activity activity) {
        if (!TextUtils.isEmpty(HWPushService.token)) {
            if (manager.isDebug()) {
                PushLog.logPair(logTag, "Token exist request!");
            }
            if (manager != null) {
                manager.onRegisterSuccess("HUAWEI", HWPushService.token);
            }
            return;
        }

        // If the cached token is set during the 1000 ms wait, the fetch is skipped and nothing
        // further is reported from here.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PushLog.logPair(logTag, "run get");
                if (!TextUtils.isEmpty(HWPushService.token)) {
                    if (manager.isDebug()) {
                        PushLog.logPair(logTag, "Token exist delayed!");
                    }
                    return;
                }

                NamedThread.rename(new NamedThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String appId = manager.getCredentials().appId;
                            // getToken runs on the fetch thread with the credentials' app id and
                            // the scope "HCM", using the attached activity as context.
                            final String token = HmsInstanceId.getInstance(activity).getToken(appId, "HCM");
                            if (manager.isDebug()) {
                                PushLog.logPair(logTag, "appid=" + appId + "   token=" + token);
                            }
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (manager != null && manager.isDebug()) {
                                        PushLog.logPair(logTag, "run get token=" + token);
                                    }

                                    // An empty token leads to no manager call at all, unlike a
                                    // thrown exception, which is reported through onRegisterToken.
                                    if (!TextUtils.isEmpty(token) && manager != null) {
                                        manager.onRegisterSuccess("HUAWEI", token);
                                    }
                                }
                            });
                        } catch (Throwable t) {
                            // A failed fetch is reported like a failed registration, so the
                            // manager can register again.
                            mainHandler.post(() -> manager.onRegisterToken("HUAWEI"));
                        }
                    }
                }, "\u200bcom.evterix.lib.push.provider.hw.HWPushProvider$1"),
                        "\u200bcom.evterix.lib.push.provider.hw.HWPushProvider$1").start();
            }
        }, 1000);
    }

    @Override
    public void onActivityAttached(Activity activity) {
        if (manager.isDebug()) {
            PushLog.logPair(logTag, "connect");
        }
        // With a null activity, auto-init is not enabled and no token is requested.
        if (activity == null) {
            return;
        }

        // A failure to enable auto-init is only printed; the token request below still runs.
        try {
            HmsMessaging.getInstance(activity).setAutoInitEnabled(true);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        requestToken(activity);

    }

    @Override
    public void register() {
        aliasReady = true;
    }

    @Override
    public void bind() {
        manager.notifyAliasSuccess("HUAWEI");
    }

    @Override
    public void disconnect() {
        PushLog.logPair(logTag, "disconnect");
        // Only the state is reset to 0; the base class disconnect is not called here.
        setState(0);
    }

    @Override
    public void unbind() {

    }

    @Override
    public void release() {

    }
}
