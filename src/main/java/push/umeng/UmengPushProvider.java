/*
 * Connects the Umeng PushAgent to the shared PushManager. register() sets up the agent on its
 * first call and registers it; the registration callback then reports the token to the manager
 * from the main process. bind() and release() set or delete an alias keyed by the manager's push
 * token, and the aliasReady flag records whether the last setAlias succeeded. Shown notifications
 * come from the manager's notification factory when it returns one, otherwise from the SDK
 * default. A notification click becomes a manager event carrying the message's "extra" JSON.
 * bind() and release() do nothing until register() has created pushAgent.
 */
package push.umeng;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import push.core.PushManager;
import push.model.NotificationMessage;
import push.channel.PushChannel;
import push.util.MessageJson;
import app.base.push.core.util.ProcessUtils;
import push.util.PushLog;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengPushProvider extends PushChannel {
    public static final String TAG = "UMENG_TAG";
    public UmengMessageHandler messageHandler = new UmengMessageHandler() {
        @Override
        public void dealWithCustomMessage(final Context context, final UMessage msg) {
            super.dealWithCustomMessage(context, msg);
        }

        @Override
        public void dealWithNotificationMessage(Context context, UMessage uMessage) {
            super.dealWithNotificationMessage(context, uMessage);
            // The raw payload is logged only in debug mode, and a null raw payload is skipped.
            if (manager.isDebug() && uMessage.getRaw() != null) {
                PushLog.logPair(TAG, uMessage.getRaw().toString());
            }
        }

        @Override
        public Notification getNotification(Context context, UMessage msg) {
            // A missing factory, or a factory that returns null, falls through to the SDK's
            // default notification below.
            if (manager.getNotificationFactory() != null) {
                if (manager.isDebug()) {
                    PushLog.logPair(TAG, "dealCustomNotification");
                }
                NotificationMessage notificationMessage = new NotificationMessage();
                // Fields are mapped as the factory expects: notifyId takes the SDK's small icon
                // id, url takes the ticker and channel takes builder_id.
                notificationMessage.notifyId = getSmallIconId(context, msg);
                notificationMessage.largeIcon = getLargeIcon(context, msg);
                notificationMessage.content = msg.text;
                notificationMessage.title = msg.title;
                notificationMessage.url = msg.ticker;
                notificationMessage.channel = msg.builder_id;

                Notification notification = manager.getNotificationFactory().buildNotification(notificationMessage);
                if (notification != null) {
                    return notification;
                }
            }
            PushLog.logPair(TAG, "dealUMNotification");
            return super.getNotification(context, msg);
        }
    };

    public UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler() {
        @Override
        public void dealWithCustomAction(Context context, UMessage uMessage) {
            super.dealWithCustomAction(context, uMessage);
            // extra stays null when the raw payload has no "extra" object, and then no event is
            // sent. If "body" is missing instead, the exception comes after extra was set, so the
            // event is still sent without title or content.
            JSONObject extra = null;
            try {
                if (manager.isDebug()) {
                    PushLog.logPair(TAG, "dealWithCustomAction()===== custom = " + uMessage.custom +
                            "\n message: " + uMessage.getRaw());
                }
                JSONObject obj = uMessage.getRaw();
                extra = obj.getJSONObject("extra");
                String title = obj.getJSONObject("body").optString("title", "");
                String content = obj.getJSONObject("body").optString("text", "");
                // Only non-empty values are copied. An empty body "text" therefore leaves any
                // "content" key already in extra untouched.
                if (!TextUtils.isEmpty(title)) {
                    extra.put("title", title);
                }
                if (!TextUtils.isEmpty(content)) {
                    extra.put("content", content);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (extra != null) {
                manager.notifyEvent("UMENG", MessageJson.getPushInfoType(extra), extra);
            }
        }
    };

    public PushAgent pushAgent;
    public final UPushRegisterCallback registerCallback = new UPushRegisterCallback() {
        @Override
        public void onSuccess(String pushToken) {
            PushLog.logMessage(pushToken + "   success");
            // enable(null) switches the agent on after every successful registration, with no
            // callback.
            pushAgent.enable(null);
            // Only the main process hands the token to the manager, while the log line above runs
            // in every process.
            if (context != null && ProcessUtils.isMainProcess(context)) {
                manager.onRegisterSuccess("UMENG", pushToken);
            }
        }

        @Override
        public void onFailure(String code, String message) {
            if (context != null && ProcessUtils.isMainProcess(context)) {
                // A failure is reported through onRegisterToken, again only from the main process.
                // The SDK's code and message are logged in every process.
                manager.onRegisterToken("UMENG");
            }
            PushLog.logPair(code, message);
        }
    };

    public UmengPushProvider(Context context, PushManager manager) {
        super(context, manager);
    }

    @Override
    public void register() {
        // Without a context nothing is registered and pushAgent stays null, so bind(), release()
        // and onContextAttached() have no agent.
        if (context == null) {
            return;
        }

        PushLog.logPairAlt("UMENG", "internal register");
        // The setup and the handlers are applied only when the agent is first created; later calls
        // just register again with the same callback.
        if (pushAgent == null) {
            pushAgent = PushAgent.getInstance(context);
            pushAgent.setSmartEnable(false);
            pushAgent.setPackageListenerEnable(false);
            pushAgent.setDisplayNotificationNumber(0);
            pushAgent.setMuteDurationSeconds(0);
            // Channel type 1 turns off sound, lights and vibration for the notifications.
            if (manager.getChannelType() == 1) {
                pushAgent.setNotificationPlaySound(0);
                pushAgent.setNotificationPlayLights(0);
                pushAgent.setNotificationPlayVibrate(0);
            }
            pushAgent.setMessageHandler(messageHandler);
            pushAgent.setNotificationClickHandler(clickHandler);
        }
        pushAgent.register(registerCallback);
    }

    // Binds the alias unless it is already bound.
    @Override
    public void unregister() {
        if (aliasReady) {
            return;
        }
        bind();
    }

    @Override
    public void bind() {
        // The push token is passed to setAlias as its first argument and manager.getAlias() as its
        // second. An empty token skips the call and sends no success or failure notification.
        final String id = manager.getPushToken();
        if (pushAgent == null || TextUtils.isEmpty(id)) {
            return;
        }

        if (manager != null) {
            PushLog.logMessage(" umeng start alias");
        }
        pushAgent.setAlias(id, manager.getAlias(), new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean success, String message) {
                if (manager.isDebug()) {
                    PushLog.logPair(TAG, message + "  add alias is " + (success ? "success" : "failure"));
                }
                // aliasReady is what unregister() checks: after a success it stops rebinding, and
                // after a failure the next unregister() tries again.
                if (success) {
                    aliasReady = true;
                    manager.notifyAliasSuccess("UMENG");
                } else {
                    aliasReady = false;
                    manager.notifyAliasFailed("UMENG");
                }
            }
        });
    }

    @Override
    public void unbind() {

    }

    @Override
    public void release() {
        // The flag is cleared before the guard, so a later unregister() binds again even when
        // nothing was deleted here.
        aliasReady = false;
        String id = manager.getPushToken();
        if (pushAgent == null || TextUtils.isEmpty(id)) {
            return;
        }
        // The result of the deletion is ignored.
        pushAgent.deleteAlias(id, manager.getAlias(), new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean success, String message) {
            }
        });
    }

    @Override
    public void onContextAttached(Context context) {
        // This relies on register() having run first, because pushAgent is assigned only there.
        pushAgent.onAppStart();
    }
}
