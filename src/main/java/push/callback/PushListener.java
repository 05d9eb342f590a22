/*
 * Receives the events that PushManager forwards: token retries and failures, completed
 * registrations, notifications and alias results. Each call runs on whichever thread reached
 * PushManager.
 */
package push.callback;

import push.model.MessageEvent;

import org.json.JSONObject;

public interface PushListener {

    void onCommand(String channel, int resultCode, JSONObject data);

    void onRetry(String token, int count);

    void onRegisterComplete(String token);

    void onRegisterFailed(String token);

    void onRegistered(MessageEvent message);

    void onNotification(String channel, int messageId, JSONObject message);

    void onAliasResult(String alias, boolean isSuccess);
}
