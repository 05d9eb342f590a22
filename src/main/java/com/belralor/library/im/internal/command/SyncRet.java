/*
 * Parses a sync reply JSON string into its data array, type, sid and finish flag; getLastKey reads
 * the syncKey of the final element of that array.
 */
package com.belralor.library.im.internal.command;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncRet {
    public JSONArray data;
    public int type;
    public String sid;
    public boolean finish;

    /**
     * Parse errors are swallowed, leaving data and sid null, type 0 and finish false; a missing
     * "data" key also leaves data null.
     */
    public static SyncRet generate(String ret){
        SyncRet syncResult = new SyncRet();
        try {
            JSONObject json=new JSONObject(ret);
            syncResult.data=json.optJSONArray("data");
            syncResult.type=json.optInt("type");
            syncResult.sid=json.optString("sid");
            syncResult.finish=json.optBoolean("finish");
        } catch (JSONException e) {
        }
        return syncResult;
    }

    /**
     * Returns 0 when data is null, when it is empty (index -1 throws and is caught), or when its
     * last entry lacks a long syncKey.
     */
    public long getLastKey(){
        long lastKey=0;
        if(data!=null){
            try {
                lastKey=data.getJSONObject(data.length()-1).getLong("syncKey");
            } catch (JSONException e) {
            }
        }
        return lastKey;
    }


}
