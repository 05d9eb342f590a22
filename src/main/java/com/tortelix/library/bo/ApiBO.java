/*
 * Holds a report call's result code and message, read through two getters.
 */
package com.tortelix.library.bo;

/**
 * 上报接口的返回：结果码与说明
 */
public class ApiBO {

    public int code;

    public String message;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return message;
    }
}
