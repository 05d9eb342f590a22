package com.belralor.library.im.callback;

import org.json.JSONArray;

/**
 * This interface decouples how the implementation of IMClient and how to handle the changes
 * of IMClient(connection, message arrived ...)
 *
 */
public interface IMListener {

    /**
     * The connection is lost
     */
    void onConnectionLost();

    /**
     * A message has arrived, please consume it.
     */
    void onMessageArrived(int type, JSONArray messages, String fid);
}
