/*
 * Outcome of one request: status code (0 until set, -1 after an exception in HttpConnectionPoxy),
 * text body, optional raw bytes and an error message. success() is true only for code 200, so
 * every other code, including other 2xx codes, triggers NetManager's retries.
 */
package com.tencent.navi.surport.net;

public class NetResult {
    public byte[] byteData;
    public int code = 0;
    public String errMessage;
    /**
     * Defaults to "", so results without a body have empty rather than null text.
     */
    public String data = "";

    public byte[] getByteData() {
        return byteData;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setByteData(byte[] byteData) {
        this.byteData = byteData;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public boolean success() {
        return code == 200;
    }
}
