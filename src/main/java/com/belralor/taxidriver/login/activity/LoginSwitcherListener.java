/*
 * Lets a login fragment ask its host to swap login screens.
 */
package com.belralor.taxidriver.login.activity;

public interface LoginSwitcherListener {
    void loginType(String number,boolean isCodeLogin);
}
