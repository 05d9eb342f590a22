/*
 * Builds the authentication request: a Builder fills a private Auth instance field by field, and
 * getBytes turns cid, key and type into JSON bytes for sending.
 */
package com.belralor.library.im.internal.command;

import org.json.JSONException;
import org.json.JSONObject;

public class Auth {

    private String key;
    private String cid;
    private int type;

    private Auth(){
    }

    public static class Builder{
        /**
         * Every setter writes into this one instance, and build hands back that same object.
         */
        private Auth auth;

        public Builder(){
            auth=new Auth();
        }

        public Builder Cid(String cid){
            auth.cid=cid;
            return this;
        }

        public Builder Key(String key){
            auth.key=key;
            return this;
        }

        public Builder Type(int type){
            auth.type=type;
            return this;
        }

        public Auth build(){
            return auth;
        }

        /**
         * Serializes straight from the builder, so build need not be called first; the bytes use
         * the platform default charset.
         */
        public byte[] getBytes(){
            JSONObject json=new JSONObject();
            try {
                json.put("cid",auth.cid);
                json.put("key",auth.key);
                json.put("type",auth.type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json.toString().getBytes();
        }

    }


}
