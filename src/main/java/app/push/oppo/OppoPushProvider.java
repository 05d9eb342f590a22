/*
 * Drives the Oppo push client for PushManager: isAvailable initialises the client and reports
 * device support, and register starts registration with the appKey and appSecret from the
 * manager's credentials. Results come back through OppoPushCallback, where only onRegister affects
 * the manager: code 0 with a non-empty token reports success under "OPPO", and anything else goes
 * to onRegisterToken. The other callbacks only log in debug mode. unbind unregisters from the
 * client, while bind reports alias success without calling the client.
 */
package app.push.oppo;

import android.content.Context;
import android.text.TextUtils;

import push.core.PushManager;
import push.channel.PushChannel;
import push.util.PushLog;
import app.vendor.oppo.push.OppoPushClient;
import app.vendor.oppo.push.callback.OppoPushCallback;

public class OppoPushProvider extends PushChannel {
    public static final String logTag = "OPPOPushProvider";

    public OppoPushProvider(Context context, PushManager manager) {
        super(context, manager);
    }

    @Override
    public boolean isAvailable() {
        // init runs on every availability check, before the support query, with the manager's
        // debug flag.
        OppoPushClient.init(context, manager.isDebug());
        return OppoPushClient.isSupportPush(context);
    }

    @Override
    public void register() {
        if (manager.isDebug()) {
            PushLog.logMessage(logTag + ":Register init success");
        }

        OppoPushClient.register(context, manager.getCredentials().appKey, manager.getCredentials().appSecret, new OppoPushCallback() {
            @Override
            public void onUnRegister(int code, String packageName, String detail) {
                if (manager.isDebug()) {
                    PushLog.logMessage(logTag + ":onUnRegister success = " + code);
                }
            }

            @Override
            public void onRegister(int code, String token, String packageName, String detail) {
                if (manager.isDebug()) {
                    PushLog.logMessage(logTag + ":Register result=code-" + code + " id-" + token);
                }
                // Example: code 0 with token "abc" reports success; code 0 with an empty token, or
                // any non-zero code, falls back to onRegisterToken.
                if (code == 0 && !TextUtils.isEmpty(token)) {
                    manager.onRegisterSuccess("OPPO", token);
                } else {
                    manager.onRegisterToken("OPPO");
                }
            }

            @Override
            public void onSetPushTime(int code, String result) {
                if (manager.isDebug()) {
                    PushLog.logMessage(logTag + ":onSetPushTime success = " + code + "    " + result);
                }
            }

            @Override
            public void onGetNotificationStatus(int code, int status) {
                if (manager.isDebug()) {
                    PushLog.logMessage(logTag + ":onGetNotificationStatus success = " + code + "    " + status);
                }
            }

            @Override
            public void onGetPushStatus(int code, int status) {
                if (manager.isDebug()) {
                    PushLog.logMessage(logTag + ":onGetPushStatus success = " + code + "    " + status);
                }
            }

            @Override
            public void onError(int code, String message, String packageName, String detail) {
                if (manager.isDebug()) {
                    PushLog.logMessage(logTag + ":onError success = " + code + "    " + message + "   " + packageName + "   " + detail);
                }
            }
        });
        // The permission request is issued right after register returns, without waiting for
        // onRegister.
        OppoPushClient.requestNotificationPermission();
    }

    @Override
    public void unregister() {
        // Once aliasReady is set this returns without doing anything; otherwise it runs release,
        // which is empty here, then bind.
        if (aliasReady) {
            return;
        }

        release();
        bind();
    }

    @Override
    public void bind() {
        manager.notifyAliasSuccess("OPPO");
    }

    @Override
    public void unbind() {
        OppoPushClient.unRegister();
    }

    @Override
    public void release() {

    }
}
