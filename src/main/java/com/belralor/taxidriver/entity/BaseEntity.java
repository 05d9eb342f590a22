/*
 * A Serializable base for server responses, holding a status code, message text, message type,
 * rich message and button text. isSuccess treats code 0 as success and any other value as failure.
 * ADResp builds on this class.
 */
package com.belralor.taxidriver.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable{

    public static final long serialVersionUID = -6375796462756188290L;
    public int code;
    public String message;
    /**
     * 消息类型
     */
    public int message_type;

    /**
     * 富文本内容
     */
    public String rich_message;

    /**
     * 按钮
     */
    public String button;

    public boolean isSuccess() {
        // Only code 0 counts as success; any non-zero value, positive or negative, makes this
        // return false.
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public String getRich_message() {
        return rich_message;
    }

    public void setRich_message(String rich_message) {
        this.rich_message = rich_message;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }
}
