package app.model;

import push.callback.MessageListener;
import push.model.MessageEvent;

import org.json.JSONObject;

/**
 * Implements each MessageListener callback as an empty method, so a subclass may override only the
 * callbacks it handles.
 */
public class DefaultMessageListener implements MessageListener {
  
  @Override
  public void onRegistered(MessageEvent ticket) {

  }
  
  @Override
  public void onMessage(String channel, int msgId, JSONObject payload) {

  }
  
  @Override
  public void onMessageClicked(String channel, int msgId, JSONObject payload) {

  }
}
