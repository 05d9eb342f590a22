/*
 * Plain data holder for a broadcast notice: level, body text and related ride id.
 */
package com.belralor.taxidriver.im.entity;

public class BroadCastEntity {
    /// 消息级别
    public int msg_level;

    /// 消息体
    public String msg_body;

    /// 相关订单ID
    public long rideId;
}
