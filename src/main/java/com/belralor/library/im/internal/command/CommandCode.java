package com.belralor.library.im.internal.command;

/**
 * Codes must stay unique. Each request and its reply sit on adjacent values: AUTH/AUTH_ACK,
 * SYNC/SYNC_RET, SEND/SEND_ACK, PING_REQ/PING_ACK.
 */
public interface CommandCode {
    /**
     * code为0
     * 鉴权命令
     */
    short AUTH=0;
    /**
     * code为1
     * 鉴权返回消息
     */
    short AUTH_ACK=1;
    /**
     * code为2
     * 通知同步
     */
    short SYNC_NOTIFY=2;
    /**
     * code为3
     * 同步请求
     */
    short SYNC=3;
    /**
     * code为4
     * 同步请求返回数据
     */
    short SYNC_RET=4;
    /**
     * code为5
     * 同步完成
     */
    short SYNC_FIN=5;
    /**
     * code为6
     * 发送
     */
    short SEND=6;
    /**
     * code为7
     * 发送返回消息
     */
    short SEND_ACK=7;
    /**
     * code为8
     * 心跳包
     */
    short PING_REQ=8;
    /**
     * code为9
     * 心跳包
     */
    short PING_ACK=9;
}
