// Stand-in for the Umeng push SDK (com.umeng.message, a remote push service not served by a registry): called members only.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Plain stand-in for the remote push service: registration gives this device a token kept in
 * its preferences, aliases are kept by type, and a delivered message goes to the handlers the
 * app set. Callbacks come on the main thread, as the SDK's do.
 */
public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> aliases = new HashMap<>();
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;
    private boolean enabled;
    public boolean smartEnable;
    public boolean packageListenerEnable;
    public int displayNotificationNumber;
    public int muteDurationSeconds;
    public int playSound;
    public int playLights;
    public int playVibrate;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setSmartEnable(boolean enable) {
        smartEnable = enable;
    }

    public void setPackageListenerEnable(boolean enable) {
        packageListenerEnable = enable;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setMuteDurationSeconds(int seconds) {
        muteDurationSeconds = seconds;
    }

    public void setNotificationPlaySound(int mode) {
        playSound = mode;
    }

    public void setNotificationPlayLights(int mode) {
        playLights = mode;
    }

    public void setNotificationPlayVibrate(int mode) {
        playVibrate = mode;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    public String getRegistrationId() {
        SharedPreferences prefs = context.getSharedPreferences("upush_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        return token;
    }

    public void register(final UPushRegisterCallback callback) {
        final String token = getRegistrationId();
        enabled = true;
        if (callback != null) {
            main.post(() -> callback.onSuccess(token));
        }
    }

    public void enable(final IUmengCallback callback) {
        enabled = true;
        if (callback != null) {
            main.post(callback::onSuccess);
        }
    }

    public void disable(final IUmengCallback callback) {
        enabled = false;
        if (callback != null) {
            main.post(callback::onSuccess);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAlias(final String alias, final String type, final UTrack.ICallBack callback) {
        aliases.put(type, alias);
        if (callback != null) {
            main.post(() -> callback.onMessage(true, "alias set"));
        }
    }

    public void deleteAlias(final String alias, final String type, final UTrack.ICallBack callback) {
        boolean had = alias != null && alias.equals(aliases.get(type));
        if (had) {
            aliases.remove(type);
        }
        if (callback != null) {
            main.post(() -> callback.onMessage(had, had ? "alias deleted" : "no such alias"));
        }
    }

    public boolean debugMode;
    public String messageChannel;

    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public void setMessageChannel(String channel) {
        messageChannel = channel;
    }

    /** The older SDK's name of setAlias: one alias per type, a new one replaces the old. */
    public void addExclusiveAlias(final String alias, final String type, final UTrack.ICallBack callback) {
        setAlias(alias, type, callback);
    }

    /** The older SDK's name of deleteAlias. */
    public void removeAlias(final String alias, final String type, final UTrack.ICallBack callback) {
        deleteAlias(alias, type, callback);
    }

    public String getAlias(String type) {
        return aliases.get(type);
    }

    public void onAppStart() {
    }

    /** Delivery of a message from the service: a notification message, then its tap. */
    public void deliver(UMessage message, boolean tapped) {
        if (!enabled) {
            return;
        }
        if (messageHandler != null) {
            messageHandler.dealWithNotificationMessage(context, message);
        }
        if (tapped && clickHandler != null) {
            clickHandler.dealWithCustomAction(context, message);
        }
    }
}
