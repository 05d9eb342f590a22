/*
 * Message codes counted up from 2000; login expiry is 2001.
 */
package com.belralor.library.msg;

public interface LowLevelMsgCode {
    short FIRST_LOW_LEVEL_MSG = 2000;

    /**
     * 登陆过期
     */
    short LOGIN_TIME_OUT = FIRST_LOW_LEVEL_MSG + 1;

}
