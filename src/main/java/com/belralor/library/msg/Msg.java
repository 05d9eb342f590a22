/*
 * Pairs a message code with its payload; newInstance fills both fields in a single call.
 */
package com.belralor.library.msg;

/**
 * 一条应用内消息：消息码及其数据。
 */
public class Msg {
    public int cmd;
    public Object data;

    public static Msg newInstance(int cmd, Object data) {
        Msg msg = new Msg();
        msg.cmd = cmd;
        msg.data = data;
        return msg;
    }
}
