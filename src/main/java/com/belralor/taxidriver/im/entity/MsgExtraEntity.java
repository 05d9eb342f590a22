/*
 * Plain data holder for a chat message's extra fields, used as the msg_extra of a voice message.
 */
package com.belralor.taxidriver.im.entity;

public class MsgExtraEntity {
    /// 聊天室id
    public String cid;
    /// 发送方姓名
    public String name;
    /// 发送方内容
    public String content;
    /// 消息同步key
    public long syncKey;
}
