/*
 * Checked exception with a message; the constructor does not set logSource, so it stays null until
 * assigned.
 */
package com.evterix.dordetec.exception;

import com.evterix.dordetec.entity.LogSource;

/**
 * 异常基类
 */
public class BaseException extends Exception {
    public LogSource logSource;
    public BaseException(String detailMessage) {
        super(detailMessage);
    }

    public LogSource getLogSource() {
        return logSource;
    }
}
