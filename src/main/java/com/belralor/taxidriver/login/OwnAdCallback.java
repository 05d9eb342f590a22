/*
 * Callback contract invoked when an ad is clicked.
 */
package com.belralor.taxidriver.login;

public interface OwnAdCallback {
    /**
     * 广告点击回调
     */
    void clickAd();
}
