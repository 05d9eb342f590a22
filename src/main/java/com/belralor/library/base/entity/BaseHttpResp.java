/*
 * Serializable common response body holding a status code, where 0 means success, and a message.
 * Other fields control how the message is presented: message_type 2 marks dialog style, alongside
 * title, button text and dialogue_type.
 */
package com.belralor.library.base.entity;

import java.io.Serializable;

public class BaseHttpResp implements Serializable {

    public int code;
    public String message;
    public int message_type;
    public String title;
    public String button;
    public int dialogue_type;

    public String getButton() {
        return button;
    }

    public String getMessage() {
        return message;
    }

    public int getMessage_type() {
        return message_type;
    }

    public boolean isDialogStyle() {
        return message_type == 2;
    }

    public boolean isSucceed() {
        return code == 0;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    @Override
    public String toString() {
        // Includes only code and message; title, button and the type fields are left out.
        return "code = " + code + ", message = " + message;
    }


}
