/*
 * Links push channels to the app's PushListener. The constructor picks AppCredentials from the
 * config's channel type. Channels then call onRegisterToken and onRegisterSuccess as registration
 * goes on. The manager counts how often the same token is reported again, chooses between the
 * listener's onRetry and onRegisterFailed, and keeps the last MessageEvent for getResult. Every
 * listener call is skipped when the listener is null.
 */
package push.core;

import android.text.TextUtils;

import push.callback.NotificationFactory;
import push.callback.PushListener;
import push.credentials.AppCredentials;
import push.model.MessageEvent;
import push.util.PushLog;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class PushManager {

    public PushConfig config;
    public PushListener listener;
    public AtomicInteger failureCount;
    public AppCredentials credentials;
    public NotificationFactory notificationFactory;
    /**
     * The last token given to onRegisterToken, kept apart from config.pushToken.
     */
    public String token;
    public MessageEvent result;

    public PushManager(PushConfig config, PushListener listener) {

        this.failureCount = new AtomicInteger(0);
        this.config = config;
        this.listener = listener;
        // 2 and 3 select their own credentials; any other type, such as 0 or 1, gets variant one.
        switch (config.channelType) {
            case 2: {
                this.credentials = AppCredentials.ofVariantTwo();
                break;
            }
            case 3: {
                this.credentials = AppCredentials.ofVariantThree();
                break;
            }
            default: {
                this.credentials = AppCredentials.ofVariantOne();
                break;
            }
        }
    }

    public void setNotificationFactory(NotificationFactory factory) {
        this.notificationFactory = factory;
    }

    /**
     * Written into the shared config, so getPushToken returns it from then on.
     */
    public void setPushToken(String token) {
        config.pushToken = token;
    }

    public int getChannelType() {
        return config.channelType;
    }

    public AppCredentials getCredentials() {
        return credentials;
    }

    public MessageEvent getResult() {
        return result;
    }

    public NotificationFactory getNotificationFactory() {
        return notificationFactory;
    }

    public String getAlias() {
        return config.alias;
    }

    public String getPushToken() {
        return config.pushToken;
    }

    public boolean isDebug() {
        return config.debug;
    }

    public boolean isEnabled() {
        return config.enabled;
    }

    public void notifyAliasFailed(String msg) {
        if (listener != null)
            listener.onAliasResult(msg, false);
    }

    public void notifyAliasSuccess(String msg) {
        if (listener != null)
            listener.onAliasResult(msg, true);
    }

    /**
     * Example: a first report of "t", with no earlier token, resets the count to 0 and calls
     * onRetry("t", 0). Reporting "t" again gives 1, then 2, then 3, where onRegisterFailed
     * replaces onRetry. A different token leaves the count unchanged instead of resetting it.
     */
    public void onRegisterToken(String token) {
        if (isDebug()) PushLog.logPrefixed(token + "register failed");
        // Count repeated failures reported with the same value
        if (TextUtils.isEmpty(this.token)) {
            failureCount.set(0);
        } else {
            if (this.token.equals(token)) {
                failureCount.addAndGet(1);
            }
        }
        this.token = token;
        if (listener != null) {
            // The count stays at three or more until onRegisterSuccess clears it or a report
            // arrives while the stored token is empty.
            if (failureCount.get() >= 3) {
                listener.onRegisterFailed(this.token);
            } else {
                listener.onRetry(this.token, failureCount.get());
            }
            // Called on every report, after onRetry or onRegisterFailed, with the new token.
            listener.onRegisterComplete(token);
        }

    }

    public void onRegisterSuccess(String channel, String token) {
        if (isDebug())
            PushLog.logPrefixed(channel + "register success");
        // The stored token is kept, so a later report of that same token counts 1.
        failureCount.set(0);
        // Replaced on each success and read back through getResult.
        result = new MessageEvent(token, channel);
        if (listener != null)
            listener.onRegistered(result);

    }

    /**
     * Forwarded as onNotification with the same arguments.
     */
    public void notifyEvent(String channel, int messageId, JSONObject message) {
        if (listener != null) {
            listener.onNotification(channel, messageId, message);
        }

    }
}
