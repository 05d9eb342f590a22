/*
 * Parses an authentication reply JSON string into a result code and error text, which callers
 * check through isSuccess against the client's success code.
 */
package com.belralor.library.im.internal.command;

import com.belralor.library.im.internal.impl.IAsyncClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 鉴权响应
 */
public class AuthAck {

    private int code;
    private String err;

    /**
     * Missing keys fall back to 0 and an empty string; if the text is not valid JSON, code stays 0
     * and err is set to empty.
     */
    public static AuthAck generate(String ret){
        AuthAck authResult=new AuthAck();
        try {
            JSONObject json=new JSONObject(ret);
            authResult.code=json.optInt("code");
            authResult.err=json.optString("err");
        } catch (JSONException e) {
            e.printStackTrace();
            authResult.err="";
        }
        return authResult;
    }

    public String getErr() {
        return err;
    }

    public boolean isSuccess(){
        return code==IAsyncClient.CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

}
