/*
 * Pairs a raw numeric error code with a message. getErrorCode turns the stored int into a Code
 * constant through ArcSpec.fromValue.
 */
package com.tencent.navix.api.model;

import helper.query.data.api.common.ArcSpec;

public class NavError
        extends BaseModel {

    public final int errorCode;
    public final String message;

    /**
     * 默认构造函数
     */
    public NavError() {
        // Code 0 matches none of the Code constants, which start at 1001.
        this(0, "");
    }

    public NavError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * 获取错误码
     *
     * @return 错误码
     */
    public Code getErrorCode() {
        // Looked up on each call; errorCode itself stays the raw int passed to the constructor.
        return ArcSpec.fromValue(Code.values(), errorCode);
    }

    /**
     * 获取错误信息提示文案
     */
    public String getMessage() {
        return message;
    }

    /**
     * 算路错误码
     */
    public enum Code
            implements NavEnum<Integer> {

        /**
         * Codes in the 1000s cover network failures and codes in the 2000s cover data and
         * route-calculation failures, with 2999 as the inner-server code.
         */
        NET_ERROR(1001),
        NET_UNAVAILABLE(1002),
        NET_TIME_OUT(1003),
        DATA_INVALID(2001),
        OD_ERROR(2002),
        WP_ERROR(2003),
        ADSORBENT_ERROR(2004),
        CALC_ROUTE_ERROR(2005),
        AUTHENTICATION_ERROR(2006),
        POINTS_ERROR(2007),
        INNER_SERVER_ERROR(2999),
        ;

        public final int code;

        Code(int code) {
            this.code = code;
        }

        @Override
        public Integer asValue() {
            return code;
        }
    }
}
