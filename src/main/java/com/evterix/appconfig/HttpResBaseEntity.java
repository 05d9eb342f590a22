/*
 * Base response type with a public status code and message behind plain accessors; being
 * Serializable, it passes that marker to every subclass.
 */
package com.evterix.appconfig;

import java.io.Serializable;

public class HttpResBaseEntity implements Serializable {

    /**
     * 状态码
     * 提示消息
     */

    public int code;
    public String message;


    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
