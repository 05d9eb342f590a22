/*
 * Connects the VivoPushClient to the PushManager. isAvailable() initializes the client and reports
 * whether it is supported, and register() turns push on and reports the registration id. bind()
 * and release() bind or unbind the manager's push token as an alias. Each callback treats state 0
 * as success. unregister() releases and rebinds the alias while aliasReady is false.
 */
package push.vivo;

import android.content.Context;
import android.text.TextUtils;

import push.core.PushManager;
import push.channel.PushChannel;
import push.util.PushLog;
import app.vendor.vivo.VivoCallback;
import app.vendor.vivo.VivoPushClient;

public class VivoPushProvider extends PushChannel {
    public static final String TAG = "VIVOPushProvider";

    public VivoPushProvider(Context context, PushManager manager) {
        super(context, manager);
    }

    @Override
    public boolean isAvailable() {
        // initialize() runs on every availability check, just before isSupported() is queried.
        VivoPushClient.getInstance(context).initialize();
        return VivoPushClient.getInstance(context).isSupported();
    }

    @Override
    public void register() {
        VivoPushClient.getInstance(context).turnOnPush(new VivoCallback() {
            @Override
            public void onStateChanged(int state) {
                if (state == 0) {
                    final String regId = VivoPushClient.getInstance(context).getRegId();
                    // Success needs a non-empty reg id and no existing manager result. For
                    // example, state 0 with an empty id, or with a result already set, is reported
                    // through onRegisterToken, the same as a nonzero state.
                    if (!TextUtils.isEmpty(regId) && manager.getResult() == null) {
                        manager.onRegisterSuccess("VIVO", regId);
                    } else {
                        manager.onRegisterToken("VIVO");
                    }
                } else {
                    manager.onRegisterToken("VIVO");
                }
            }
        });
    }

    // Rebinds the alias unless it is already bound.
    @Override
    public void unregister() {
        if (aliasReady) {
            return;
        }
        // release() goes first so the token's alias is unbound before binding again. bind() is
        // called immediately, without waiting for release's callback.
        release();
        bind();
    }

    @Override
    public void bind() {
        final String pushId = manager.getPushToken();
        if (manager.isDebug()) {
            PushLog.logPair(TAG, "VIVO PUSH start register alisa   = " + pushId);
        }
        // An empty token makes no alias call, so neither notifyAliasSuccess nor notifyAliasFailed
        // is sent.
        if (!TextUtils.isEmpty(pushId)) {
            VivoPushClient.getInstance(context).bindAlias(pushId, new VivoCallback() {
                @Override
                public void onStateChanged(int state) {
                    if (manager.isDebug()) {
                        PushLog.logPair(TAG, "VIVO PUSH setAlias state = " + state);
                    }
                    if (state == 0) {
                        manager.notifyAliasSuccess("VIVO");
                    } else {
                        manager.notifyAliasFailed("VIVO");
                    }
                }
            });
        }
    }

    @Override
    public void unbind() {
        // The state of turnOffPush is only logged; the manager is not told.
        VivoPushClient.getInstance(context).turnOffPush(new VivoCallback() {
            @Override
            public void onStateChanged(int state) {
                if (manager.isDebug()) {
                    PushLog.logPair(TAG, "VIVO PUSH unregister state = " + state);
                }
            }
        });
    }

    @Override
    public void release() {
        final String pushId = manager.getPushToken();
        if (manager.isDebug()) {
            PushLog.logPair(TAG, "MI PUSH start unRegister alisa   = " + pushId);
        }
        // The same empty-token guard as bind(); the unbind result is only logged in debug mode.
        if (!TextUtils.isEmpty(pushId)) {
            VivoPushClient.getInstance(context).unbindAlias(pushId, new VivoCallback() {
                @Override
                public void onStateChanged(int i) {
                    if (manager.isDebug()) {
                        PushLog.logPair(TAG, "VIVO PUSH setAlias state = " + state);
                    }
                }
            });
        }
    }
}
