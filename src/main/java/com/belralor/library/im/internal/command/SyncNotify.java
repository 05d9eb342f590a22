/*
 * Parses a sync notification JSON into a type and an sid; absent keys and malformed input both
 * leave type 0 and sid "".
 */
package com.belralor.library.im.internal.command;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncNotify {
    public int type;
    public String sid;

    public static SyncNotify generate(String ret){
        SyncNotify syncNotify=new SyncNotify();
        try {
            JSONObject json=new JSONObject(ret);
            syncNotify.type=json.optInt("type");
            syncNotify.sid=json.optString("sid");
        } catch (JSONException e) {
            e.printStackTrace();
            syncNotify.sid="";
        }
        return syncNotify;
    }
}
