/*
 * Plain data holder for a voice message: the audio location string plus the chat extras of the
 * sender.
 */
package com.belralor.taxidriver.im.entity;

public class VoiceMsgEntity {
    /// 消息地址
    public String msg_body;
    /// 额外内容
    public MsgExtraEntity msg_extra;
}
