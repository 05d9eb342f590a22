/*
 * Registers the app with the Honor push service and reports the resulting token to the push
 * manager once an activity is attached. If the device lacks Honor push support, only a debug log
 * is written. Otherwise the client is initialized, and either the token already held in
 * HNRPushService.token is reported at once, or a new token is requested from a named background
 * thread. A non-empty token goes to onRegisterSuccess, while an empty token, a failure callback or
 * a thrown Throwable goes to onRegisterToken. The other lifecycle methods only set flags, notify
 * the manager or reset state.
 */
package app.push.honor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.evterix.lib.push.provider.honor.HNRPushService;
import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;

import app.booster.NamedThread;
import push.core.PushManager;
import push.channel.PushChannel;
import push.util.PushLog;

/**
 * Most paths check manager for null before using it, so the provider tolerates being built without
 * a manager.
 */
public class HonorPushProvider extends PushChannel {
    public final String logTag = HonorPushProvider.class.getSimpleName();

    public HonorPushProvider(Context context, PushManager manager) {
        super(context, manager);
    }


    @Override
    public void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
        // The support check comes first, so init and any token request happen only on devices that
        // report Honor push support.
        if (HonorPushClient.getInstance().checkSupportHonorPush(context)) {
            HonorPushClient.getInstance().init(context, false);
            if (manager != null && manager.isDebug()) {
                PushLog.logMessage(logTag + ":Register init success");
            }
            // A cached token is reported straight away and no request is made, so repeated
            // attaches reuse one token.
            if (!TextUtils.isEmpty(HNRPushService.token)) {
                if (manager != null && manager.isDebug()) {
                    PushLog.logPair(logTag, "Token exist request!");
                }
                if (manager != null) {
                    manager.onRegisterSuccess("HONOR", HNRPushService.token);
                }
                return;
            } else {
                PushLog.logPair(logTag, "run get");
                // Re-reads the shared static token; if it was set since the check above, the
                // request is skipped and nothing is reported here.
                if (!TextUtils.isEmpty(HNRPushService.token)) {
                    if (manager != null && manager.isDebug()) {
                        PushLog.logPair(logTag, "Token exist delayed!");
                    }
                    return;
                } else {
                    // The token request starts on a new thread, and its result reaches the manager
                    // only through the callbacks below.
                    NamedThread.rename(new NamedThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
                                    @Override
                                    public void onSuccess(String id) {
                                        if (manager != null) {
                                            if (manager.isDebug()) {
                                                PushLog.logMessage(logTag + ":Register id-" + id);
                                            }
                                            // An empty id counts as a failed registration: for
                                            // example, onSuccess("") calls
                                            // onRegisterToken("HONOR") rather than
                                            // onRegisterSuccess.
                                            if (!TextUtils.isEmpty(id)) {
                                                manager.onRegisterSuccess("HONOR", id);
                                            } else {
                                                manager.onRegisterToken("HONOR");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String errorString) {
                                        if (manager != null) {
                                            if (manager.isDebug()) {
                                                PushLog.logMessage(logTag + ":Register result=code-" + errorCode + " errorString-" + errorString);
                                            }
                                            // The error code and text are only logged; the manager
                                            // receives just the channel name.
                                            manager.onRegisterToken("HONOR");
                                        }
                                    }
                                });
                            } catch (Throwable t) {
                                // A Throwable thrown by getPushToken is printed and reported like
                                // onFailure.
                                t.printStackTrace();
                                if (manager != null) {
                                    manager.onRegisterToken("HONOR");
                                }
                            }
                        }
                    }, "\u200bcom.evterix.lib.push.provider.honor.HNRPushProvider"),
                            "\u200bcom.evterix.lib.push.provider.honor.HNRPushProvider").start();
                }
            }

        } else {
            if (manager != null && manager.isDebug()) {
                PushLog.logMessage(logTag + ":Register init fail");
            }
        }
    }

    @Override
    public void register() {
        // Registration makes no service call; it only sets the inherited aliasReady flag.
        aliasReady = true;
    }

    @Override
    public void bind() {
        // Alias binding makes no service call and does not check manager for null.
        manager.notifyAliasSuccess("HUAWEI");
    }

    @Override
    public void disconnect() {
        super.disconnect();
        PushLog.logPair(logTag, "disconnect");
        // State is reset to 0 after the base disconnect has run.
        setState(0);
    }

    @Override
    public void unbind() {

    }

    @Override
    public void release() {

    }
}
