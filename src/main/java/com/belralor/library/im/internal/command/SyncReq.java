/*
 * Builds a sync request: the Builder sets type, sid and syncKey on a private instance, and
 * getBytes turns them into JSON bytes without needing build first.
 */
package com.belralor.library.im.internal.command;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncReq {

    // 请求类型
    private int type;
    private String sid;
    // 消息key
    private long syncKey;

    public static class Builder{
        /**
         * As in Auth.Builder, all setters change this single object, which build returns as is.
         */
        private SyncReq syncReq;
        public Builder(){
            syncReq=new SyncReq();
        }
        public Builder type(int type){
            syncReq.type=type;
            return this;
        }
        public Builder sid(String sid){
            syncReq.sid=sid;
            return this;
        }
        public Builder syncKye(long syncKey){
            syncReq.syncKey=syncKey;
            return this;
        }
        public SyncReq build(){
            return syncReq;
        }

        public byte[] getBytes(){
            JSONObject json=new JSONObject();
            try {
                json.put("type",syncReq.type);
                json.put("sid",syncReq.sid);
                // syncKey is a long and goes out as a JSON number, and the bytes use the platform
                // default charset.
                json.put("syncKey",syncReq.syncKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json.toString().getBytes();
        }
    }

}
