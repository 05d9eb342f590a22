/*
 * Defines one int constant, CODE_LOGOUT, with the value 101.
 */
package com.belralor.taxidriver.constant;

public interface IntentCode {
    int CODE_LOGOUT = 101;
}
