/*
 * Wraps a location error message with a numeric error code and tags it with LogSource.LOC for
 * logging.
 */
package com.evterix.dordetec.exception;

import com.evterix.dordetec.entity.LogSource;

@SuppressWarnings("unused")
public class LocException extends BaseException {

    /**
     * 错误码
     * */
    public int errorCode;

    public LocException(String errorMsg, int errorCode) {
        super(errorMsg);
        logSource = LogSource.LOC;
        this.errorCode = errorCode;
    }
}
