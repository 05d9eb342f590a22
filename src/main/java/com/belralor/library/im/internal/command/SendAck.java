/*
 * Parses a send-message reply JSON string into public code, err and timestamp fields; isSuccess
 * compares code with the client's success code.
 */
package com.belralor.library.im.internal.command;

import com.belralor.library.im.internal.impl.IAsyncClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送消息的响应包
 */
public class SendAck {
    public int code;
    public String err;
    public long timestamp;

    public SendAck() {
    }

    /**
     * Absent keys give 0, empty text and 0; on malformed input code and timestamp stay 0 and err
     * becomes empty.
     */
    public static SendAck generate(String ret){
        SendAck sendResult = new SendAck();
        try {
            JSONObject json=new JSONObject(ret);
            sendResult.code=json.optInt("code");
            sendResult.err=json.optString("err");
            sendResult.timestamp=json.optLong("timestamp");
        } catch (JSONException e) {
            e.printStackTrace();
            sendResult.err="";
        }
        return sendResult;
    }

    public boolean isSuccess(){
        return code==IAsyncClient.CODE_SUCCESS;
    }
}
