/*
 * State shared by the push helpers: the registration id, and a status starting at init.
 */
package com.belralor.business.push;

public abstract class PushHelper {

    public static final int PUSH_STATUS_INIT = 0;

    public static final int PUSH_STATUS_REGISTER_SUCCESS = 1;

    public static final int PUSH_STATUS_REGISTER_FAIL = 2;

    public String regId;

    public int pushStatus = PUSH_STATUS_INIT;

}
