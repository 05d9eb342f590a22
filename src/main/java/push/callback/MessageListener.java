/*
 * Callback for registration and for messages received or clicked, each identified by channel and
 * message id with a JSON payload.
 */
package push.callback;

import push.model.MessageEvent;

import org.json.JSONObject;

public interface MessageListener {
    void onRegistered(MessageEvent messageEvent);

    void onMessage(String channel, int messageId, JSONObject message);

    void onMessageClicked(String channel, int messageId, JSONObject message);
}
